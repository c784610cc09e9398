package com.soldavik.utils;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 停掉系统的FinalizerWatchdogDaemon：对象的finalize超时（多见于后台）时，它会让进程以TimeoutException崩溃
 */
public class FinalizerWatchdogDaemonKiller {
    private static final String TAG = "FinalizerWatchdog";

    public static void kill() {
        try {
            Class<?> clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            Field instanceField = clazz.getDeclaredField("INSTANCE");
            instanceField.setAccessible(true);
            Object watchdog = instanceField.get(null);
            Method stop = clazz.getSuperclass().getDeclaredMethod("stop");
            stop.setAccessible(true);
            stop.invoke(watchdog);
        } catch (Throwable e) {
            // 没有这个守护线程（或已改名）的系统上什么也不做
            Log.w(TAG, "FinalizerWatchdogDaemon not stopped: " + e);
        }
    }
}
