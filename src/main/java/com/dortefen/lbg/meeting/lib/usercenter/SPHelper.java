/*
 * Wraps one private SharedPreferences file named by MAINSPNAME. Typed getters, save, contains and
 * remove all open that file from the given Context. For a null Context these methods return the
 * caller's default, false, or do nothing. clear and getAll use the result of getSP directly.
 * Writes go through commit, so each save is written before it returns, on the calling thread.
 */
package com.dortefen.lbg.meeting.lib.usercenter;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * sp帮助类
 */

public class SPHelper {

    private static final String TAG = "SPHelper";
    private static final String MAINSPNAME = "SPHelper_SP_INFO";

    //获取主数据库（MAINSPNAME）
    private static SharedPreferences getSP(Context context) {
        // Null here is what lets the typed getters fall back to their defaults.
        if (context == null) {
            return null;
        }
        // MODE_PRIVATE keeps the file to this app, and the same name gives the same preferences
        // object on each call.
        return context.getSharedPreferences(MAINSPNAME, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存到主数据库
     */
    public static <T> void save(Context context, String key, T value) {
        SharedPreferences sp = getSP(context);
        if (sp == null) {
            return;
        }
        SharedPreferences.Editor ed = sp.edit();
        // Only one of these instanceof tests can match. Any other type, including null, stores
        // nothing, so a null value never removes an existing key.
        if (value instanceof Boolean) {
            ed.putBoolean(key, (Boolean) value);
        }
        if (value instanceof String) {
            ed.putString(key, (String) value);
        }
        if (value instanceof Integer) {
            ed.putInt(key, (Integer) value);
        }
        if (value instanceof Long) {
            ed.putLong(key, (Long) value);
        }
        if (value instanceof Float) {
            ed.putFloat(key, (Float) value);
        }
        // commit blocks until the write finishes; use remove to delete a key.
        ed.commit();

    }

    /**
     * type标记类型 value 类型变量
     *
     * @param context Applicationcontext
     * @param key     key值
     * @param type    boolean,int,long,string,float
     * @return 对应的数据
     */
    public static String get(Context context, String key, String type) {
        // String concatenation turns the result into text, so a missing key gives "null" and a
        // stored boolean gives "true" or "false".
        return "" + get_impl(context, key, type);
    }

    private static Object get_impl(Context context, String key, String type) {
        // A missing key returns null before type is checked; a present key with an unrecognised
        // type also falls through to null.
        if (!contains(context, key)) {
            return null;
        } else {
            if (type.equalsIgnoreCase("string")) {
                return getString(context, key, null);
            } else if (type.equalsIgnoreCase("boolean")) {
                return getBoolean(context, key, false);
            } else if (type.equalsIgnoreCase("int")) {
                return getInt(context, key, 0);
            } else if (type.equalsIgnoreCase("long")) {
                // The int literal 0 widens to a long default.
                return getLong(context, key, 0);
            } else if (type.equalsIgnoreCase("float")) {
                return getFloat(context, key, 0);
            } else if (type.equalsIgnoreCase("string_set")) {
                // string_set is read with getString, as a plain string.
                return getString(context, key, null);
            }
        }
        return null;
    }

    static String getString(Context context, String key, String defValue) {
        SharedPreferences sp = getSP(context);
        if (sp == null) {
            return defValue;
        }
        return sp.getString(key, defValue);
    }

    static int getInt(Context context, String key, int defValue) {
        SharedPreferences sp = getSP(context);
        if (sp == null) {
            return defValue;
        }
        return sp.getInt(key, defValue);
    }

    static float getFloat(Context context, String key, float defValue) {
        SharedPreferences sp = getSP(context);
        if (sp == null) {
            return defValue;
        }
        return sp.getFloat(key, defValue);
    }

    static boolean getBoolean(Context context, String key, boolean defValue) {
        SharedPreferences sp = getSP(context);
        if (sp == null) {
            return defValue;
        }
        return sp.getBoolean(key, defValue);
    }

    static long getLong(Context context, String key, long defValue) {
        SharedPreferences sp = getSP(context);
        if (sp == null) {
            return defValue;
        }
        return sp.getLong(key, defValue);
    }

    static boolean contains(Context context, String key) {
        SharedPreferences sp = getSP(context);
        if (sp == null) {
            return false;
        }
        return sp.contains(key);
    }

    static void remove(Context context, String key) {
        SharedPreferences sp = getSP(context);
        if (sp == null) {
            return;
        }
        SharedPreferences.Editor ed = sp.edit();
        ed.remove(key);
        ed.commit();
    }

    /**
     * 只清除主数据库数据
     */
    static void clear(Context context) {
        // Wipes every key in the file, including report-tip flags and anything else saved here.
        SharedPreferences.Editor ed = getSP(context).edit();
        ed.clear();
        ed.commit();
    }

    //获取主数据库中的全部数据
    static Map<String, ?> getAll(Context context) {
        // Gives every stored entry as a map from key to its boxed value.
        return getSP(context).getAll();
    }
}
