package com.dortefen.loginsdk.activity.account;

import android.content.Intent;

import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.service.UserAccountService;

/**
 * 检查当前账户状态：交给 UserAccountService 校验票据并更新登录态
 */
public class AccountSwitchHelper {

    private static final String TAG = "AccountSwitchHelper";

    public static void handleSwitch(boolean switchAccount) {
        LOGGER.d(TAG, "handleSwitch, switchAccount:" + switchAccount);
        Intent intent = new Intent(LoginSettings.appContext, UserAccountService.class);
        intent.putExtra("useraccount.cmd", UserAccountService.COMMAND_AUTO_LOGIN);
        try {
            LoginSettings.appContext.startService(intent);
        } catch (Exception e) {
            LOGGER.d(TAG, "handleSwitch: start service failed", e);
        }
    }
}
