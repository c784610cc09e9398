/*
 * Static helpers for connectivity: an availability flag taken from WChatClient, the current
 * connection type as MOBILE, WIFI or null, a Wi-Fi check, and the device's first non-loopback IPv4
 * address. The type and Wi-Fi checks read ConnectivityManager through UIKitEnvi.appContext. Below
 * API 23 they query each network type by id, and from API 23 on they inspect only the active
 * network.
 */
package com.soldavik.hychat.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.common.gmacs.core.WChatClient;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * Function:网络工具
 */
public final class NetworkUtil {

    /**
     * 返回当前网络状态
     *
     * @return boolean 网络是否可用
     */
    public static boolean isNetworkAvailable() {
        // Any non-zero status counts as available. Only zero means unavailable.
        return WChatClient.setNetworkStatus() != 0;
    }

    /**
     * 获取当前网络类型
     *
     * @return 网络类型
     */
    public static com.soldavik.hychat.util.NetworkUtil.NetworkConnectType getNetworkConnectType() {
        ConnectivityManager cm = (ConnectivityManager) UIKitEnvi.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // Below API 23 the mobile network is checked first, so when mobile and Wi-Fi are both
            // connected or connecting the result is MOBILE.
            if (Build.VERSION.SDK_INT < 23) {
                NetworkInfo mobInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (mobInfo != null && mobInfo.isConnectedOrConnecting()) {
                    return com.soldavik.hychat.util.NetworkUtil.NetworkConnectType.MOBILE;
                } else if (wifiInfo != null && wifiInfo.isConnectedOrConnecting()) {
                    return com.soldavik.hychat.util.NetworkUtil.NetworkConnectType.WIFI;
                }
            } else {
                NetworkInfo info = cm.getActiveNetworkInfo();
                if ((info == null) || !info.isConnectedOrConnecting()) {
                    // Null means there is no connection at all. The same null is returned at the
                    // end for other connected types such as Ethernet.
                    return null;
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return com.soldavik.hychat.util.NetworkUtil.NetworkConnectType.MOBILE;
                } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    return com.soldavik.hychat.util.NetworkUtil.NetworkConnectType.WIFI;
                }
            }
        }
        return null;
    }

    /*
     * 判断wifi时候已经连接
     */
    public static boolean isWIFIAvailable() {
        ConnectivityManager cm = (ConnectivityManager) UIKitEnvi.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            if (Build.VERSION.SDK_INT < 23) {
                NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // This double negation is true exactly when the Wi-Fi info exists and is connected
                // or connecting.
                return !(networkInfo == null || !networkInfo.isConnectedOrConnecting());
            } else {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                // From API 23 on, Wi-Fi is reported only when it is the active network. A
                // connected Wi-Fi network behind an active mobile connection returns false.
                return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI && networkInfo.isConnectedOrConnecting();
            }
        }
        return false;
    }

    /**
     * 获取本机ip地址
     *
     * @return 设备ip地址
     */
    public static String getIpAddressString() {
        try {
            for (Enumeration<NetworkInterface> enNetI = NetworkInterface.getNetworkInterfaces(); enNetI.hasMoreElements(); ) {
                NetworkInterface netI = enNetI.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = netI.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // IPv6 and loopback addresses are skipped. The first address that passes, in
                    // the order the interfaces are enumerated, is returned.
                    if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fallback is a single space, not an empty string. It is returned both when no address
        // qualifies and when the lookup throws.
        return " ";
    }

    /**
     * 网络连接类型
     */
    public enum NetworkConnectType {
        MOBILE, WIFI

    }
}
