/*
 * Logging facade with one method per level. Each message goes to the optional WLog class, found by
 * reflection, when that class is present, and also to android.util.Log when logging is enabled, so
 * both can receive the same line. The systemLog methods skip WLog and only check the enabled flag.
 * WLog's presence is probed once and then cached. getStackInfo turns a throwable's stack trace
 * into text for log messages.
 */
package com.dortefen.wrtc.util;

import android.util.Log;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WrtcLog {
    /**
     * False until setLogEnabled(true) is called. It controls only the android.util.Log output,
     * never the WLog path.
     */
    private static boolean logEnabled;

    /**
     * Cached probe result: -1 means not yet checked, 0 means WLog is absent, and 1 means it is
     * present.
     */
    private static int wlogState = -1;

    public static void verbose(String tag, String content) {
        logInternal("v", tag, content);
    }

    public static void debug(String tag, String content) {
        logInternal("d", tag, content);
    }

    public static void info(String tag, String content) {
        logInternal("i", tag, content);
    }

    public static void warning(String tag, String content) {
        logInternal("w", tag, content);
    }

    public static void error(String tag, String content) {
        logInternal("e", tag, content);
    }

    /**
     * The method letter serves as both the WLog method name and the Log level. The two checks are
     * independent, so a message can go to both outputs.
     */
    private static void logInternal(String method, String tag, String content) {
        if (isWlogAvailable()) {
            logViaWLog(method, tag, content);
        }
        if (logEnabled) {
            logToAndroid(method, tag, content);
        }
    }

    /**
     * A letter other than v, d, i, w or e writes nothing.
     */
    private static void logToAndroid(String method, String tag, String content) {
        if ("v".equals(method)) {
            Log.v(tag, content);
        } else if ("d".equals(method)) {
            Log.d(tag, content);
        } else if ("i".equals(method)) {
            Log.i(tag, content);
        } else if ("w".equals(method)) {
            Log.w(tag, content);
        } else if ("e".equals(method)) {
            Log.e(tag, content);
        }
    }

    public static void systemLogv(String tag, String content) {
        if (logEnabled) {
            Log.v(tag, content);
        }
    }

    public static void systemLogd(String tag, String content) {
        if (logEnabled) {
            Log.d(tag, content);
        }
    }

    public static void systemLoge(String tag, String content) {
        if (logEnabled) {
            Log.e(tag, content);
        }
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    private static boolean isWlogAvailable() {
        if (wlogState == -1) {
            try {
                wlogState = Class.forName("com.dortefen.wblog.WLog") == null ? 0 : 1;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                wlogState = 0;
            } catch (Throwable t) {
                // Any other failure is recorded as absent so the probe is never retried, and the
                // throwable is rethrown to the first caller.
                wlogState = 0;
                throw t;
            }
        }

        return wlogState == 1 ? true : false;
    }

    private static void logViaWLog(String method, String tag, String content) {
        Class<?> logClass = null;
        try {
            logClass = Class.forName("com.dortefen.wblog.WLog");
            // On each call, looks up a static method named by the level letter, such as d(String,
            // int, String). The int argument passed is always Log.ERROR.
            Method logMethod = logClass.getMethod(method, String.class, int.class, String.class);
            logMethod.invoke(null, tag, Log.ERROR, content);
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

    public static String getStackInfo(Throwable e) {
        // Returns an empty string for null, or when printing fails, so callers can concatenate the
        // result directly.
        if (e == null) {
            return "";
        }
        StringWriter sw = null;
        PrintWriter pw = null;
        try {
            sw = new StringWriter();
            pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            return sw.toString();
        } catch (Exception ex) {
            return "";
        } finally {
            if (pw != null) {
                pw.close();
            }
            try {
                if (sw != null) {
                    sw.close();
                }
            } catch (IOException e1) {
            }
        }
    }
}
