package com.dortefen.loginsdk.internal;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.PassportCommonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK 内部事件的分发。register/addCallback/addEventCallback 登记到同一列表
 */
public final class LoginEventManager {

    public static final int EVENT_WEB_PAGE_CLOSE = -1;
    public static final int EVENT_SAFE_GUARD_FINISHED = -4;
    public static final int EVENT_REDIRECT_FINISHED = -13;

    private static final List<LoginEventCallback> callbacks = new ArrayList<>();

    private LoginEventManager() {
    }

    public static synchronized void register(LoginEventCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public static synchronized void unregister(LoginEventCallback callback) {
        callbacks.remove(callback);
    }

    public static void addCallback(LoginEventCallback callback) {
        register(callback);
    }

    public static void removeCallback(LoginEventCallback callback) {
        unregister(callback);
    }

    public static void addEventCallback(LoginEventCallback callback) {
        register(callback);
    }

    public static void removeEventCallback(LoginEventCallback callback) {
        unregister(callback);
    }

    /**
     * 按事件号通知所有登记的回调；回调中可以注销自己
     */
    public static void dispatchEvent(int event, boolean success, String msg, PassportCommonBean bean) {
        List<LoginEventCallback> snapshot;
        synchronized (LoginEventManager.class) {
            snapshot = new ArrayList<>(callbacks);
        }
        for (LoginEventCallback callback : snapshot) {
            switch (event) {
                case EVENT_WEB_PAGE_CLOSE:
                    callback.onWebPageClose(success, msg, bean);
                    break;
                case EVENT_SAFE_GUARD_FINISHED:
                    callback.onLoginFinished(success, msg, bean);
                    break;
                case EVENT_REDIRECT_FINISHED:
                    callback.onWebAuthFinished(success, msg, bean);
                    break;
                default:
                    LOGGER.d("LoginEventManager", "unknown event " + event);
                    break;
            }
        }
    }
}
