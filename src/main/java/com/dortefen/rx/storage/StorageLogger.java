package com.dortefen.rx.storage;

import android.util.Log;

/**
 * 存储模块日志
 */
public class StorageLogger {

    private static final String TAG = "RxStorage";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
