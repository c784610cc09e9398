package com.dortefen.loginsdk.actionlog;

import android.content.Context;

import com.dortefen.loginsdk.external.ILoginAction;
import com.dortefen.loginsdk.log.LOGGER;

public class LoginActionLog {

    private static String TAG = "LoginActionLog";

    public static void setLoginActionLog(ILoginAction action) {
        ActionLogManager.getInstance().setListener(action);
    }

    /**
     * 点击事件，用户行为打点
     *
     * @param context Context
     * @param actionType String的字符串，标示一个页面
     * @param action String的字符串，标示一个操作事件：例如：BACK
     * @param params 键值对的字符串。key =value
     */
    public static void writeClientLog(Context context, String actionType, String action,
                                      String... params) {
        // The context is not used; both overloads log the same way.
        writeClientLog(actionType, action, params);
    }

    /**
     * 点击事件，用户行为打点
     *
     * @param actionType String的字符串，标示一个页面
     * @param action String的字符串，标示一个操作事件：例如：BACK
     * @param params 键值对的字符串。key =value
     */
    public static void writeClientLog(String actionType, String action, String... params) {
        // Tracking failures are only logged at debug level, so logging never throws into the
        // calling page.
        try {
            ActionLogManager.getInstance().writeActionLog(actionType, action, params);
        } catch (Exception e) {
            LOGGER.d(TAG, "writeClientLog:", e);
        }
    }

}
