/*
 * Static shortcuts that forward each call to the shared NetworkHelper instance returned by
 * NetworkHelper.Companion.getInstace(), so callers need not reach the helper themselves. Versions
 * taking a Context pass it on unchanged; the versions without one use LoginSettings.appContext,
 * which must be set first, while isNetworkAvailable needs no context at all.
 */
package com.dortefen.loginsdk.utils;

import android.content.Context;

import com.dortefen.loginsdk.data.LoginSettings;

public class NetworkUtils {

    public static NetworkHelper.SimOperator getMasterSimOperator(Context context) {
        return NetworkHelper.Companion.getInstace().getMasterSimOperator(context);
    }

    public static NetworkHelper.NetworkConnectType getNetworkConnectType(Context context) {
        return NetworkHelper.Companion.getInstace().getNetworkConnectType(context);
    }

    public static boolean isNetworkAvailable() {
        return NetworkHelper.Companion.getInstace().isNetworkAvailable();
    }

    /**
     * The variants without a parameter take the context from LoginSettings.appContext.
     */
    public static NetworkHelper.SimOperator getMasterSimOperator() {
        return NetworkHelper.Companion.getInstace().getMasterSimOperator(LoginSettings.appContext);
    }

    public static NetworkHelper.NetworkConnectType getNetworkConnectType() {
        return NetworkHelper.Companion.getInstace().getNetworkConnectType(LoginSettings.appContext);
    }
}
