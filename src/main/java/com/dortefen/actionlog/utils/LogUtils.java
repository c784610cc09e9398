/*
 * Wraps android.util.Log so that info, debug and error output is written only when
 * ActionLogConstant.IS_RELEASE_PACKGAGE is false; otherwise every method does nothing. The
 * overloads taking a Throwable pass it to Log, so its stack trace is logged along with the
 * message.
 */
package com.dortefen.actionlog.utils;

import android.util.Log;

import com.dortefen.actionlog.client.ActionLogConstant;

/**
 * 日志工具类
 */
public class LogUtils {

    public static void info(String tag, String msg) {
        if (!ActionLogConstant.IS_RELEASE_PACKGAGE) {
            Log.i(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (!ActionLogConstant.IS_RELEASE_PACKGAGE) {
            Log.d(tag, msg);
        }
    }

    public static void debug(String tag, String msg, Throwable cause) {
        if (!ActionLogConstant.IS_RELEASE_PACKGAGE) {
            Log.d(tag, msg, cause);
        }
    }

    public static void error(String tag, String msg) {
        if (!ActionLogConstant.IS_RELEASE_PACKGAGE) {
            Log.e(tag, msg);
        }
    }

    public static void error(String tag, String msg, Throwable cause) {
        if (!ActionLogConstant.IS_RELEASE_PACKGAGE) {
            Log.e(tag, msg, cause);
        }
    }

}
