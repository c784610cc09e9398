/*
 * Receives the HMSAgent token-request result code and logs it under the PushInitializer tag; only
 * the int code arrives here, and the token string is handled in HmsPushReceiver.onToken.
 */
package com.dortefen.wbpush.emotionos;

import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.dortefen.wbpush.log.PushUtils2;

/**
 * 获取token结果回调
 */
final class GetTokenResultHandler implements GetTokenHandler {
    private PushInitializer pushInitializer;


    GetTokenResultHandler(PushInitializer pushInitializer) {

        this.pushInitializer = pushInitializer;

    }

    @Override
    public final void onResult(int rst) {
        PushUtils2.logDebug(pushInitializer.TAG, "HMSAgent getToken result code :" + rst);
    }
}
