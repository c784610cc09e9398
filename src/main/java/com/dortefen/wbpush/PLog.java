package com.dortefen.wbpush;

import android.util.Log;

import com.dortefen.wbpush.logger.ILogger;

/**
 * Push SDK的日志工具，ENABLE_LOG为false时不输出；设置了ILogger时日志同时交给它
 */
public final class PLog {
    public static boolean ENABLE_LOG = false;
    public static ILogger sILogger;

    public static void d(String tag, String msg) {
        if (sILogger != null) {
            sILogger.d(tag, msg);
        }
        if (ENABLE_LOG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (sILogger != null) {
            sILogger.e(tag, msg);
        }
        if (ENABLE_LOG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
