/*
 * Reports connectivity: a boolean from WChatClient, the current connection type as mobile or
 * Wi-Fi, whether Wi-Fi is up, and the device's first IPv4 address. The type and Wi-Fi checks use
 * ConnectivityManager through GmacsEnvi.appContext. Below API 23 they query each network type,
 * from 23 up they read the active network only. Connecting networks count as connected in both
 * paths.
 */
package com.common.gmacs.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.common.gmacs.core.WChatClient;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public final class NetworkUtil {

    public static boolean isNetworkAvailable() {
        // Any non-zero status from WChatClient counts as available.
        return WChatClient.setNetworkStatus() != 0;
    }

    /**
     * Returns null when there is no ConnectivityManager, no connected network, or the active
     * network is neither mobile nor Wi-Fi.
     */
    public static NetworkConnectType getNetworkConnectType() {
        NetworkConnectType activeNetInfo = null;
        ConnectivityManager connectivityManager = (ConnectivityManager) GmacsEnvi.appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT < 23) {
                NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(
                        ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(
                        ConnectivityManager.TYPE_WIFI);
                // Mobile is checked first, so with both connected this path reports MOBILE.
                if (mobNetInfo != null && mobNetInfo.isConnectedOrConnecting()) {
                    activeNetInfo = NetworkConnectType.MOBILE;
                } else if (wifiNetInfo != null && wifiNetInfo.isConnectedOrConnecting()) {
                    activeNetInfo = NetworkConnectType.WIFI;
                }
            } else {
                // From API 23 only the active network is considered; its type decides the result.
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        activeNetInfo = NetworkConnectType.MOBILE;
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        activeNetInfo = NetworkConnectType.WIFI;
                    }
                }
            }
        }
        return activeNetInfo;
    }

    public static boolean isWIFIAvailable() {
        boolean isWIFIAvailable = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) GmacsEnvi.appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT < 23) {
                NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(
                        ConnectivityManager.TYPE_WIFI);
                // True once Wi-Fi is connected or still connecting, even if another network is
                // active.
                isWIFIAvailable = wifiNetInfo != null && wifiNetInfo.isConnectedOrConnecting();
            } else {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // Here Wi-Fi only counts when it is the active network.
                if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI
                        && networkInfo.isConnectedOrConnecting()) {
                    isWIFIAvailable = true;
                }
            }
        }
        return isWIFIAvailable;
    }

    /**
     * Walks interfaces and their addresses in enumeration order and returns the first IPv4 address
     * that is not loopback.
     */
    public static String getIpAddressString() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> enAddress = networkInterface
                        .getInetAddresses(); enAddress.hasMoreElements(); ) {
                    InetAddress address = enAddress.nextElement();
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // The fallback is a single space, not null or empty, so callers cannot rely on isEmpty to
        // spot a missing address.
        return " ";
    }

    /**
     * 当前使用的网络连接类型
     */
    public static enum NetworkConnectType {
        /**
         * getNetworkConnectType returns null rather than a third value when neither type applies.
         */
        MOBILE, WIFI
    }
}
