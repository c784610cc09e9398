/*
 * Callbacks the tel-verify page sends to its host: the SMS-code sending outcome, the login result,
 * the countdown seconds and whether to show the password layout.
 */
package com.dortefen.loginsdk.router;

import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.VerifyMsgBean;

/**
 * 安全登录 验证输入新补充界面回调
 *
 */
public interface TelVerifyListener extends IBaseComponmentHandler {
    void onSMSCodeSent(boolean isSucceeded, VerifyMsgBean result);
    void onLoginResult(boolean isSuccess,PassportCommonBean passportCommonBean);
    void onTimerCountDown(Integer seconds);
    void onShowPasswordLayout(boolean show);
}
