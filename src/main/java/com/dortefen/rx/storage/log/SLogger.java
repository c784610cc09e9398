package com.dortefen.rx.storage.log;

import android.util.Log;

/**
 * SP读写日志，参数按格式串拼接
 */
public class SLogger {

    private static final String TAG = "RxStorageSP";

    public static void d(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }
}
