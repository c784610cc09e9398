/*
 * Exposes network checks as static methods that forward each call unchanged to NetworkUtil, so
 * callers read connectivity, connection type, Wi-Fi status and IP address through one class.
 */
package com.soldavik.hychat.entity.wrapper;

import com.common.gmacs.utils.NetworkUtil;

public class NetworkUtilWrapper {

    public static boolean isNetworkAvailable() {
        return NetworkUtil.isNetworkAvailable();
    }

    public static NetworkUtil.NetworkConnectType getNetworkConnectType() {
        return NetworkUtil.getNetworkConnectType();
    }


    public static boolean isWIFIAvailable() {
        return NetworkUtil.isWIFIAvailable();
    }

    public static String getIpAddressString() {
        return NetworkUtil.getIpAddressString();
    }
}
