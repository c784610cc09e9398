/*
 * Forces a logout after an invalid PPU: it first broadcasts the error code and message to
 * OfflineAlertReceiver with confirm_to_login set to false, then logs the code and calls UserCenter
 * to log the user out. The broadcast is sent before the logout runs, and the caller's context is
 * used to send it.
 */
package com.dortefen.loginsdk.utils;

import android.content.Context;
import android.content.Intent;

import com.dortefen.loginsdk.internal.OfflineAlertReceiver;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.UserCenter;

/**
 * 退出工具类
 */
public class LogoutUtils {

    public static void logoutForInvalidPpu(Context context, int errorCode, String msg) {
        sendOfflineAlert(context, errorCode, msg, false);
        LOGGER.log("auto logout for invalid ppu, error code=" + errorCode);
        UserCenter.getUserInstance().userLogout();
    }

    /**
     * 发送退出警告
     */
    private static void sendOfflineAlert(Context context, int error, String offlineMsg,
                                         boolean needAlert) {
        Intent intent = new Intent(context, OfflineAlertReceiver.class);
        intent.putExtra("offline_msg", offlineMsg);
        intent.putExtra("error_code", error);

        intent.putExtra("confirm_to_login", needAlert);
        context.sendBroadcast(intent);

    }
}
