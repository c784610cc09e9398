package com.soldavik.hook;

import android.net.wifi.WifiInfo;
import android.util.Log;

public class WifiInfoProxy {
    private static final String TAG = "HOOK:WifiInfoProxy";

    private static String macAddress;
    private static String ssid;

    /**
     * The MAC address is read from the system once per process; a null info gives null.
     */
    public static String getCustomMacAddress(WifiInfo wifiInfo) {
        Log.d(TAG, "getMacAddress");
        if (macAddress == null && wifiInfo != null) {
            String currentMethodPath = ProxyController.getCurrentMethodPath();
            boolean can = ProxyController.proxyEnable(currentMethodPath);
            if (can) {
                Log.d(TAG, "macAddress===》初始化");
                macAddress = wifiInfo.getMacAddress();
            }
        }
        return macAddress;
    }

    public static String getSSID(WifiInfo wifiInfo) {
        Log.d(TAG, "getSSID");
        if (ssid == null && wifiInfo != null) {
            String currentMethodPath = ProxyController.getCurrentMethodPath();
            boolean can = ProxyController.proxyEnable(currentMethodPath);
            if (can) {
                Log.d(TAG, "ssid===》初始化");
                ssid = wifiInfo.getSSID();
            }
        }
        return ssid;
    }
}
