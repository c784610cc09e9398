package com.soldavik.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
