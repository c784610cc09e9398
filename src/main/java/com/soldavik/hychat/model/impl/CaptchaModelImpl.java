/*
 * Forwards captcha fetch, refresh and validation to the business manager singleton without
 * touching the data. Each method passes its callback through unchanged, so results and errors
 * arrive there.
 */
package com.soldavik.hychat.model.impl;

import com.common.gmacs.core.BusinessManager;
import com.common.gmacs.core.ClientManager;
import com.soldavik.hychat.contract.CaptchaContract;

/**
 * 验证码 Model 层实现类
 */

public class CaptchaModelImpl implements CaptchaContract.IModel {

    @Override
    public void getCaptcha(BusinessManager.GetCaptchaCb callBack) {
        BusinessManager.getInstance().getCaptcha(callBack);
    }

    @Override
    public void updateCaptcha(BusinessManager.UpdateCaptchaCb callBack) {
        BusinessManager.getInstance().updateCaptcha(callBack);
    }

    @Override
    public void validateCaptcha(String responseId, String responseCode, ClientManager.CallBack callBack) {
        // The response id and code are sent as given, with no local check for null or empty
        // values.
        BusinessManager.getInstance().validateCaptcha(responseId, responseCode, callBack);
    }
}
