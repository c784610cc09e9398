/*
 * Static gate in front of one injected IQQAuth. Every call first goes through isInject, so the
 * implementation is used only while it is set and the service is not ready. Otherwise getAppId
 * returns null, isQQInstalled returns false, and getAuthInfo reports failure to its callback.
 */
package com.dortefen.loginsdk.thirdapi.qqauth;

import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.log.LOGGER;

public class QQAuthClient {

    private static final String TAG = "QQAuth";

    private static IQQAuth sIQQAuth;

    /**
     * 获取QQ appId
     *
     * @return QQ登录配置的appId
     */
    public static String getAppId() {
        if (isInject()) {
            return sIQQAuth.getAppId();
        } else {
            LOGGER.d(TAG, "launchAuth:QQService is not initialized");
        }
        return null;
    }

    /**
     * 获取QQ账号授权信息
     *
     * @param callback 结果回调
     */
    public static void getAuthInfo(IQQAuthCallback callback) {
        if (isInject()) {
            sIQQAuth.getAuthInfo(callback);
        } else {
            if (callback != null) {
                // Code 2 with null data signals that the module is not set up; a null callback is
                // skipped, but the message is still logged.
                callback.onAuthFinished(2,
                        "未初始化QQ模块", null);
            }
            LOGGER.d(TAG, "launchAuth:QQService is not initialized");
        }
    }



    /**
     * 功能：注入IQQAuth实例对象
     */
    public static void inject(IQQAuth qqAuth) {
        sIQQAuth = qqAuth;
    }

    /**
     * 功能：qq是否在列表注入
     */
    public static boolean isInject() {
        // ThirdUtils reads this for bit 4.
        if (sIQQAuth != null && !LoginSettings.isServiceReady()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * QQ是否安装
     */
    public static boolean isQQInstalled() {
        if (isInject()) {
            return sIQQAuth.isQQInstalled();
        } else {
            LOGGER.d(TAG, "launchAuth:QQService is not initialized");
        }
        return false;
    }

}
