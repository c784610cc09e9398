/*
 * Returns the device serial through the same one-pass gate. Build.getSerial runs at most once per
 * process, on the first call that ProxyController allows. Every later call gets the cached value,
 * or null if that value was never filled.
 */
package com.soldavik.hook;

import android.os.Build;
import android.util.Log;

public class BuildProxy {
    public static final String TAG = "HOOK:BuildProxy";

    private static String serial;

    public static synchronized String getSerial() {
        Log.d(TAG, "getSerial");
        if (serial == null) {
            String currentMethodPath = ProxyController.getCurrentMethodPath();
            boolean can = ProxyController.proxyEnable(currentMethodPath);
            if (can) {
                Log.d(TAG, "serial===》初始化");
                serial = Build.getSerial();
            }
        }
        return serial;
    }

}
