/*
 * Sends each log line to two sinks: an optional WLog class found by reflection, and Android
 * logcat. The public level methods pass a one-letter level to log. log first asks isWLogAvailable,
 * which does a one-time Class.forName lookup and caches the answer in wlogState. If WLog is
 * present, log calls the WLog static method named by that letter, then writes to logcat while
 * logcatEnabled is true. saveUserInfo uses the same cached lookup but calls an instance method.
 * Checked reflection failures are printed and swallowed rather than passed to the caller.
 */
package com.zenvelor.wbrtckit;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * <pre>
 * 日志打印：如果集成了WLog，通过反射调用WLog打印日志；
 * 同时把日志打印到logcat。
 * </pre>
 */

public class Logger {

    /**
     * When false, lines go to WLog only and logcat gets nothing.
     */
    private static boolean logcatEnabled = true;

    public static void d(String tag, String msg) {
        log("d", tag, msg);
    }

    public static void w(String tag, String msg) {
        log("w", tag, msg);
    }

    public static void e(String tag, String msg) {
        log("e", tag, msg);
    }

    private static void log(String methodName, String tag, String msg) {
        if (isWLogAvailable()) {
            callWLog(methodName, tag, msg);
        }
        if (logcatEnabled) {
            logToLogcat(methodName, tag, msg);
        }
    }

    /**
     * Maps the level letter to the matching android.util.Log call; a letter outside v, d, i, w and
     * e writes nothing. Only d, w and e arrive here from the public methods.
     */
    private static void logToLogcat(String methodName, String tag, String msg) {
        if ("v".equals(methodName)) {
            Log.v(tag, msg);
        } else if ("d".equals(methodName)) {
            Log.d(tag, msg);
        } else if ("i".equals(methodName)) {
            Log.i(tag, msg);
        } else if ("w".equals(methodName)) {
            Log.w(tag, msg);
        } else if ("e".equals(methodName)) {
            Log.e(tag, msg);
        }
    }

    /**
     * 通过反射，判断WLog是否集成到了当前项目中。
     * 该方法会把反射的结果保存到{@link #wlogState}，反射只会进行一次。
     *
     * @return 当前是否集成了WLog
     */
    private static boolean isWLogAvailable() {
        // -1 means not yet checked; once the lookup sets 0 or 1, every later call returns the
        // cached answer without reflection.
        if (wlogState == -1) {
            try {
                Class<?> wlogClazz = Class.forName("com.dortefen.wblog.WLog");
                wlogState = wlogClazz == null ? 0 : 1;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                wlogState = 0;
            } catch (Throwable e) {
                wlogState = 0;
                throw e;
            }
        }
        return wlogState == 1;
    }

    /**
     * Three-state cache: -1 unchecked, 0 absent, 1 present.
     */
    private static int wlogState = -1;

    private static void callWLog(String methodName, String tag, String msg) {
        Class clazz = null;
        try {
            clazz = Class.forName("com.dortefen.wblog.WLog");
            // Looks up a public static method named by the level letter with parameters (String,
            // int, String); for "d" that is d(String, int, String). The fixed 11 fills the int
            // slot. The null receiver in invoke works because the method is static.
            Method method = clazz.getMethod(methodName, new Class<?>[]{String.class, int.class, String.class});
            method.invoke(null, tag, 11, msg);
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

    public static void saveUserInfo(String msg) {

        // Returns quietly when the class is absent, so callers need no check of their own.
        if (!isWLogAvailable()) {
            return;
        }

        try {
            Class clazz = Class.forName("com.dortefen.wblog.WLog");
            // Needs a public no-arg constructor, and saveUserInfo runs on that new instance. The
            // String[] is wrapped in an Object[] so that invoke passes it as the single array
            // argument instead of spreading msg as the argument list.
            Object object = clazz.newInstance();
            Method saveUserInfoMethod = clazz.getDeclaredMethod("saveUserInfo", new Class[]{String[].class});
            saveUserInfoMethod.invoke(object, new Object[]{new String[]{msg}});
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
    }
}
