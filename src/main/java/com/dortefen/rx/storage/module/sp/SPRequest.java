/*
 * Key-value store for String values named like a SharedPreferences file but backed by an MMKV
 * instance opened by name. The constructor rejects an empty name, keeps the application context
 * and picks multi- or single-process mode. Reads return the caller's default when a key is absent,
 * writes report MMKV's result, and both put and delete turn exceptions into false.
 */
package com.dortefen.rx.storage.module.sp;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.rx.storage.StorageLogger;
import com.dortefen.rx.storage.log.SLogger;

public class SPRequest {

    public Context mContext;
    public String mSPName;
    public com.tencent.mmkv.MMKV mmkv;

    /**
     * A null context throws NullPointerException at getApplicationContext, after the name check.
     */
    public SPRequest(Context context, String name, boolean multiProcess) {
        if (TextUtils.isEmpty(name)) {
            // Thrown for both null and "" names, before the context is touched.
            throw new NullPointerException("name is null");
        }
        // Holding the application context rather than the given one avoids keeping an Activity
        // alive.
        mContext = context.getApplicationContext();
        mSPName = name;
        // Every SPRequest built with the same name and mode opens the same MMKV storage.
        mmkv = com.tencent.mmkv.MMKV.mmkvWithID(name, multiProcess ? com.tencent.mmkv.MMKV.MULTI_PROCESS_MODE :com.tencent.mmkv.MMKV.SINGLE_PROCESS_MODE);
    }

    private void log(String clsName, String method, String key, String name, boolean succ) {
        SLogger.d("%s#%s#%s#%s.xml#%s", clsName, method, key, name, succ);
    }

    public boolean contain(String key) {
        boolean contain = mmkv.contains(key);
        StorageLogger.d("SharedPreference:" + mSPName + " contain key = " + key + " " + contain);
        return contain;
    }

    public boolean put(String key, String value) {
        try {
            return mmkv.encode(key, value);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public String get(String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    /**
     * Returns true whenever remove does not throw, including when the key was never present.
     */
    public boolean delete(String key) {
        try {
            mmkv.remove(key);
            StorageLogger.d("SharedPreference:Delete key = " + key + " in " + mSPName + " true");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
