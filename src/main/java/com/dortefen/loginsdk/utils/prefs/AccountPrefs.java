package com.dortefen.loginsdk.utils.prefs;

import android.content.Context;

import com.dortefen.loginsdk.data.LoginPrefs;
import com.dortefen.loginsdk.data.LoginSettings;

/**
 * 账号相关的本地存储。与 LoginPrefs 是同一份存储：两边都有的项（用户id、用户名、昵称、手机号、
 * 头像、性别、登录态、绑定状态、设备id）读写同一个键
 */
public final class AccountPrefs {

    private AccountPrefs() {
    }

    public static void init(Context context) {
        if (LoginSettings.appContext == null && context != null) {
            LoginSettings.appContext = context.getApplicationContext();
        }
    }

    /**
     * 存储都直接读写 SharedPreferences，无缓存需要刷新；保留为重新读取的入口
     */
    public static void refresh() {
    }

    public static String getUserId() {
        return LoginPrefs.getUserId();
    }

    public static void setUserId(String userId) {
        LoginPrefs.setUserId(userId);
    }

    public static String getUserName() {
        return LoginPrefs.getUserName();
    }

    public static void setUserName(String userName) {
        LoginPrefs.setUserName(userName);
    }

    public static String getLoginUserName() {
        return LoginPrefs.getStringWithDefault("login_user_name", "");
    }

    public static void setLoginUserName(String userName) {
        LoginPrefs.setString("login_user_name", userName);
    }

    public static void saveRememberName(String userName) {
        LoginPrefs.setString("remember_name", userName);
    }

    public static void setRememberPhone(String phone) {
        LoginPrefs.setRememberUserPhone(phone);
    }

    public static String getNickname() {
        return LoginPrefs.getNickname();
    }

    public static void setNickname(String nickname) {
        LoginPrefs.setNickname(nickname);
    }

    public static String getUserPhone() {
        return LoginPrefs.getUserPhone();
    }

    public static void setUserPhone(String phone) {
        LoginPrefs.setUserPhone(phone);
    }

    public static String getUserHead() {
        return LoginPrefs.getBindHead();
    }

    public static void setUserHead(String head) {
        LoginPrefs.setBindHead(head);
    }

    public static int getUserSex() {
        return LoginPrefs.getUserGender();
    }

    public static void setUserSex(int sex) {
        LoginPrefs.setUserGender(sex);
    }

    public static String getUserBirthday() {
        return LoginPrefs.getStringWithDefault("user_birthday", "");
    }

    public static void setUserBirthday(String birthday) {
        LoginPrefs.setString("user_birthday", birthday);
    }

    public static boolean isLogin() {
        return LoginPrefs.isLogin();
    }

    public static void setLogin(boolean isLogin) {
        LoginPrefs.setIsLogin(isLogin);
    }

    /**
     * 记下最近一次登录的时间
     */
    public static void markLogin() {
        LoginPrefs.setLong("last_login_time", System.currentTimeMillis());
    }

    /**
     * 登录成功：登录态置为已登录并记下时间
     */
    public static void markLoginSuccess() {
        setLogin(true);
        markLogin();
    }

    public static void setStateFlag(boolean flag) {
        LoginPrefs.setBoolean("state_flag", flag);
    }

    public static String getPpu() {
        return LoginPrefs.getStringWithDefault("PPU", "");
    }

    public static void setPpu(String ppu) {
        LoginPrefs.setString("PPU", ppu);
    }

    public static String getPassword() {
        return LoginPrefs.getStringWithDefault("password", "");
    }

    public static void setPassword(String password) {
        LoginPrefs.setString("password", password);
    }

    public static void setSavedPassword(String password) {
        LoginPrefs.setString("saved_password", password);
    }

    public static String getLoginToken() {
        return LoginPrefs.getStringWithDefault("login_token", "");
    }

    public static void setLoginToken(String token) {
        LoginPrefs.setString("login_token", token);
    }

    public static void setSessionToken(String token) {
        LoginPrefs.setString("session_token", token);
    }

    public static void setTicket(String ticket) {
        LoginPrefs.setTicket(ticket);
    }

    public static void setDeviceId(String deviceId) {
        LoginPrefs.setDeviceId(deviceId);
    }

    public static void saveDeviceId(String deviceId) {
        LoginPrefs.setDeviceId(deviceId);
    }

    public static boolean getBindState() {
        return LoginPrefs.getBoolean("bind_state", false);
    }

    public static void setBindState(boolean bound) {
        LoginPrefs.setBoolean("bind_state", bound);
    }

    /**
     * 绑定成功时页面回传的绑定信息
     */
    public static void setBindInfo(String info) {
        LoginPrefs.setString("bind_info", info);
    }

    public static void setBindSuccess(boolean success) {
        setBindState(success);
    }

    public static boolean getTelBindState() {
        return LoginPrefs.isBindTel();
    }

    public static void setTelBindState(boolean bound) {
        LoginPrefs.setBindTel(bound);
    }

    public static boolean getWxBindState() {
        return LoginPrefs.isBindWx();
    }

    public static void setWxBindState(boolean bound) {
        LoginPrefs.setBindWx(bound);
    }

    public static void setWeChatBound(boolean bound) {
        LoginPrefs.setBindWx(bound);
    }

    public static boolean getQQBindState() {
        return LoginPrefs.isBindQq();
    }

    public static void setQQBindState(boolean bound) {
        LoginPrefs.setBindQq(bound);
    }

    public static void setQQBound(boolean bound) {
        LoginPrefs.setBindQq(bound);
    }

    public static void setSinaBound(boolean bound) {
        LoginPrefs.setBindSina(bound);
    }

    public static void setSupportFinger(boolean support) {
        LoginPrefs.setFingerSupported(support);
    }

    public static void setUserInfoSaved(boolean saved) {
        LoginPrefs.setBoolean("user_info_saved", saved);
    }

    public static String getCityDir() {
        return LoginPrefs.getStringWithDefault("city_dir", "");
    }

    public static String getRegSource() {
        return LoginPrefs.getStringWithDefault("reg_source", "");
    }

    public static void setFinanceUrl(String url) {
        LoginPrefs.setString("finance_url", url);
    }

    public static void setThirdPlat(String plat) {
        LoginPrefs.setString("third_plat", plat);
    }

    public static void saveThirdLoginType(String type) {
        LoginPrefs.setString("third_login_type", type);
    }

    public static String getWxAuthCode() {
        return LoginPrefs.getStringWithDefault("wx_auth_code", "");
    }

    public static void setWxAuthCode(String code) {
        LoginPrefs.setString("wx_auth_code", code);
    }

    public static boolean isWxAuthFinished() {
        return LoginPrefs.getBoolean("wx_auth_finished", false);
    }

    public static void setWxAuthFinished(boolean finished) {
        LoginPrefs.setBoolean("wx_auth_finished", finished);
    }

    /**
     * 指纹登录：本机是否已开通
     */
    public static boolean isFsignin() {
        return LoginPrefs.getBoolean("fsignin", false);
    }

    public static boolean isFsigninEnabled() {
        return LoginPrefs.isFingerSupported();
    }

    public static void setSpName(String spName) {
        LoginPrefs.setString("sp_name", spName);
    }

    public static void setSpValue(String spValue) {
        LoginPrefs.setString("sp_value", spValue);
    }
}
