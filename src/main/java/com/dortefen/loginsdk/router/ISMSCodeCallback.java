package com.dortefen.loginsdk.router;

import com.dortefen.loginsdk.model.VerifyMsgBean;

/**
 * 发送验证码回调
 */
public interface ISMSCodeCallback {

    /**
     * 发送验证码回调
     *
     * @param result
     * @param verifyMsg
     */
    void onSMSCodeSent(boolean result, VerifyMsgBean verifyMsg);

    /**
     * 验证码倒计时回调
     *
     * @param second
     */
    void onTimerCountDown(Integer second);
}
