/*
 * Static logging facade over android.util.Log, gated by the shared consoleLoggable flag, which
 * starts false so console output stays off until a caller sets it true. The String overloads skip
 * null or empty messages, and the Throwable overloads log the throwable's own message with its
 * stack trace. The nativeLog methods ignore the flag and forward straight to NativeLog.
 */
package com.common.gmacs.utils;

import android.text.TextUtils;
import android.util.Log;

import com.dortefen.wchat.api.utils.NativeLog;

public class GLog {
    /**
     * Public static read on every call, so changing it affects all later log calls; it is neither
     * volatile nor synchronized.
     */
    public static boolean consoleLoggable = false;

    public static void d(String tag, String message) {
        if (consoleLoggable) {
            if (!TextUtils.isEmpty(message))
                Log.d(tag, message);
        }
    }

    public static void d(String tag, Throwable throwable) {
        if (consoleLoggable) {
            // throwable must be non-null because getMessage is called on it directly. A null
            // message from the throwable is still passed on to Log.
            Log.d(tag, throwable.getMessage(), throwable);
        }
    }

    public static void e(String tag, String message) {
        if (consoleLoggable) {
            if (!TextUtils.isEmpty(message))
                Log.e(tag, message);
        }
    }

    public static void e(String tag, String message, Throwable throwable) {
        if (consoleLoggable) {
            // An empty message suppresses the whole entry, including the throwable's stack trace.
            if (!TextUtils.isEmpty(message))
                Log.e(tag, message, throwable);
        }
    }

    public static void e(String tag, Throwable throwable) {
        if (consoleLoggable) {
            Log.e(tag, throwable.getMessage(), throwable);
        }
    }

    public static void i(String tag, String message) {
        if (consoleLoggable) {
            if (!TextUtils.isEmpty(message))
                Log.i(tag, message);
        }
    }

    public static void i(String tag, Throwable throwable) {
        if (consoleLoggable) {
            Log.i(tag, throwable.getMessage(), throwable);
        }
    }

    public static void v(String tag, String message) {
        if (consoleLoggable) {
            if (!TextUtils.isEmpty(message))
                Log.v(tag, message);
        }
    }

    public static void v(String tag, Throwable throwable) {
        if (consoleLoggable) {
            Log.v(tag, throwable.getMessage(), throwable);
        }
    }

    public static void w(String tag, String message) {
        if (consoleLoggable) {
            if (!TextUtils.isEmpty(message))
                Log.w(tag, message);
        }
    }

    public static void w(String tag, Throwable throwable) {
        if (consoleLoggable) {
            Log.w(tag, throwable.getMessage(), throwable);
        }
    }


    public static void nativeLog(String message) {
        NativeLog.log(message);
    }

    public static void nativeLog(String tag, String message) {
        NativeLog.log(tag, message);
    }
}
