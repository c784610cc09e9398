package com.utils;

import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class LogUtils {

    /**
     * Global switch for every method here, on by default. isShowLog(false) silences them all.
     */
    private static boolean isShowLog = true;

    public static void isShowLog(boolean bShow) {
        isShowLog = bShow;
    }

    /**
     * The first argument is used as the Logger tag for this single call only.
     */
    public static void v(String logCloadUrl, String message) {
        if (isShowLog) {
            Logger.t(logCloadUrl).v(message);
        }
    }

    public static void d(String logCloadUrl, String message) {
        if (isShowLog) {
            Logger.t(logCloadUrl).d(message);
        }
    }

    /**
     * Collections and arrays go through Logger's d(Object), which formats their contents.
     */
    public static void list(String logCloadUrl, List message) {
        if (isShowLog) {
            Logger.t(logCloadUrl).d(message);
        }
    }

    public static void map(String logCloadUrl, Map message) {
        if (isShowLog) {
            Logger.t(logCloadUrl).d(message);
        }
    }

    public static void set(String logCloadUrl, Set message) {
        if (isShowLog) {
            Logger.t(logCloadUrl).d(message);
        }
    }

    public static void stringArray(String logCloadUrl ,String[] stirng){
        if(isShowLog){
            Logger.t(logCloadUrl).d(stirng);
        }
    }

    public static void i(String logCloadUrl, String message) {
        if (isShowLog) {
            Logger.t(logCloadUrl).i(message);
        }
    }

    public static void w(String logCloadUrl, String message) {
        if (isShowLog) {
            Logger.t(logCloadUrl).w(message);
        }
    }

    public static void e(String logCloadUrl, String message) {
        if (isShowLog) {
            Logger.t(logCloadUrl).e(message);
        }
    }

    /**
     * Logs at Logger's wtf level.
     */
    public static void a(String logCloadUrl, String message) {
        if (isShowLog) {
            Logger.t(logCloadUrl).wtf(message);
        }
    }

    /**
     * The message is expected to be JSON text, and Logger pretty-prints it. xml works the same way
     * for XML.
     */
    public static void json(String logCloadUrl, String message) {
        if (isShowLog) {
            Logger.t(logCloadUrl).json(message);
        }
    }

    public static void xml(String logCloadUrl, String message) {
        if (isShowLog) {
            Logger.t(logCloadUrl).xml(message);
        }
    }

}
