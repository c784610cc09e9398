package com.dortefen.wchat.api.utils;

import android.util.Log;

/**
 * Console and SDK log of the network watcher and the other wrapper classes.
 */
public final class LogUtil {
    private static final String TAG = "WChat";

    private LogUtil() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
        LogHelper.log(tag + ": " + message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
        LogHelper.log("error: " + message);
    }
}
