package com.dortefen.xxzl.ianus.fastlogin.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "IanusV2";

    public static void log(String tag, String msg) {
        Log.d(TAG, tag + ": " + msg);
    }

    public static void print(String msg) {
        Log.d(TAG, msg);
    }
}
