package com.dortefen.xxzl.vcode.log;

import android.util.Log;

public class VLog {
    private static final String TAG = "VCode";

    public static void log(String tag, String msg) {
        Log.d(TAG, tag + ": " + msg);
    }
}
