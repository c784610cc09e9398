/*
 * Static logging helper. Each debug, info or error call goes to a WLog class found by reflection
 * when that class is present, and also to Android Logcat while enabled. The level is a one-letter
 * string that picks the Logcat method and also names the WLog method to invoke. Whether WLog
 * exists is looked up once and cached.
 */
package com.dortefen.wrtm.util;

import android.util.Log;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;

public class LogUtil {
    /**
     * Tri-state cache: -1 not yet checked, 0 WLog absent, 1 present.
     */
    private static int wLogState = -1;
    private static boolean enabled = true;
    /**
     * Passed to WLog as an extra argument; a negative value selects the overload without it.
     */
    private static int logLevel = 7;

    public static String getStackTrace(Throwable t) {
        if (t == null) {
            // A null throwable gives an empty string rather than an exception.
            return "";
        }

        String stackTrace = "";

        StringWriter writer = null;
        PrintWriter printWriter = null;
        try {
            writer = new StringWriter();
            printWriter = new PrintWriter(writer);
            t.printStackTrace(printWriter);
            stackTrace = writer.toString();
        } catch (Exception e) {
            // fall back to an empty stack trace
        } finally {
            if (printWriter != null) {
                printWriter.close();
            }

            try {
                if (writer != null) {
                    writer.close();
                }

            } catch (IOException e) {
            }
        }
        return stackTrace;
    }

    /**
     * 打印debug日志
     */
    public static void debug(String tag, String info) {
        log("d", tag, info);
    }

    private static void log(String level, String tag, String info) {
        // The two outputs are independent: setEnabled(false) silences only Logcat, not WLog.
        if (isWLogAvailable()) {
            logToWLog(level, tag, info);
        }
        if (enabled) {
            printToLogcat(level, tag, info);
        }
    }

    /**
     * 设置log是否可用
     */
    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }


    /**
     * 打印info日志
     */
    public static void info(String tag, String info) {
        log("i", tag, info);
    }

    private static void printToLogcat(String level, String TAG, String msg) {
        // A level string outside v, d, i, w, e prints nothing.
        if ("v".equals(level)) {
            Log.v(TAG, msg);
        } else if ("d".equals(level)) {
            Log.d(TAG, msg);
        } else if ("i".equals(level)) {
            Log.i(TAG, msg);
        } else if ("w".equals(level)) {
            Log.w(TAG, msg);
        } else if ("e".equals(level)) {
            Log.e(TAG, msg);
        }
    }


    /**
     * 打印error日志
     */
    public static void error(String tag, String info) {
        log("e", tag, info);
    }

    private static void logToWLog(String level, String tag, String info) {
        try {
            Class<?> wLogClass = Class.forName("com.dortefen.wblog.WLog");
            if (logLevel<0){
                // The level letter is the method name, so "d" calls WLog.d(tag, info).
                wLogClass.getMethod(level, String.class, String.class).invoke(null, tag, info);
            } else {
                // With the default logLevel of 7 this calls, for example, WLog.e(tag, 7, info).
                wLogClass.getMethod(level, String.class, int.class, String.class).invoke(null, tag, logLevel, info);
            }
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

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    // Checks once whether the WLog class is present and caches the result
    private static boolean isWLogAvailable() {
        if (wLogState == -1) {
            try {
                wLogState = Class.forName("com.dortefen.wblog.WLog") == null ? 0 : 1;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                wLogState = 0;
            } catch (Throwable t) {
                wLogState = 0;
                // Errors other than ClassNotFoundException are rethrown after caching 0, so later
                // calls skip WLog without retrying.
                throw t;
            }
        }
        return (wLogState == 1);
    }
}
