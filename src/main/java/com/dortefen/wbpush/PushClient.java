package com.dortefen.wbpush;

import com.dortefen.wbpush.parameter.bean.PushMessageModel;

/**
 * 各推送通道（个推、友盟、Mob）的消息、Token和错误入口，交给Push设置的代理
 */
public final class PushClient {
    public static final boolean CUSTOMER_MESSAGE_TYPE_PASSTHROUGH = false;

    private static volatile IPushDelegator proxy;

    public static void setProxy(IPushDelegator delegator) {
        proxy = delegator;
    }

    public static void onMessageArrive(PushMessageModel messageModel) {
        IPushDelegator delegator = proxy;
        if (delegator == null) {
            PLog.e("PushClient", "onMessageArrive: push is not initialized");
            return;
        }
        delegator.onMessageArrive(messageModel);
    }

    public static void onError(int errorCode) {
        IPushDelegator delegator = proxy;
        if (delegator != null) {
            delegator.onError(errorCode);
        }
    }

    public static void onError(int errorCode, String message) {
        PLog.e("PushClient", "onError " + errorCode + ": " + message);
        onError(errorCode);
    }

    public static void onTokenArrive(String pushType, String token, boolean result) {
        IPushDelegator delegator = proxy;
        if (delegator == null) {
            PLog.e("PushClient", "onTokenArrive: push is not initialized");
            return;
        }
        delegator.onTokenArrive(pushType, token, result);
    }
}
