/*
 * Static helpers for request headers and cookies: nvl turns a null or empty string into "", and
 * setCookie writes one key=value cookie into a WebView CookieManager.
 */
package com.dortefen.certify.network;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import okhttp3.Request;

public class NetHeader {

    public static void generateParamMap(Request.Builder builder, Context context) {
    }

    public static void synsCookie(Context context) {
    }

    private static void setCookie(CookieManager manager, String key, String value) {
        // The value is formatted as key=value followed by the same domain pattern that is passed
        // as the cookie's url.
        String cookieInfo = String.format("%s=%s;*.certify.example", key, value);
        manager.setCookie("*.certify.example", cookieInfo);
    }

    public static String nvl(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

}
