/*
 * Static gate in front of one injected IWeiboAuth. getAppId checks isInject, which is also false
 * once the service is ready. By contrast, authorize, isWeiboInstalled and prepareWeiboSdk test
 * only for null, so they still reach the implementation in that state.
 */
package com.dortefen.loginsdk.thirdapi.weiboauth;

import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.log.LOGGER;

public class WeiboSignInAuth {

    private final static String TAG = "WeiboSignInAuth";

    /**
     * 微博授权实现实例
     */
    private static IWeiboAuth innerWeiboBridge;

    public static void authorize(IWeiboAuth.IWeiboAuthCalback calback) {
        if (null != innerWeiboBridge) {
            innerWeiboBridge.authorize(calback);
        } else {
            LOGGER.d(TAG, "WeiboSignInFuncBridgeImpl has not been initialized");
            // Code 3 with an empty bean marks a missing implementation; calback must be non-null,
            // because it is called without a check.
            calback.onWeiBoAuthFinished(3,
                    "未初始化微博模块",
                    new WeiboAuthInfoBean());
        }
    }

    public static String getAppId() {
        // Starts as empty, so callers get "" rather than null when nothing is injected.
        String appIdClient = "";
        if (isInject()) {
            appIdClient = innerWeiboBridge.getAppId();
        }
        return appIdClient;
    }

    public static void inject(IWeiboAuth weiboSignInFuncBridgeImpl) {
        innerWeiboBridge = weiboSignInFuncBridgeImpl;
    }

    public static boolean isInject() {
        if (innerWeiboBridge != null && !LoginSettings.isServiceReady()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isWeiboInstalled() {
        if (null != innerWeiboBridge) {
            return innerWeiboBridge.isWeiboInstalled();
        } else {
            LOGGER.d(TAG, "WeiboSignInFuncBridgeImpl 还未被初始化");
            return false;
        }
    }

    public static void prepareWeiboSdk() {
        if (null != innerWeiboBridge) {
            innerWeiboBridge.prepareWeiboSdk();
        } else {
            LOGGER.d(TAG, "WeiboSignInFuncBridgeImpl 还未被初始化");
        }
    }
}
