/*
 * Static wrapper around one private SharedPreferences file that init() opens from the application
 * context held by ContextManager; every getter and setter then reads or writes that one shared
 * instance, so init() must run before any other call. Writers use apply(), so a new value is
 * visible to later reads at once while the disk write happens in the background. Only putString,
 * the put overloads, contains, getBoolean and getString guard against a missing store or a null
 * key; the other typed methods use the field directly.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.ContextManager;

/**
 * shareprefrence 的get/push工具类
 *
 */
public class WBPreferences {
    private static final String PRE_NAME = "wb_video_pref";
    private static SharedPreferences mPref;

    public static void init() {
        mPref = ContextManager.getInstance().getAppContext().getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defValue) {
        return mPref.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        mPref.edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        mPref.edit().putLong(key, value).apply();
    }

    public static float getFloat(String key, float defValue) {
        return mPref.getFloat(key, defValue);
    }

    public static void putFloat(String key, float value) {
        mPref.edit().putFloat(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        mPref.edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return mPref.getLong(key, defValue);
    }

    public static void putString(String key, String value) {
        if (mPref == null || key == null) {
            return;
        }
        mPref.edit().putString(key, value).apply();
    }

    /**
     * The varargs acts as an optional default: only its first element is used, and with none the
     * default is false. A null key or an uninitialized store returns false even when true is
     * passed as the default.
     */
    public static boolean getBoolean(String key, boolean... defValue) {
        if (key == null || mPref == null) {
            return false;
        }
        return defValue.length > 0 ? mPref.getBoolean(key, defValue[0]) : mPref.getBoolean(key, false);
    }

    /**
     * As in getBoolean, the first vararg is the default and "" is used without one; a null key or
     * an uninitialized store yields "" whatever default is given.
     */
    public static String getString(String key, String... defValue) {
        if (key == null || mPref == null) {
            return "";
        }
        return defValue.length > 0 ? mPref.getString(key, defValue[0]) : mPref.getString(key, "");
    }

    public static void put(String key, boolean value) {
        if (mPref == null || key == null) {
            return;
        }
        mPref.edit().putBoolean(key, value).apply();
    }

    public static void put(String key, float value) {
        if (mPref == null || key == null) {
            return;
        }
        mPref.edit().putFloat(key, value).apply();
    }

    public static void put(String key, int value) {
        if (mPref == null || key == null) {
            return;
        }
        mPref.edit().putInt(key, value).apply();
    }

    public static boolean contains(String key) {
        if (mPref == null || key == null) {
            return false;
        }
        return mPref.contains(key);

    }

    public static void put(String key, String value) {
        if (mPref == null || key == null) {
            return;
        }
        mPref.edit().putString(key, value).apply();
    }

}
