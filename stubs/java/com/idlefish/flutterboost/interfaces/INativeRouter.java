/*
 * Stand-in for FlutterBoost (com.idlefish.flutterboost), which needs Flutter's engine: neither is
 * served by a registry, and the engine is not rebuilt here. The app's router that FlutterBoost asks to open a page.
 */
package com.idlefish.flutterboost.interfaces;

import android.content.Context;

import java.util.Map;

public interface INativeRouter {
    void openContainer(Context context, String url, Map<String, Object> urlParams, int requestCode,
                       Map<String, Object> exts);
}
