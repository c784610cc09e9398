/*
 * Forwards log messages to up to two sinks: a logger class found by reflection, and android
 * logcat. Every level method, and each logX alias, ends in writeLog with a level string. writeLog
 * checks whether the logger class exists, caching the answer in detectState, and only then invokes
 * that class's static method named by the level. Logcat output happens only while logcatEnabled is
 * true.
 */
package com.zenvelor.videocache.log;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 日志输出桥
 */
public class LogBridge {

    /**
     * The detect result.
     */
    private static int detectState = -1;


    public static void v(String TAG, String msg) {
        writeLog("", TAG, msg);
    }

    public static void d(String TAG, String msg) {
        writeLog("", TAG, msg);
    }

    public static void i(String TAG, String msg) {
        writeLog("", TAG, msg);
    }

    public static void w(String TAG, String msg) {
        writeLog("", TAG, msg);
    }

    public static void e(String TAG, String msg) {
        writeLog("", TAG, msg);
    }

    public static void logDebug(String TAG, String msg) {
        d(TAG, msg);
    }

    public static void logInfo(String TAG, String msg) {
        i(TAG, msg);
    }

    public static void logWarn(String TAG, String msg) {
        w(TAG, msg);
    }

    public static void logError(String TAG, String msg) {
        e(TAG, msg);
    }

    private static boolean logcatEnabled;

    /**
     * The two sinks are independent: a missing logger class does not stop logcat output, and the
     * reverse.
     */
    private static void writeLog(String level, String TAG, String msg) {

        if (hasLoggerClass()) {
            writeReflective(level, TAG, msg);
        }

        if (logcatEnabled) {
            writeLogcat(level, TAG, msg);
        }
    }

    private static void writeLogcat(String level, String TAG, String msg) {
        if ("".equals(level)) {
            Log.v(TAG, msg);
        } else if ("".equals(level)) {
            Log.d(TAG, msg);
        } else if ("".equals(level)) {
            Log.i(TAG, msg);
        } else if ("".equals(level)) {
            Log.w(TAG, msg);
        } else if ("".equals(level)) {
            Log.e(TAG, msg);
        }
    }


    /**
     * detectState is -1 before the first check, 1 when the class was found, 0 otherwise; a
     * throwable other than ClassNotFoundException is rethrown after setting 0, so later calls
     * answer false without retrying.
     */
    private static boolean hasLoggerClass() {

        if (detectState == -1) {
            try {
                Class loggerClass = Class.forName("");
                detectState = loggerClass != null ? 1 : 0;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                detectState = 0;
            } catch (Throwable e) {
                detectState = 0;
                throw e;
            }
            return detectState == 1;
        } else {
            //根据检测结果判断,只会反射检测一次,并在之后直接返回结果
            return detectState == 1;
        }
    }

    /**
     * Looks the class up again on every call and invokes its static method taking String, int and
     * String; reflective failures are printed and swallowed, so callers never see them.
     */
    private static void writeReflective(String level, String TAG, String msg) {
        try {
            Class logClass = Class.forName("");
            Method method = logClass.getMethod(level, String.class, int.class, String.class);
            method.invoke(null, TAG, 10, msg);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
