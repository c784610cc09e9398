/*
 * Stand-in for FlutterBoost (com.idlefish.flutterboost), which needs Flutter's engine: neither is
 * served by a registry, and the engine is not rebuilt here. A page url with its params appended as the query.
 */
package com.idlefish.flutterboost;

import android.net.Uri;

import java.util.Map;

public class Utils {
    public static String assembleUrl(String url, Map<String, Object> urlParams) {
        if (urlParams == null || urlParams.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, Object> entry : urlParams.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return builder.build().toString();
    }
}
