/*
 * Answers hardware-address queries from the static macAddress field alone. The passed
 * NetworkInterface is never read and nothing is counted through ProxyController.
 */
package com.soldavik.hook;

import android.util.Log;

import java.net.NetworkInterface;
import java.net.SocketException;

public class NetworkInterfaceProxy {
    private static final String TAG = "HOOK:NetworkInterfaceProxy";
    private static byte[] macAddress;


    public static byte[] getCustomHardwareAddress(NetworkInterface networkInterface) throws SocketException {
        Log.d(TAG, "getHardwareAddress");
        return macAddress;
    }
}
