/*
 * Thin Android log wrappers: debug output appears only when DeviceInfo reports debug enabled,
 * while errors are always logged.
 */
package com.dortefen.wos.util;

import android.util.Log;

import com.dortefen.wos.api.DeviceInfo;

public class LogUtils {
    public static void debug(String tag, String text) {
        if (DeviceInfo.isDebugEnabled()) {
            Log.d(tag, text);
        }
    }

    public static void error(String tag, String text) {
        Log.e(tag, text);
    }
}
