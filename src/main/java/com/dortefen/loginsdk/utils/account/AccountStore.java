package com.dortefen.loginsdk.utils.account;

import android.content.Context;

import com.dortefen.loginsdk.data.LoginPrefs;
import com.dortefen.loginsdk.utils.prefs.AccountPrefs;

/**
 * 登录页之间传递的临时状态：微信授权结果（由微信回调页经 AccountPrefs 写入）、短信验证码令牌、记住的账号
 */
public final class AccountStore {

    private AccountStore() {
    }

    public static String getWeixinCode(Context context) {
        return AccountPrefs.getWxAuthCode();
    }

    public static String getWeixinToken(Context context) {
        return AccountPrefs.getWxAuthCode();
    }

    /**
     * 微信回调页是否已送回授权结果
     */
    public static boolean isWeixinReceived(Context context) {
        return AccountPrefs.isWxAuthFinished();
    }

    public static void setWeixinReceived(Context context, boolean received) {
        AccountPrefs.setWxAuthFinished(received);
    }

    public static boolean isWeixinBindRequested(Context context) {
        return LoginPrefs.getBoolean("wx_bind_requested", false);
    }

    public static void setWeixinBindRequested(Context context, boolean requested) {
        LoginPrefs.setBoolean("wx_bind_requested", requested);
    }

    /**
     * 按页面保存的短信验证码令牌
     */
    public static String getTokenCode(String page) {
        return LoginPrefs.getStringWithDefault("token_code_" + page, "");
    }

    public static void saveTokenCode(String page, String tokenCode) {
        LoginPrefs.setString("token_code_" + page, tokenCode);
    }

    /**
     * 记住账号与（已加密的）密码
     */
    public static void saveAccount(String userName, String password) {
        AccountPrefs.saveRememberName(userName);
        AccountPrefs.setSavedPassword(password);
    }

    public static void clearAccount(Context context) {
        AccountPrefs.saveRememberName("");
        AccountPrefs.setSavedPassword("");
    }
}
