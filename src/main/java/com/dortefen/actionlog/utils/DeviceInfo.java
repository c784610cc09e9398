/*
 * Reads device details: the screen size from display metrics, and a Wi-Fi MAC address. The MAC
 * lookup tries sources in order and stops at the first that yields a value: the static field, then
 * the multi-process preferences from ActionLogSetting, then the wlan0 network interface, and
 * finally the WifiManager connection info. Any non-empty result is written back to the
 * preferences.
 */
package com.dortefen.actionlog.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.soldavik.hook.NetworkInterfaceProxy;
import com.soldavik.hook.WifiInfoProxy;
import com.soldavik.hook.WifiManagerProxy;

import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 设备信息获取类
 */
public class DeviceInfo {

    /**
     * Set by the first getMacAddress call and reused afterwards. If no address was found it holds
     * an empty string, which is non-null, so later calls also return it without looking again.
     */
    private static String macAddress;

    /**
     * 获取屏幕的宽和高像素
     *
     * @return 屏幕的宽和高
     */
    public static String getScreenSize(Context context) {
        // This new instance is replaced on the next line by the resources' own metrics. The result
        // has the form width_height, for example 1080_2340.
        DisplayMetrics dm = new DisplayMetrics();
        // 获取显示信息
        dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "_" + dm.heightPixels;
    }

    public static String getMacAddress(Context context) {

        if (macAddress != null) {
            return macAddress;
        }

        // A previously saved address is reused before any hardware is queried; the static field is
        // reassigned here, so an empty value falls through to the lookups below.
        macAddress = ActionLogSetting.getSharePreferences().getMacAddress();
        if (!TextUtils.isEmpty(macAddress)) {
            return macAddress;
        }

        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces != null) {
                while (interfaces.hasMoreElements()) {
                    NetworkInterface netWorkInterface = interfaces.nextElement();
                    // 只取wlan0的地址
                    if (netWorkInterface.getName().equalsIgnoreCase("wlan0")) {
                        byte[] addr = NetworkInterfaceProxy.getCustomHardwareAddress(netWorkInterface);
                        if (addr != null && addr.length != 0) {
                            StringBuilder buf = new StringBuilder();
                            for (byte b : addr) {
                                // Each byte is written as two upper-case hex digits plus a colon;
                                // for example, bytes 0A and 1B give 0A:1B:, and the trailing colon
                                // is removed below.
                                buf.append(String.format("%02X:", b));
                            }
                            if (buf.length() > 0) {
                                buf.deleteCharAt(buf.length() - 1);
                            }

                            macAddress = buf.toString();
                        }

                        // Stops at the first interface named wlan0, whether or not it yielded an
                        // address.
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            // An exception during enumeration discards any partial result, and the WifiManager
            // attempt below runs instead.
            macAddress = null;
        }

        WifiManager wifiMan;
        if (TextUtils.isEmpty(macAddress)) {// 如果上面为空，通过WifiInfo尝试获取
            try {
                wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = WifiManagerProxy.getConnectionInfo(wifiMan);
                // Exceptions here are swallowed, leaving macAddress null or empty for the
                // normalisation below.
                macAddress = WifiInfoProxy.getCustomMacAddress(wifiInfo);
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(macAddress)) {
            // Normalised to an empty string so the method never returns null; empty results are
            // not saved to preferences.
            macAddress = "";
        } else {
            // 缓存获取到的Mac地址
            ActionLogSetting.getSharePreferences().saveMacAddress(macAddress);
        }
        return macAddress;
    }
}
