/*
 * Keeps two values in the BaseSharedPrefersStore named "ProxySPUtils": the Android ID string, and
 * a flag recording whether the system ID has been read. Reads fall back to an empty string and
 * false when nothing is stored. ProxyManager uses both keys in a fixed order: read the ID, check
 * the flag, then save the flag before saving the ID.
 */
package com.soldavik.hook;

import android.content.Context;

import com.db.sp.BaseSharedPrefersStore;
import com.soldavik.hotfix.util.HyApplicationContext;

public class ProxySPUtils extends BaseSharedPrefersStore {

    private static final String PREFERS_FILE_NAME = "ProxySPUtils";

    public ProxySPUtils(Context context) {
        super(context, PREFERS_FILE_NAME);
    }

    private volatile static ProxySPUtils mInstance;

    /**
     * Double-checked locking on the volatile field builds one instance from the application
     * context.
     */
    public static ProxySPUtils getInstance() {

        if (mInstance == null) {
            synchronized (ProxySPUtils.class) {
                if (mInstance == null) {
                    mInstance = new ProxySPUtils(HyApplicationContext.getApplication());
                }
            }

        }
        return mInstance;
    }

    private static final String ANDROID = "android_id";

    public String getAndroidId() {
        return getString(ANDROID, "");
    }

    public void saveAndroidId(String androidId) {
        saveString(ANDROID, androidId);
    }

    private static final String HAS_CALLED = "has_called_system_android_id";

    public boolean isCalledAndroidId() {
        return getBoolean(HAS_CALLED, false);
    }

    public void saveCalledAndroidId(boolean idCalledCalledA) {
        saveBoolean(HAS_CALLED, idCalledCalledA);
    }
}
