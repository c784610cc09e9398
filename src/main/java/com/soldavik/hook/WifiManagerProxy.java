package com.soldavik.hook;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.util.List;

public class WifiManagerProxy {
    private static final String TAG = "HOOK:WifiManagerProxy";

    private static WifiInfo connectionInfo;
    private static List<WifiConfiguration> configuredNetworks;

    /**
     * Only the first call reaches the system; its result, null included, is returned from then on.
     */
    public static WifiInfo getConnectionInfo(WifiManager wifiManager) {
        Log.d(TAG, "getConnectionInfo");
        if (connectionInfo == null) {
            String currentMethodPath = ProxyController.getCurrentMethodPath();
            boolean can = ProxyController.proxyEnable(currentMethodPath);
            if (can) {
                Log.d(TAG, "connectionInfo===》初始化");
                connectionInfo = wifiManager.getConnectionInfo();
            }
        }
        return connectionInfo;
    }

    public static List<WifiConfiguration> getConfiguredNetworks(WifiManager wifiManager) {
        Log.d(TAG, "getConfiguredNetworks");
        if (configuredNetworks == null) {
            String currentMethodPath = ProxyController.getCurrentMethodPath();
            boolean can = ProxyController.proxyEnable(currentMethodPath);
            if (can) {
                Log.d(TAG, "configuredNetworks===》初始化");
                configuredNetworks = wifiManager.getConfiguredNetworks();
            }
        }
        return configuredNetworks;
    }
}
