/*
 * Runs the phone-verification login flow of its parent, but its first request registers an
 * account, via PassportRequests.register. On final success it records a reset-password success in
 * UserCenter with the username and password. It then marks the activity result OK.
 */
package com.dortefen.loginsdk.login;

import android.app.Activity;
import android.util.Pair;

import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;

/**
 * 负责在输入密码之后的安全判定和结果处理
 */

public class SafeGuardLoginPresenter extends TelVerifyLoginPresenter {

    public SafeGuardLoginPresenter(Activity activity) {
        super(activity);
    }

    @Override
    protected void onRequestSuccess(Pair<Boolean, PassportCommonBean> booleanPassportCommonBeanPair) {
        // mUsername comes from the "username" argument and mPassword from the last
        // requestSafeLogin call.
        UserCenter.getUserInstance(getActivity()).setResetPwdSuccess(booleanPassportCommonBeanPair.second, mUsername, mPassword);
        getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent());
    }

    /**
     * The image-captcha fields and slider bean passed here are the ones the parent's dialog
     * listener stores before retrying.
     */
    @Override
    protected PassportCommonBean safeVerifyLogin(String mobile, String verifyNumber, String warnKey, String tokenCode, String password) throws Exception {
        return PassportRequests.register(password, mobile, verifyNumber, warnKey, tokenCode, mImgVerifyCode, mImgVcodeKey, mSliderCodeReqBean);

    }


}
