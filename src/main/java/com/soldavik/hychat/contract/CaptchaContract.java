/*
 * Declares the view, presenter and model roles for the image captcha flow: fetching a captcha,
 * refreshing it and validating a key and value pair. Each model method hands its result to an IM
 * library callback. Each view callback reports an int total code and a message, and the fetch and
 * refresh results also carry a CaptchaWrapper.
 */
package com.soldavik.hychat.contract;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.common.gmacs.core.BusinessManager;
import com.common.gmacs.core.ClientManager;
import com.soldavik.hychat.entity.wrapper.CaptchaWrapper;

/**
 * 图片验证码相关接口
 */

public interface CaptchaContract {
    public interface IView extends IMvpBaseView {
        //验证验证码回调
        void onValidateCaptchaResult(int totalCode, String message);

        //获得验证码的回调
        void onGetCaptchaResult(int totalCode, String message, CaptchaWrapper captchaWrapper);

        //更新验证码回调
        void onUpdateCaptchaResult(int totalCode, String message, CaptchaWrapper captchaWrapper);
    }

    public interface IPresenter extends IMvpBasePresenter {
        // 校验图片验证码
        void validateCaptcha(String key, String value);

        //获取验证码
        void getCaptcha();

        //更新验证码
        void updateCaptcha();
    }

    public interface IModel {

        /**
         * Validation uses the generic ClientManager.CallBack, while fetching and refreshing each
         * use their own BusinessManager callback type.
         */
        void validateCaptcha(String key, String value, ClientManager.CallBack callBack);

        void getCaptcha(BusinessManager.GetCaptchaCb callBack);

        void updateCaptcha(BusinessManager.UpdateCaptchaCb callBack);
    }
}
