/*
 * Wraps the orhanobut Logger. init builds one AndroidLogAdapter with a pretty format: thread info
 * on, one method line, a method offset of one, and the tag WubaRN. The adapter's isLoggable answer
 * is the flag passed to init. Every public log method first calls isLogAdapterAvailable, which
 * installs that adapter on Logger again. Before init has been called, every log call does nothing.
 */
package com.dortefen.wbrn.utils;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * Log 封装
 */
public class L {
    private static AndroidLogAdapter mLogAdapter = null;

    /**
     * Calling init again replaces the adapter. The flag is captured by the anonymous class, so
     * switching logging on or off requires another call to init.
     */
    public static void init(final boolean isLoggable) {
        PrettyFormatStrategy prettyFormatStrategy =
                PrettyFormatStrategy.newBuilder().showThreadInfo(true).methodCount(1).methodOffset(1).tag("WubaRN").build();
        mLogAdapter = new AndroidLogAdapter(prettyFormatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Priority and tag are ignored, so either every level is printed or none is.
                return isLoggable;
            }
        };
    }

    public static void d(String message, Object... args) {
        if (isLogAdapterAvailable()) {
            Logger.d(message, args);
        }
    }

    public static void d(final Object object) {
        if (isLogAdapterAvailable()) {
            Logger.d(object);
        }
    }

    public static void e(String message, Object... args) {
        if (isLogAdapterAvailable()) {
            // Passes a null throwable, so only the formatted message is printed.
            Logger.e(null, message, args);
        }
    }

    public static void e(Throwable throwable, String message, Object... args) {
        if (isLogAdapterAvailable()) {
            Logger.e(throwable, message, args);
        }
    }

    public static void e(Exception e) {
        if (isLogAdapterAvailable()) {
            // The message is empty, so the output comes from the exception and its stack trace.
            Logger.e(e, "");
        }
    }

    public static void e(Throwable tr) {
        if (isLogAdapterAvailable()) {
            Logger.e(tr, "");
        }
    }

    public static void i(String message, Object... args) {
        if (isLogAdapterAvailable()) {
            Logger.i(message, args);
        }
    }

    public static void w(String message, Object... args) {
        if (isLogAdapterAvailable()) {
            Logger.w(message, args);
        }
    }


    public static void xml(final String xml) {
        if (isLogAdapterAvailable()) {
            Logger.xml(xml);
        }
    }

    public static void json(final String json) {
        if (isLogAdapterAvailable()) {
            Logger.json(json);
        }
    }

    private static boolean isLogAdapterAvailable() {
        // Clearing and then adding on every call leaves Logger with exactly this one adapter, even
        // if other code added or cleared adapters in between. Without the clear, each add would
        // append another copy of the adapter and every line would be printed several times.
        if (mLogAdapter != null) {
            // 每次写Log操作前先清理掉所有
            // 然后每次都添加真正的mLogAdapter
            // 确保是真正的LogAdapter
            Logger.clearLogAdapters();
            Logger.addLogAdapter(mLogAdapter);
            return true;
        } else {
            // When init has not been called, the log call is dropped.
            return false;
        }
    }

}
