/*
 * Answers network questions for the app: whether a network is available, the connection type, the
 * device's IPv4 address and the Wi-Fi name. System services come from the application reached
 * through LibraryDistribute, not from a caller's context. getIpAddress picks a source by the
 * active connection type: mobile and ethernet scan network interfaces through getIpAddressString,
 * while Wi-Fi asks the Wi-Fi manager through WifiManagerProxy and formats the result with int2ip.
 * Connection queries branch on API 23, reading per-type network info below it and the active
 * network from it on.
 */
package com.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.common.gmacs.core.WChatClient;
import com.ixmetro.LibraryDistribute;
import com.soldavik.hook.WifiInfoProxy;
import com.soldavik.hook.WifiManagerProxy;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;

public final class NetworkUtil {

    public static boolean isNetworkAvailable() {
        // Availability comes from the chat client's network status, where any non-zero value
        // counts as available.
        return WChatClient.setNetworkStatus() != 0;
    }

    public static String getIpAddress() {
        String ipAddress = null;
        ConnectivityManager manager = (ConnectivityManager) LibraryDistribute.getDistribute().getApplication().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);// 获取网络服务
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // Returns null when there is no connected active network or its type is not mobile, Wi-Fi
        // or ethernet.
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {// 当前使用2G/3G/4G网络
                ipAddress = getIpAddressString();
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {// 当前使用无线网络
                ipAddress = getWifiIpAddress();
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                ipAddress = getIpAddressString();
            }
        }
        return ipAddress;
    }

    public static String getIpAddressString() {
        String hostIp = "";
        try {
            Enumeration nis = NetworkInterface.getNetworkInterfaces();
            InetAddress ia = null;
            while (nis.hasMoreElements()) {
                NetworkInterface ni = (NetworkInterface) nis.nextElement();
                Enumeration<InetAddress> ias = ni.getInetAddresses();
                // Returns the first non-loopback IPv4 address in interface order, skipping IPv6
                // and loopback; gives an empty string when none is found or enumeration fails.
                while (ias.hasMoreElements()) {
                    ia = ias.nextElement();
                    if (ia instanceof Inet4Address && !ia.isLoopbackAddress()) { // IPV4
                        return ia.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hostIp;
    }


    public static boolean isWIFIAvailable() {
        ConnectivityManager mgrConn = (ConnectivityManager) LibraryDistribute.getDistribute().getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isWifiAvailable = false;
        if (mgrConn != null) {
            // Below API 23 the Wi-Fi network's own info is read, so Wi-Fi counts even when another
            // network is active; from API 23 only the active network is checked.
            if (Build.VERSION.SDK_INT < 23) {
                NetworkInfo wifiNetworkInfo = mgrConn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                isWifiAvailable = wifiNetworkInfo != null && wifiNetworkInfo.isConnectedOrConnecting();
            } else {
                NetworkInfo networkInfo = mgrConn.getActiveNetworkInfo();
                isWifiAvailable = networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI && networkInfo.isConnectedOrConnecting();
            }
        }
        return isWifiAvailable;
    }

    public enum NetworkConnectType {
        MOBILE,
        WIFI
    }

    public static NetworkConnectType getNetworkConnectType() {
        ConnectivityManager mgrConn = (ConnectivityManager) LibraryDistribute.getDistribute().getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mgrConn == null) {
            return null;
        }
        // Below API 23 mobile is tested before Wi-Fi, so the answer is MOBILE when both are up;
        // from API 23 the active network decides. Null means no connection or another type.
        if (Build.VERSION.SDK_INT < 23) {
            NetworkInfo mobileNetworkInfo = mgrConn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);//MOBILE手机网络
            NetworkInfo wifiNetworkInfo = mgrConn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);//WIFI网络
            if (mobileNetworkInfo != null && mobileNetworkInfo.isConnectedOrConnecting()) {
                return NetworkConnectType.MOBILE;
            } else if (wifiNetworkInfo != null && wifiNetworkInfo.isConnectedOrConnecting()) {
                return NetworkConnectType.WIFI;
            }
        } else {
            NetworkInfo networkInfo = mgrConn.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
                return null;
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {//MOBILE手机网络
                return NetworkConnectType.MOBILE;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {//WIFI网络
                return NetworkConnectType.WIFI;
            }
        }
        return null;
    }

    public static String getWifiIpAddress() {
        try {
            WifiManager wifiManager = (WifiManager) LibraryDistribute.getDistribute().getApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Any exception, including a null connection info, yields "0" rather than null.
            int ipAddress = WifiManagerProxy.getConnectionInfo(wifiManager)
                    .getIpAddress();
            return int2ip(ipAddress);
        } catch (Exception e) {

        }
        return "0";
    }

    public static String getWifiName() {
        WifiManager wifiManager = (WifiManager) LibraryDistribute.getDistribute().getApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = WifiManagerProxy.getConnectionInfo(wifiManager);
        String wifiName = WifiInfoProxy.getSSID(wifiInfo);
        // When the SSID is null or contains "unknow", as Android's unknown-SSID value does, falls
        // back to the configured network whose id matches the current one; the last match wins.
        if (wifiName == null || wifiName.contains("unknow")) {
            final int netId = wifiInfo.getNetworkId();
            final List<WifiConfiguration> configiration = WifiManagerProxy.getConfiguredNetworks(wifiManager);
            for (final WifiConfiguration config : configiration) {
                if (config.networkId == netId) {
                    wifiName = config.SSID;
                }
            }
        }

        if (wifiName == null || wifiName.contains("unknow")) {
            return "";
        } else {
            // The system returns the SSID in quotes, so they are stripped; a name that is still
            // unknown gives an empty string.
            return wifiName.replace("\"", "");
        }
    }

    /**
     * The int holds the address low byte first, so the lowest byte is the first octet; the & 0xFF
     * mask keeps each octet in 0–255 despite the sign-extending shift. Example: 0x0100A8C0 gives
     * 192.168.0.1.
     */
    public static String int2ip(int ipInt) {
        StringBuilder sb = new StringBuilder();
        sb.append(ipInt & 0xFF).append(".");
        sb.append((ipInt >> 8) & 0xFF).append(".");
        sb.append((ipInt >> 16) & 0xFF).append(".");
        sb.append((ipInt >> 24) & 0xFF);
        return sb.toString();
    }
}
