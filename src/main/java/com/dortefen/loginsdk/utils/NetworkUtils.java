package com.dortefen.loginsdk.utils;

import android.content.Context;

import com.dortefen.loginsdk.data.LoginSettings;

/**
 * Static wrappers over the NetworkHelper singleton.
 */
public class NetworkUtils {

    public static NetworkHelper.SimOperator getMasterSimOperator2(Context context) {
        return NetworkHelper.Companion.getInstace().getMasterSimOperator(context);
    }

    public static NetworkHelper.NetworkConnectType getNetworkConnectType2(Context context) {
        return NetworkHelper.Companion.getInstace().getNetworkConnectType(context);
    }

    public static boolean isNetworkAvailable2() {
        return NetworkHelper.Companion.getInstace().isNetworkAvailable();
    }

    /**
     * The "3" variants take the context from LoginSettings.appContext instead of a parameter.
     */
    public static NetworkHelper.SimOperator getMasterSimOperator3() {
        return NetworkHelper.Companion.getInstace().getMasterSimOperator(LoginSettings.appContext);
    }

    public static NetworkHelper.NetworkConnectType getNetworkConnectType3() {
        return NetworkHelper.Companion.getInstace().getNetworkConnectType(LoginSettings.appContext);
    }
}
