/*
 * Sends tagged log messages to up to two sinks: a class reached by reflection and Android logcat.
 * Both public entry points pass through dispatch. Dispatch calls the reflective sink only when the
 * cached lookup in isReflectAvailable succeeded, then calls logcat while logcatEnabled is true.
 * The class lookup runs on the first dispatch, and its outcome is reused for the rest of the
 * process.
 */
package com.dortefen.wplayer.statistics.util;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class LogProxy {
    private static boolean logcatEnabled = true;
    /**
     * -1 means the lookup has not run yet; isReflectAvailable replaces it with 1 or 0 once and
     * never resets it.
     */
    private static int reflectState = -1;//反射状态 1 表示可用，0表示不可用


    public static void log(String tag, String log) {
        dispatch("", tag, log);
    }

    private static void dispatch(String logLevel, String tag, String log) {
        if (isReflectAvailable()) {
            logToReflective(logLevel, tag, log);
        }
        if (logcatEnabled) {
            logToLogcat(logLevel, tag, log);
        }
    }

    private static boolean isReflectAvailable() {
        if (-1 == reflectState) {
            try {
                reflectState = null != Class.forName("") ? 1 : 0;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                reflectState = 0;
            } finally {
                // 任何其他异常也视为不可用
                if (-1 == reflectState) {
                    reflectState = 0;
                }
            }

        }
        return 1 == reflectState;
    }

    public static void logDefault(String tag, String log) {
        dispatch("", tag, log);
    }

    private static void logToLogcat(String logLevel, String tag, String log) {
        // Picks the logcat priority by comparing the level name with each literal in turn; a name
        // that matches none of them writes nothing.
        if ("".equals(logLevel)) {
            Log.v(tag, log);
        } else if ("".equals(logLevel)) {
            Log.d(tag, log);
        } else if ("".equals(logLevel)) {
            Log.i(tag, log);
        } else if ("".equals(logLevel)) {
            Log.w(tag, log);
        } else if ("".equals(logLevel)) {
            Log.e(tag, log);

        }
    }

    private static void logToReflective(String logLevel, String tag, String log) {
        try {
            Class<?> cls = Class.forName("");
            // Resolves a public method named by the level that takes (String, int, String); invoke
            // gets a null receiver, so the method must be static. Each reflective failure is
            // printed and swallowed, so dispatch still reaches logcat afterwards.
            Method method = cls.getMethod(logLevel, String.class, int.class, String.class);
            method.invoke(null, tag, 10, log);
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
