package com.dortefen.wmda.log;

import android.util.Log;

/**
 * Description: WMDA日志输出
 */
public class Logger {

    private static final String PREFIX = "WMDA-";

    public static void debug(String tag, String msg) {
        Log.d(PREFIX + tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(PREFIX + tag, msg, e);
    }
}
