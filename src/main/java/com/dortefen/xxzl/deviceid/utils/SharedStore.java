package com.dortefen.xxzl.deviceid.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 设备id等数据的本地存储
 */
public class SharedStore {
    private static final String NAME = "xxzl_deviceid";
    private static SharedPreferences prefs;

    public static synchronized void init(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        }
    }

    /** init之前或没有值时返回"" */
    public static String getString(String key) {
        return prefs == null ? "" : prefs.getString(key, "");
    }

    public static void putString(String key, String value) {
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }
}
