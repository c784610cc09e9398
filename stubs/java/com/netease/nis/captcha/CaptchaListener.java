/* Stand-in for the NetEase captcha SDK's listener (see Captcha): the members NeteaseCaptchaClient overrides. */
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onReady();

    void onValidate(String result, String validate, String msg);

    void onError(int code, String msg);

    void onClose(Captcha.CloseType closeType);
}
