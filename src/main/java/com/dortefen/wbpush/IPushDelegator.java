package com.dortefen.wbpush;

import com.dortefen.wbpush.parameter.bean.PushMessageModel;

/**
 * PushClient把通道事件交给的代理，由Push.initPush设置
 */
public interface IPushDelegator {
    void onMessageArrive(PushMessageModel messageModel);

    void onError(int errorCode);

    void onTokenArrive(String pushType, String token, boolean result);
}
