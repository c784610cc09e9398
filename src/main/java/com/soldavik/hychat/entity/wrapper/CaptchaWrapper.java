/*
 * Wraps a Captcha object from the chat library and exposes its response id and bitmap through
 * getters and setters. These read and write the wrapped object's fields directly, so every other
 * holder of the same Captcha shares the changes. parseFromJson builds a new Captcha from JSON
 * without touching any wrapper.
 */
package com.soldavik.hychat.entity.wrapper;

import android.graphics.Bitmap;

import com.common.gmacs.parse.captcha.Captcha;

import org.json.JSONObject;

public class CaptchaWrapper {
    public static final String CAPTCHA_GET = "0";
    public static final String CAPTCHA_UPDATE = "1";
    public static final String CAPTCHA_USER_INPUT = "userInput";
    public static final String CAPTCHA_RESPONSE_ID = "responseId";
    public static final String CAPTCHA_ISNORMAL_GET = "normal_get";
    private Captcha captcha;

    public CaptchaWrapper(Captcha captcha){
        this.captcha=captcha;
    }

    public static Captcha parseFromJson(JSONObject jsonObject) {
        return Captcha.parseFromJson(jsonObject);
    }

    public Captcha getCaptcha() {
        return captcha;
    }

    public void setCaptcha(Captcha captcha) {
        this.captcha = captcha;
    }

    /**
     * Throws NullPointerException if the wrapper was built with, or later set to, a null Captcha;
     * the bitmap accessors behave the same way.
     */
    public String getResponseId() {
        return captcha.responseId;
    }

    public void setResponseId(String responseId) {
        captcha.responseId = responseId;
    }

    public Bitmap getBitmap() {
        return captcha.bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        captcha.bitmap = bitmap;
    }
}
