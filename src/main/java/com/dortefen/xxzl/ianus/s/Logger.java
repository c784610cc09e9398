package com.dortefen.xxzl.ianus.s;

import android.util.Log;

public class Logger {
    private static final String TAG = "Ianus";

    public static void log(String tag, String msg) {
        Log.d(TAG, tag + ": " + msg);
    }
}
