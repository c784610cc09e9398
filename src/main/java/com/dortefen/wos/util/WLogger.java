/*
 * Sends log calls to an optional external log library, reached by reflection when its class is on
 * the classpath. It also sends them to Android Log when DeviceInfo reports debug enabled, so a
 * message can go to both, one or neither. Presence of the library is probed once and cached; each
 * message then looks up the matching method by its one-letter level name.
 */
package com.dortefen.wos.util;

import android.util.Log;

import com.dortefen.wos.api.DeviceInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A encapsulated log Util.
 * Uses {@link #isWLogPresent()} to check the inner log lib before logging to it.
 */
public class WLogger {

    /**
     * Because this is Log.INFO, which is not negative, logToWLog always calls the three-argument
     * (tag, int, text) form; the two-argument branch runs only for a negative level.
     */
    private static int logLevel = Log.INFO;

    public static void debug(String tag, String text) {
        WLogger.log("d", tag, text);
    }

    public static void error(String tag, String text) {
        WLogger.log("e", tag, text);
    }

    /**
     * Unlike debug, this goes only to Android Log and never to the external library.
     */
    public static void logDebug(String tag, String text) {
        if (DeviceInfo.isDebugEnabled()) {
            Log.d(tag, text);
        }
    }

    public static void verbose(String tag, String text) {
        WLogger.log("v", tag, text);
    }

    public static void warn(String tag, String text) {
        WLogger.log("w", tag, text);
    }

    private static void log(String level, String tag, String text) {
        if (WLogger.isWLogPresent()) {
            WLogger.logToWLog(level, tag, text);
        }

        if (DeviceInfo.isDebugEnabled()) {
            logLocal(level, tag, text);
        }
    }

    private static void logLocal(String level, String tag, String text) {
        // Unknown level letters are dropped without output.
        if ("v".equals(level)) {
            Log.v(tag, text);
        } else if ("d".equals(level)) {
            Log.d(tag, text);
        } else if ("i".equals(level)) {
            Log.i(tag, text);
        } else if ("w".equals(level)) {
            Log.w(tag, text);
        } else if ("e".equals(level)) {
            Log.e(tag, text);
        }
    }

    private static void logToWLog(String level, String tag, String text) {
        try {
            Class<?> logClass = Class.forName("com.dortefen.wblog.WLog");
            Method method;
            if (WLogger.logLevel < 0) {
                // The level letter doubles as the method name, so v, d, w and e must each exist as
                // a static method with this signature; a missing one lands in the
                // NoSuchMethodException branch.
                method = logClass.getMethod(level, String.class, String.class);
                method.invoke(null, tag, text);
            } else {
                method = logClass.getMethod(level, String.class, int.class, String.class);
                method.invoke(null, tag, WLogger.logLevel, text);
            }
        } catch (ClassNotFoundException ex) {
            // Ignore
            ex.printStackTrace();
        } catch (NoSuchMethodException ex) {
            // Ignore
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        }
    }


    /**
     * -1 means not yet probed, 1 present, 0 absent.
     */
    private static int wlogState = -1;

    /**
     * Check WLog exists.
     * The flag will be cached and only initialized once.
     */
    private static boolean isWLogPresent() {
        if (WLogger.wlogState == -1) {
            try {
                Class<?> tmp = Class.forName("com.dortefen.wblog.WLog");
                WLogger.wlogState = tmp != null ? 1 : 0;
            } catch (ClassNotFoundException ex) {
                // Ignore exception
                ex.printStackTrace();
            } finally {
                // A failed probe settles on 0, so a missing class is looked up only once.
                if (WLogger.wlogState == -1) {
                    WLogger.wlogState = 0;
                }
            }
        }
        return WLogger.wlogState == 1;
    }
}
