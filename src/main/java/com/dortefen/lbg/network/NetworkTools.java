/*
 * Returns the Android release string from Build.VERSION.RELEASE, or "0.0" if reading it throws.
 */
package com.dortefen.lbg.network;

import android.os.Build;

public class NetworkTools {
    public final static String DEFAULT_SYSTEM_VERSION = "0.0";

    /**
     * 获取android 系统版本
     */
    public static String getSystemVersion() {
        try {
            return Build.VERSION.RELEASE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return DEFAULT_SYSTEM_VERSION;
    }
}
