package com.dortefen.xxzl.ianus.s;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 校验过程的数据：token、服务端记录的手机号、是否允许验证码登录、storeId
 */
public class PrefsStore {
    private static PrefsStore instance;
    private final SharedPreferences prefs;

    private PrefsStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("xxzl_ianus", Context.MODE_PRIVATE);
    }

    public static synchronized PrefsStore getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsStore(context);
        }
        return instance;
    }

    public void saveToken(String token) {
        prefs.edit().putString("token", token).apply();
    }

    public String getToken() {
        return prefs.getString("token", "");
    }

    public void savePhone(String phone) {
        prefs.edit().putString("phone", phone).apply();
    }

    public String getPhone() {
        return prefs.getString("phone", "");
    }

    public void setVerCodeLogin(boolean vCodeLogin) {
        prefs.edit().putBoolean("vCodeLogin", vCodeLogin).apply();
    }

    public boolean isVerCodeLogin() {
        return prefs.getBoolean("vCodeLogin", false);
    }

    public void saveStoreId(String storeId) {
        prefs.edit().putString("storeId", storeId).apply();
    }

    public String getStoreId() {
        return prefs.getString("storeId", "");
    }
}
