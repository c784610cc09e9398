package com.db.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base of the app's preference stores: one SharedPreferences file per subclass, named by it.
 */
public class BaseSharedPrefersStore {

    private final SharedPreferences mPrefers;

    public BaseSharedPrefersStore(Context context, String prefersFileName) {
        mPrefers = context.getSharedPreferences(prefersFileName, Context.MODE_PRIVATE);
    }

    public void saveString(String key, String value) {
        mPrefers.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return mPrefers.getString(key, defValue);
    }

    public void saveBoolean(String key, boolean value) {
        mPrefers.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPrefers.getBoolean(key, defValue);
    }

    public void saveLong(String key, long value) {
        mPrefers.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return mPrefers.getLong(key, defValue);
    }

    public void saveInt(String key, int value) {
        mPrefers.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return mPrefers.getInt(key, defValue);
    }
}
