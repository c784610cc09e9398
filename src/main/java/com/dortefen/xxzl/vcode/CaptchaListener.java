package com.dortefen.xxzl.vcode;

/**
 * The outcome of a captcha: code 1 (CODE_SUCCESS) with the response id and success token of a passed challenge;
 * any other code means it was not passed (CODE_CANCEL: closed by the user, CODE_ERROR: the
 * service could not be reached).
 */
public interface CaptchaListener {
    void onFinish(int code, String responseId, String successToken);
}
