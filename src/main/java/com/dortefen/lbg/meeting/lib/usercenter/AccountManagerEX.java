/*
 * Keeps the logged-in user's profile in the SPHelper preference file. storeLoginInfo writes the
 * id, names, gender, cookie and a login flag; the getters read them back; clearLoginInfo wipes the
 * whole file and the WebView cookies. The Context is static and is set by init, and every read and
 * write goes through it. Until init runs, reads return their defaults and saves do nothing. A
 * per-user report-tip flag is stored using the user id itself as the key.
 */
package com.dortefen.lbg.meeting.lib.usercenter;

import android.content.Context;
import android.webkit.CookieManager;

public class AccountManagerEX {

    private static AccountManagerEX mInstance;
    private static final byte[] LOCK = new byte[0];
    /**
     * Shared by all callers and null until init is called; an application context avoids holding
     * an activity.
     */
    private static Context context;

    public static AccountManagerEX getInstance() {
        if (null == mInstance) {
            synchronized (LOCK) {
                if (null == mInstance) {
                    // Created once under LOCK; the instance holds no data itself, since everything
                    // lives in preferences.
                    mInstance = new AccountManagerEX();
                }
            }
        }
        return mInstance;
    }

    public static void init(Context appContext) {
        context = appContext;
    }

    private void checkContext() {
        if (null == context) {
            throw new IllegalStateException("AccountManager context 还没有初始化");
        }
    }

    public String getUserId() {
        // Null when no user id has been stored.
        String value = getString(UserCenterConstant.USER_ID, null);
        if (value != null) {
            return value;
        }
        return null;
    }

    public String getUserName() {
        String value = getString(UserCenterConstant.USER_NAME, null);
        if (value != null) {
            return value;
        }
        return null;
    }

    public String getGender() {
        String value = getString(UserCenterConstant.GENDER, null);
        if (value != null) {
            return value;
        }
        return null;
    }

    public String getClientName() {
        String value = getString(UserCenterConstant.CLIENT_NAME, null);
        if (value != null) {
            return value;
        }
        return null;
    }

    public String getRealName() {
        String value = getString(UserCenterConstant.REAL_NAME, null);
        if (value != null) {
            return value;
        }
        return null;
    }

    public String getCookie() {
        // Defaults to an empty string rather than null, unlike the other profile getters.
        String value = getString(UserCenterConstant.COOKIE, "");
        if (value != null) {
            return value;
        }
        return null;
    }

    public boolean getIsLogin() {
        return getBoolean(UserCenterConstant.ISLOGIN, false);
    }

    public void storeLoginInfo(String gender, String userId, String userName, String realName, String cookie,
            String clientName) {
        saveValue(UserCenterConstant.USER_ID, userId);
        saveValue(UserCenterConstant.GENDER, gender);
        saveValue(UserCenterConstant.USER_NAME, userName);
        saveValue(UserCenterConstant.REAL_NAME, realName);
        saveValue(UserCenterConstant.CLIENT_NAME, clientName);
        saveValue(UserCenterConstant.COOKIE, cookie);
        // SPHelper.save commits each key separately, so these seven writes reach disk one after
        // another, and the login flag is written last.
        saveValue(UserCenterConstant.ISLOGIN, true);
    }

    public void storeReportTip(boolean value) {
        // The key is the current user id, so each user keeps a separate flag; with no stored user
        // the key passed is null.
        saveValue(getUserId(), value);
    }

    public boolean getReportTip() {
        return getBoolean(getUserId(), false);
    }

    public void clearLoginInfo() {
        // Empties the entire preference file, including every user's report-tip flag, not just the
        // login keys.
        clearAll();
        CookieManager.getInstance().removeAllCookie();
    }

    private String getString(String key, String defValue) {
        return SPHelper.getString(context, key, defValue);
    }

    private int getInt(String key, int defValue) {
        return SPHelper.getInt(context, key, defValue);
    }

    private float getFloat(String key, float defValue) {
        return SPHelper.getFloat(context, key, defValue);
    }

    private boolean getBoolean(String key, boolean defValue) {
        return SPHelper.getBoolean(context, key, defValue);
    }

    private long getLong(String key, long defValue) {
        return SPHelper.getLong(context, key, defValue);
    }

    /**
     * Synchronized on this instance, so saves made through this manager do not interleave; reads
     * are not synchronized.
     */
    private synchronized void saveValue(String key, Object value) {
        SPHelper.save(context, key, value);
    }

    private void clearAll() {
        SPHelper.clear(context);
    }

}
