/*
 * Connectivity checks built on the ConnectivityManager taken from the application context. A check
 * counts as connected only when an active network exists and reports isConnected.
 */
package com.dortefen.wos.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dortefen.wos.api.DeviceInfo;

public final class NetworkUtils {

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = SystemUtils.getSystemService(context, Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.isConnected(NetworkUtils.getActiveNetworkInfo(context));
    }

    /**
     * A null info, meaning no active network, is treated the same as a disconnected one.
     */
    public static boolean isConnected(NetworkInfo info) {
        if (info == null || !info.isConnected()) {
            return false;
        }
        return true;
    }

    /**
     * Relies on DeviceInfo.context being set.
     */
    public static boolean isNetworkAvailable() {
        if (NetworkUtils.isNetworkConnected(DeviceInfo.context)) {
            return true;
        }
        return false;
    }

}
