/*
 * Thin gate over the Logger library: every method tags the output with Logger.t(tag) and forwards
 * to one Logger level, but only while the static switch isShowLog is on.
 */
package com.utils;

import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class LogUtils {

    /**
     * Shared by all methods and on by default, so isShowLog(false) silences every call, including
     * error-level ones.
     */
    private static boolean isShowLog = true;

    public static void isShowLog(boolean bShow) {
        isShowLog = bShow;
    }

    public static void v(String tag, String message) {
        if (isShowLog) {
            Logger.t(tag).v(message);
        }
    }

    public static void d(String tag, String message) {
        if (isShowLog) {
            Logger.t(tag).d(message);
        }
    }

    /**
     * Collections and arrays go to Logger's debug level as objects instead of as a preformatted
     * string.
     */
    public static void list(String tag, List message) {
        if (isShowLog) {
            Logger.t(tag).d(message);
        }
    }

    public static void map(String tag, Map message) {
        if (isShowLog) {
            Logger.t(tag).d(message);
        }
    }

    public static void set(String tag, Set message) {
        if (isShowLog) {
            Logger.t(tag).d(message);
        }
    }

    public static void stringArray(String tag ,String[] stirng){
        if(isShowLog){
            Logger.t(tag).d(stirng);
        }
    }

    public static void i(String tag, String message) {
        if (isShowLog) {
            Logger.t(tag).i(message);
        }
    }

    public static void w(String tag, String message) {
        if (isShowLog) {
            Logger.t(tag).w(message);
        }
    }

    public static void e(String tag, String message) {
        if (isShowLog) {
            Logger.t(tag).e(message);
        }
    }

    /**
     * a logs at Logger's wtf level.
     */
    public static void a(String tag, String message) {
        if (isShowLog) {
            Logger.t(tag).wtf(message);
        }
    }

    /**
     * json and xml hand the raw string to Logger, which formats it before printing.
     */
    public static void json(String tag, String message) {
        if (isShowLog) {
            Logger.t(tag).json(message);
        }
    }

    public static void xml(String tag, String message) {
        if (isShowLog) {
            Logger.t(tag).xml(message);
        }
    }

}
