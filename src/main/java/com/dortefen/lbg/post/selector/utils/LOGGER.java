package com.dortefen.lbg.post.selector.utils;

import android.util.Log;

/**
 * 选图库日志
 */
public final class LOGGER {

    private static final String TAG = "LbgPostSelector";

    private LOGGER() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(Throwable tr) {
        Log.e(TAG, String.valueOf(tr), tr);
    }
}
