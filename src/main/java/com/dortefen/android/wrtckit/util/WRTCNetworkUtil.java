package com.dortefen.android.wrtckit.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态：读 WRTCEnvi.appContext，WRTCEnvi.initialize 须先执行
 */
public class WRTCNetworkUtil {

    public enum NetworkConnectType {
        NONE,
        WIFI,
        MOBILE,
        OTHER
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public static NetworkConnectType getNetworkConnectType() {
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) {
            return NetworkConnectType.NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkConnectType.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkConnectType.MOBILE;
            default:
                return NetworkConnectType.OTHER;
        }
    }

    private static NetworkInfo activeNetwork() {
        if (WRTCEnvi.appContext == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) WRTCEnvi.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
