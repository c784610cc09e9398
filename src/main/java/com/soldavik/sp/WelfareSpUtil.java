/*
 * Keeps a welfare name, phone and address as strings in the "welfare_sp" file. The keys have no
 * user id, so all users on the device share them. getInstance creates one instance lazily with the
 * fixed file name, and each getter returns an empty string when its value was never saved.
 */
package com.soldavik.sp;

import android.content.Context;

import com.db.sp.BaseSharedPrefersStore;
import com.soldavik.hotfix.util.HyApplicationContext;

public class WelfareSpUtil extends BaseSharedPrefersStore {
    private static final String PREFERS_FILE_NAME = "welfare_sp";

    private static final String WELFARE_NAME = "welfare_name";
    private static final String WELFARE_PHONE = "welfare_phone";
    private static final String WELFARE_ADDRESS = "welfare_address";

    private static volatile WelfareSpUtil mInstance;


    /**
     * The public constructor opens any named file as a separate store outside the shared instance;
     * getInstance uses the private constructor below with the fixed file name.
     */
    public WelfareSpUtil(Context context, String prefersFileName) {
        super(context, prefersFileName);
    }

    public static WelfareSpUtil getInstance() {
        if (null == mInstance) {
            synchronized (AppPrefersUtil.class) {
                if (null == mInstance) {
                    mInstance = new WelfareSpUtil(HyApplicationContext.getApplication());
                }
            }
        }
        return mInstance;
    }

    private WelfareSpUtil(Context context) {
        super(context, PREFERS_FILE_NAME);
    }

    public void setWelfareName(String welfareName) {
        saveString(WELFARE_NAME, welfareName);
    }

    public String getWelfareName() {
        return getString(WELFARE_NAME, "");
    }

    public void setWelfarePhone(String welfarePhone) {
        saveString(WELFARE_PHONE, welfarePhone);
    }

    public String getWelfarePhone() {
        return getString(WELFARE_PHONE, "");
    }

    public void setWelfareAddress(String welfareAddress) {
        saveString(WELFARE_ADDRESS, welfareAddress);
    }

    public String getWelfareAddress() {
        return getString(WELFARE_ADDRESS, "");
    }

}
