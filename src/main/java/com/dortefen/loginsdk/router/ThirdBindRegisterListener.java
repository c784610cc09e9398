package com.dortefen.loginsdk.router;

import com.dortefen.loginsdk.model.PassportCommonBean;

/**
 * onBindRegister is called after the dispatcher callbacks, on success and failure alike; data may
 * be null on failure.
 */
public interface ThirdBindRegisterListener extends IBaseComponmentHandler,ISMSCodeCallback {
    /**
     * on Bind Register
     * @param isSuccess isSuccess
     * @param data commonBean
     */
    void onBindRegister(boolean isSuccess, PassportCommonBean data);

    /**
     * on Show Password Layout
     * @param show show
     */
    void onShowPasswordLayout(boolean show);

    /**
     * 语音验证码已发出，开始重发倒计时
     */
    void startVoiceCodeCounting();
}
