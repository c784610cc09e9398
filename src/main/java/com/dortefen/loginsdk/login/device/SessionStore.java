package com.dortefen.loginsdk.login.device;

import android.content.Context;
import android.provider.Settings;

import com.dortefen.loginsdk.data.LoginPrefs;

/**
 * 本机的会话信息：设备标识与最近一次用户信息接口给出的会话
 */
public final class SessionStore {

    private SessionStore() {
    }

    /**
     * 设备标识：已保存的 imei，没有时用 ANDROID_ID 并保存
     */
    public static String getImei(Context context) {
        String imei = LoginPrefs.getImei();
        if (imei == null || imei.length() == 0) {
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (imei != null) {
                LoginPrefs.setImei(imei);
            }
        }
        return imei == null ? "" : imei;
    }

    /**
     * 会话令牌，没有时为空串
     */
    public static String load(Context context) {
        return LoginPrefs.getStringWithDefault("session_token", "");
    }

    public static void save(Context context, String userName, String mobile, String nickName, String headUrl,
                            String sessionKey, String sessionToken) {
        LoginPrefs.setUserName(userName);
        LoginPrefs.setUserPhone(mobile);
        LoginPrefs.setNickname(nickName);
        LoginPrefs.setBindHead(headUrl);
        LoginPrefs.setString("session_key", sessionKey);
        LoginPrefs.setString("session_token", sessionToken);
    }
}
