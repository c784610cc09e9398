/*
 * Sends one log message to up to two outputs: a logger class found by reflection, whose static
 * method named by the level string is called, and android.util.Log when useLocalLog is set.
 * Whether the reflective class exists is checked on the first call and cached in reflectionState,
 * so later calls skip the lookup. Both outputs can run for the same message.
 */
package com.zenvelor.encryptscheme.logging;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 日志分发处理
 */
public class LogDispatcher {
    /**
     * -1 means not checked yet, 1 means the class was found and 0 means it was not.
     */
    private static int reflectionState = -1;


    private static void logToAll(String level, String tag, String msg) {
        if (isReflectiveLoggerAvailable()) {
            invokeReflectiveLog(level, tag, msg);
        }
        if (useLocalLog) {
            logLocal(level, tag, msg);
        }
    }

    private static boolean isReflectiveLoggerAvailable() {
        if (reflectionState == -1) {
            boolean classAvailable = false;
            try {
                Class<?> logClass = Class.forName("");
                classAvailable = logClass != null;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                // Runs in finally, so a failed lookup still records 0 and is never retried.
                reflectionState = classAvailable ? 1 : 0;
            }
        }
        return reflectionState == 1;
    }

    public static void logMessage(String tag, String msg) {
        logToAll("", tag, msg);
    }


    /**
     * Starts false, so logLocal runs only after this is set true.
     */
    private static boolean useLocalLog;


    /**
     * Compares level with each string in turn and calls the first matching Log method; if none
     * match, nothing is logged.
     */
    private static void logLocal(String level, String tag, String msg) {
        if("".equals(level)) {
            Log.v(tag,msg);
        } else
        if("".equals(level)) {
            Log.d(tag,msg);
        } else
        if("".equals(level)) {
            Log.i(tag,msg);
        } else
        if("".equals(level)) {
            Log.w(tag,msg);
        } else
        if("".equals(level)) {
            Log.e(tag,msg);
        }
    }

    private static void invokeReflectiveLog(String level, String tag, String msg) {
        try {
            Class<?> wbLoggerClass = Class.forName("");
            // The level string is used as the static method's name, which must take (String, int,
            // String).
            Method method = wbLoggerClass.getMethod(level, String.class, int.class, String.class);
            // A null receiver is used because the method is static; any reflective failure below
            // is printed, not rethrown.
            method.invoke(null, tag, 10, msg);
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
