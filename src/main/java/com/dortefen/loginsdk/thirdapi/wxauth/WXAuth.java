package com.dortefen.loginsdk.thirdapi.wxauth;

import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.log.LOGGER;

/**
 * 微信能力的入口，转给注入的 {@link IWXAuth}
 */
public class WXAuth {

    private static final String TAG = "WXAuth";

    private static IWXAuth sIWXAuth;

    public static void inject(IWXAuth wxAuth) {
        sIWXAuth = wxAuth;
    }

    public static boolean isInject() {
        return sIWXAuth != null && !LoginSettings.isServiceReady();
    }

    /**
     * 微信已注入且已安装
     */
    public static boolean checkInsert() {
        if (isInject()) {
            return sIWXAuth.isWXAppInstalled();
        }
        LOGGER.d(TAG, "checkInsert:WXService is not initialized");
        return false;
    }

    public static void openWXApp() {
        if (isInject()) {
            sIWXAuth.openWXApp();
        } else {
            LOGGER.d(TAG, "openWXApp:WXService is not initialized");
        }
    }
}
