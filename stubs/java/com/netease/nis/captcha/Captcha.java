/*
 * Stand-in for the NetEase captcha SDK (an outside service that can't be had): only the members
 * that wsplatformsdk's NeteaseCaptchaClient calls. There is no NetEase service here, so validate()
 * reports to the configured listener that the challenge could not be run; destroy() drops the setup.
 */
package com.netease.nis.captcha;

public class Captcha {
    /** Code that validate() reports: no captcha service on this machine. */
    public static final int NO_SERVICE = -1;

    public enum CloseType { USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE }

    private static final Captcha INSTANCE = new Captcha();
    private CaptchaConfiguration configuration;

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public void init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
    }

    public void validate() {
        CaptchaConfiguration c = configuration;
        if (c != null && c.listener != null) {
            c.listener.onError(NO_SERVICE, "no captcha service for " + c.captchaId);
        }
    }

    public void destroy() {
        configuration = null;
    }
}
