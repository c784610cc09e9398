package com.dortefen.xxzl.fingerprint.utils;

import android.util.Log;

/**
 * The fingerprint SDK's debug log.
 */
public class Logger {
    private static final String TAG = "xxzl_fingerprint";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
