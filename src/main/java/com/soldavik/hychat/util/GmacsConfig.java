package com.soldavik.hychat.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All values live in one private preferences file shared by UserConfig and ClientConfig. Keys must
 * therefore be unique across both.
 */
public class GmacsConfig {
    private static final String FILE_NAME = "gmacs_share_data";

    /**
     * 保存基础类型
     * @param key The name of the preference to modify.
     * @param object The new value for the preference.  Supplying {@code null}
     *        as the value leaves the preferences unchanged.
     */
    private static void setParam(String key, Object object) {
        if (object == null) {
            return;
        }
        // Requires UIKitEnvi.appContext to be set before any call.
        SharedPreferences sp = UIKitEnvi.appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // The type is chosen by simple class name. String, Integer, Boolean, Float and Long are
        // stored as their own types.
        String type = object.getClass().getSimpleName();
        switch (type) {
            case "String":
                editor.putString(key, (String) object);
                break;
            case "Integer":
                editor.putInt(key, (Integer) object);
                break;
            case "Boolean":
                editor.putBoolean(key, (Boolean) object);
                break;
            case "Float":
                editor.putFloat(key, (Float) object);
                break;
            case "Long":
                editor.putLong(key, (Long) object);
                break;
            default:
                editor.putString(key, String.valueOf(object));
                break;
        }

        // apply writes to disk asynchronously. Reads in the same process see the new value at
        // once.
        editor.apply();
    }

    /**
     * Retrieve a basic type value from the preferences.
     *
     * @param key The name of the preference to retrieve.
     * @param defaultObject Value to return if this {@code key} does not exist.
     * @return Returns the value of {@code key} if it exists, otherwise returns {@code defaultValue}.
     */
    private static Object getParam(String key, Object defaultObject) {
        SharedPreferences sp = UIKitEnvi.appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        // defaultObject must be non-null because its type picks the getter. A stored value of a
        // different type makes that getter throw ClassCastException. For unlisted types the
        // default is returned unchanged.
        String type = defaultObject.getClass().getSimpleName();
        switch (type) {
            case "String":
                return sp.getString(key, (String) defaultObject);
            case "Integer":
                return sp.getInt(key, (Integer) defaultObject);
            case "Boolean":
                return sp.getBoolean(key, (Boolean) defaultObject);
            case "Float":
                return sp.getFloat(key, (Float) defaultObject);
            case "Long":
                return sp.getLong(key, (Long) defaultObject);
        }

        return defaultObject;
    }

    /**
     * Remove a basic type value from the preferences.
     * @param key The name of the preference to remove.
     */
    private static void removeParam(String key) {
        SharedPreferences sp =UIKitEnvi.appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        sp.edit().remove(key).apply();
    }

    /**
     * Wipes both user and client settings, since they share the file.
     */
    public static void clear() {
        SharedPreferences sp =UIKitEnvi.appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        sp.edit().clear().apply();
    }

    /**
     * 用户相关配置
     */
    public static class UserConfig {
        public static void setParam(String key, Object object) {
            GmacsConfig.setParam(key, object);
        }

        public static Object getParam(String key, Object defaultObject) {
            return GmacsConfig.getParam(key, defaultObject);
        }

        public static void removeParam(String key) {
            GmacsConfig.removeParam(key);
        }
    }

    /**
     * App相关配置
     */
    public static class ClientConfig {
        public static final String KEY_PA_FUNCTION_CONFIG = "pa_function_config";

        public static void setParam(String key, Object object) {
            GmacsConfig.setParam(key, object);
        }

        public static Object getParam(String key, Object defaultObject) {
            return GmacsConfig.getParam(key, defaultObject);
        }

        public static void removeParam(String key) {
            GmacsConfig.removeParam(key);
        }
    }
}
