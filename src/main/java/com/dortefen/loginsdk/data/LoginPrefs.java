/*
 * Maps named login and profile fields to fixed storage keys and type-specific defaults on top of
 * SpStorage. String fields go through SpStorage.putString and getString, which keep them in the
 * encrypted store. Int, long and boolean fields go to the plain store. String getters pass "" as
 * their default, so only getBindHead can return null. Int getters use -1 or 0 to mean unset. The
 * head image value is also passed through EncodeUtils.transcode on both write and read.
 */
package com.dortefen.loginsdk.data;

import android.text.TextUtils;

import com.dortefen.loginsdk.utils.EncodeUtils;

/**
 * 用于存储 登录相关 的参数。
 * 提供了相应的get和save方法
 */
public class LoginPrefs {

    /**
     * Every string setter in this class ends here. The value is written to SpStorage's encrypted
     * file, and any copy in the plain file is removed.
     */
    public static void setString(String key, String value) {
        SpStorage.putString(key, value);
    }

    public static String getStringWithDefault(String key, String defValue) {
        return SpStorage.getString(key, defValue);
    }

    /**
     * Int, long and boolean values skip encryption: SpStorage keeps them in the plain preferences
     * file.
     */
    public static void setInt(String key, int value) {
        SpStorage.putInt(key, value);
    }

    public static int getInt(String key, int defValue) {
        return SpStorage.getInt(key, defValue);
    }

    public static void setLong(String key, long value) {
        SpStorage.putLong(key, value);
    }

    public static long getLong(String key, long defValue) {
        return SpStorage.getLong(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        SpStorage.putBoolean(key, value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return SpStorage.getBoolean(key, defValue);
    }

    /**
     * Deletes the key from both stores. By contrast, setString with "" still leaves an empty entry
     * behind.
     */
    public static void removeKey(String key){
        SpStorage.removeKey(key);
    }

    /**
     * Internal user id, separate from the account name. The value "" means unset, and
     * LoginInfoManager relies on that.
     */
    public static void setUserId(String userId)//用户id，非账号
    {
        setString("USERID", userId);
    }

    public static String getUserId() {
        return getStringWithDefault("USERID", "");
    }

    public static void setUserGender(int gender) {
        setInt("user_gender", gender);
    }

    /**
     * -1 means the gender is unknown. UserInfoManager.clearBasicInfo writes -1 back when it resets
     * the profile.
     */
    public static int getUserGender() {
        return getInt("user_gender", -1);
    }

    public static void setNeedSync(boolean needSync) {
        setBoolean("state_need_sync", needSync);
    }

    public static boolean isNeedSync() {
        // Defaults to true, so a fresh store reports that sync is needed until something sets it
        // to false.
        return getBoolean("state_need_sync", true);
    }

    public static String getUserName() {
        return getStringWithDefault("USERNAME", "");
    }

    public static void setUserName(String userName) {
        setString("USERNAME", userName);
    }

    public static String getUserPhone() {
        return getStringWithDefault("user_phone", "");
    }

    public static void setUserPhone(String userPhone) {
        setString("user_phone", userPhone);
    }

    public static String getNickname() {
        return getStringWithDefault("NICKNAME", "");
    }

    public static void setNickname(String nickname) {
        setString("NICKNAME", nickname);
    }

    public static boolean isBindTel() {
        // The phone, WeChat, QQ and Weibo binding flags each read as false when they were never
        // written.
        return getBoolean("loginsdk_bind_tel", false);
    }

    public static void setBindTel(boolean isBindTel) {
        setBoolean("loginsdk_bind_tel", isBindTel);
    }

    public static boolean isBindWx() {
        return getBoolean("loginsdk_bind_wx", false);
    }

    public static void setBindWx(boolean isBindWx) {
        setBoolean("loginsdk_bind_wx", isBindWx);
    }

    public static boolean isBindQq() {
        return getBoolean("loginsdk_bind_qq", false);
    }

    public static void setBindQq(boolean isBindQQ) {
        setBoolean("loginsdk_bind_qq", isBindQQ);
    }

    public static void setIsLogin(boolean isLogin) {
        setBoolean("ISLOGIN", isLogin);
    }

    public static boolean isLogin() {
        // Defaults to false, so a missing flag, or a read that fails inside SpStorage, counts as
        // logged out.
        return getBoolean("ISLOGIN", false);
    }

    public static void setBindSina(boolean isBindSina) {
        setBoolean("bind_sina", isBindSina);
    }

    public static boolean isBindSina() {
        return getBoolean("bind_sina", false);
    }

    public static void setBindAccountAccess(boolean isBindAccountAccess) {
        setBoolean("loginsdk_bind_account_access", isBindAccountAccess);
    }

    public static void setRememberUserPhone(String remember_userphone) {
        setString("remember_userphone", remember_userphone);
    }

    public static String getRememberUserPhone() {
        return getStringWithDefault("remember_userphone", "");
    }

    public static void setLoginType(int loginType) {
        setInt("loginType", loginType);
    }

    public static int getLoginType() {
        // -1 means no login type has been recorded yet.
        return getInt("loginType", -1);
    }

    public static void setBindHead(String bind_head) {
        // A null or empty head is stored as given. Any other value is transcoded before storage.
        if (TextUtils.isEmpty(bind_head)) {
            setString("bind_head", bind_head);
        } else {
            setString("bind_head", EncodeUtils.transcode(bind_head));
        }
    }

    public static String getBindHead() {
        String ret = getStringWithDefault("bind_head", "");
        // Unlike the other string getters, an empty stored head returns null instead of "", so
        // callers must check for null.
        if (TextUtils.isEmpty(ret)) {
            return null;
        }
        // Applies transcode again on read, matching the write in setBindHead.
        return EncodeUtils.transcode(ret);
    }

    public static void setTicket(String ticket) {
        setString("ticket", ticket);
    }

    public static String getTicket() {
        return getStringWithDefault("ticket", "");
    }

    public static boolean isSaasLogin() {
        return getBoolean("ISSAASLOGIN", false);
    }

    public static void setSaasLogin(boolean isSaasLogin) {
        setBoolean("ISSAASLOGIN", isSaasLogin);
    }

    public static String getDeviceId() {
        return getStringWithDefault("device_id", "");
    }

    public static void setDeviceId(String deviceId) {
        setString("device_id", deviceId);
    }

    public static String getImei() {
        return getStringWithDefault("imei", "");
    }

    public static void setImei(String imei) {
        setString("imei", imei);
    }

    public static String getLoginDeviceId() {
        return getStringWithDefault("login_device_id", "");
    }

    public static void setLoginDeviceId(String deviceId) {
        setString("login_device_id", deviceId);
    }

    public static void setFingerSupported(boolean fingerSupported) {
        setBoolean("user_finger_support_state", fingerSupported);
    }

    public static boolean isFingerSupported() {
        return getBoolean("user_finger_support_state", false);
    }

    public static void setMobileFingerSupported(boolean fingerSupported) {
        setBoolean("mobile_finger_support_state", fingerSupported);
    }

    public static boolean isMobileFingerSupported() {
        return getBoolean("mobile_finger_support_state", false);
    }

    public static void setCookieId(String cookieId) {
        setString("cookie_id_58", cookieId);
    }

    public static String getCookieId() {
        return getStringWithDefault("cookie_id_58", "");
    }

    public static String getStringValue(String key) {
        // Lets callers use their own keys. These follow the same encrypted path and "" default as
        // the named string fields.
        return getStringWithDefault(key, "");
    }

    public static void setStringValue(String key, String value) {
        setString(key, value);
    }

    public static boolean getBooleanValue(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    public static void setBooleanValue(String key, boolean value) {
        setBoolean(key, value);
    }

    public static void setOpenBiometricCount(int count) {
        setInt("open_biometric_count", count);
    }

    public static int getOpenBiometricCount() {
        // Defaults to 0, so the count starts from zero on a fresh store.
        return getInt("open_biometric_count", 0);
    }

    public static String getFinanceUserPhone() {
        return getStringWithDefault("finance_user_phone", "");
    }

    public static String getEmptyKey() {
        return getStringWithDefault("", "");
    }

    public static void setEmptyKey(String value) {
        setString("", value);
    }

    public static String getEmptyKeyFallback() {
        return getStringWithDefault("", "");
    }

    public static void setEmptyKeyAlt(String value) {
        setString("", value);
    }

}
