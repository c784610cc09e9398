/*
 * Stand-in for the NetEase captcha SDK's configuration (see Captcha): the builder calls
 * NeteaseCaptchaClient makes; Captcha reads the captcha id and listener.
 */
package com.netease.nis.captcha;

import android.content.Context;

public class CaptchaConfiguration {
    public enum ModeType { MODE_CAPTCHA, MODE_INTELLIGENT_NO_SENSE }

    final String captchaId;
    final CaptchaListener listener;

    CaptchaConfiguration(String captchaId, CaptchaListener listener) {
        this.captchaId = captchaId;
        this.listener = listener;
    }

    public static class Builder {
        private String captchaId;
        private CaptchaListener listener;

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId;
            return this;
        }

        public Builder mode(ModeType mode) {
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder timeout(long timeout) {
            return this;
        }

        public Builder touchOutsideDisappear(boolean disappear) {
            return this;
        }

        public Builder useDefaultFallback(boolean fallback) {
            return this;
        }

        public Builder failedMaxRetryCount(int count) {
            return this;
        }

        public Builder hideCloseButton(boolean hide) {
            return this;
        }

        public Builder loadingText(String text) {
            return this;
        }

        public Builder loadingAnimResId(int resId) {
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(captchaId, listener);
        }
    }
}
