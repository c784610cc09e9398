package com.dortefen.xxzl.vcode;

import android.content.Context;

/**
 * Shows the captcha of a session in a dialog. The captcha service address is the setting
 * "vcode.server.url" (a system property).
 */
public class Captcha {
    // the sign-in SDK's slider listeners read these as LoginImageVerifyHelper.OnImageVerifyListener's results
    public static final int CODE_SUCCESS = 1;
    public static final int CODE_CANCEL = -2;
    public static final int CODE_ERROR = -1;

    public static String serverUrl() {
        return System.getProperty("vcode.server.url", "https://verifycode.example");
    }

    public static void showCode(Context context, String sessionId, CaptchaListener listener) {
        showCode(context, sessionId, listener, "zh-CN");
    }

    /**
     * @param language "zh-CN", "zh-TW" or "en"
     */
    public static void showCode(Context context, String sessionId, CaptchaListener listener, String language) {
        new VCodeSession(context, sessionId, listener, language).start();
    }
}
