/*
 * Receives the HMSAgent connection result code and only logs it at debug level under the owning
 * PushInitializer's tag, changing no state.
 */
package com.dortefen.wbpush.emotionos;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.dortefen.wbpush.log.PushUtils2;

/**
 * HMSAgent连接结果回调
 */
final class ConnectResultHandler implements ConnectHandler {
    /**
     * Kept only so its TAG can be used in the log line.
     */
    private PushInitializer pushInitializer;


    ConnectResultHandler(PushInitializer pushInitializer) {

        this.pushInitializer = pushInitializer;
    }

    /**
     * HMSAgent 连接返回结果
     */
    @Override
    public final void onConnect(int rst) {
        PushUtils2.logDebug(pushInitializer.TAG, "HMSAgent connect result code :" + rst);
    }

}
