/*
 * Supplies the Android ID through three layers. The first is an in-memory field. The second is a
 * value stored through ProxySPUtils. The third is a system read that happens only while a flag
 * stored through ProxySPUtils is unset. The singleton holds the in-memory copy, so once a
 * non-empty ID is known, later calls in the process return it without touching storage.
 */
package com.soldavik.hook;

import android.provider.Settings;
import android.text.TextUtils;

import com.soldavik.hotfix.util.HyApplicationContext;
import com.utils.LogUtils;

public class ProxyManager {
    private static final String TAG = "HOOK:ProxyManager";


    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * built instance.
     */
    private volatile static ProxyManager mInstance;

    private String mAndroidId = "";

    public static ProxyManager getInstance() {
        if (mInstance == null) {
            synchronized (ProxyManager.class) {
                if (mInstance == null) {
                    mInstance = new ProxyManager();
                }
            }

        }
        return mInstance;
    }

    public String getPhoneId() {
        LogUtils.d(TAG, "getAndroidId===》enter mAndroidId = " + mAndroidId);
        if (!TextUtils.isEmpty(mAndroidId)) {
            LogUtils.d(TAG, "getAndroidId===》finish enter mAndroidId = " + mAndroidId);
            return mAndroidId;
        }

        /**
         * 先从本地ProxySPUtils中获取
         */
        LogUtils.d(TAG, "getAndroidId===》start get sp androidid = " + mAndroidId);
        mAndroidId = ProxySPUtils.getInstance().getAndroidId();
        LogUtils.d(TAG, "getAndroidId===》finish get sp androidid = " + mAndroidId);
        // An empty stored value falls through to the system branch, but that branch runs only
        // while the flag is unset.
        if (!TextUtils.isEmpty(mAndroidId)) {
            return mAndroidId;
        }

        /**
         * 再判断如果本地获取不到，再从系统获取，只在第一次的时候进行了后续除非清空数据或者卸载否则不会第二次获取了
         */
        LogUtils.d(TAG, "getAndroidId===》start get system androidid = " + mAndroidId);
        // The flag is saved before the system read. Even if the read yields an empty value, later
        // calls skip this branch and return whatever ProxySPUtils holds.
        if (!ProxySPUtils.getInstance().isCalledAndroidId()) {
            LogUtils.d(TAG, "getAndroidId===》start get system isCalledAndroidId = false");
            ProxySPUtils.getInstance().saveCalledAndroidId(true);
            mAndroidId = Settings.System.getString(HyApplicationContext.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
            ProxySPUtils.getInstance().saveAndroidId(mAndroidId);
            LogUtils.d(TAG, "getAndroidId===》finish get system isCalledAndroidId mAndroidId = " + mAndroidId);
        }
        LogUtils.d(TAG, "getAndroidId===》function finish get system androidid = " + mAndroidId);

        return mAndroidId;
    }
}
