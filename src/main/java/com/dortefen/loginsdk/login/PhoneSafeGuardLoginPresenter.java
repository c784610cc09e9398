/*
 * Specialises TelVerifyLoginPresenter so that a password or auth code is sent as the verification
 * code. bindData reads the mobile and user id from the arguments, and the token code is forced
 * empty on attach and whenever it is set. phoneSafeGuardLogin stores the code in mPassword and
 * hands off to the inherited requestSafeLogin; the overridden safeVerifyLogin builds the
 * CodeRequester request with that code and blocks for its result. On success the reset is recorded
 * in UserCenter and events -4 and -13 are dispatched.
 */
package com.dortefen.loginsdk.login;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;

import com.dortefen.loginsdk.data.LoginPrefs;
import com.dortefen.loginsdk.internal.LoginEventManager;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.network.CodeRequester;
import com.dortefen.loginsdk.network.RequestCallback;
import com.dortefen.loginsdk.network.WuBaRequest;

/**
 * 重定向URL登录
 */
public class PhoneSafeGuardLoginPresenter extends TelVerifyLoginPresenter {

    private boolean isAllowDestoryCallback = true;

    public PhoneSafeGuardLoginPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void attach(Object o) {
        super.attach(o);
        // Cleared after the base attach so any token set there is dropped.
        mTokenCode = "";
    }

    @Override
    protected void onRequestSuccess(Pair<Boolean, PassportCommonBean> pair) {
        // Uses mMobile from bindData and mPassword from phoneSafeGuardLogin.
        UserCenter.getUserInstance().setResetPwdSuccess(pair.second, mMobile, mPassword);
        LoginEventManager.dispatchEvent(-4, true, "高危重置密码验证完成", pair.second);
        LoginEventManager.dispatchEvent(-13, true, "重定向URL请求完成", pair.second);
    }

    /**
     * 安全验证登录的请求：以账号密码作验证码，结果由基类同步取回
     */
    @Override
    protected PassportCommonBean safeVerifyLogin(String mobile, String verifyNumber, String warnKey, String tokenCode, String password) throws Exception {
        // Maps password to authCode and verifyNumber to safeCode, with an empty city id, the
        // stored device id and no callback since executeSync returns the bean; warnKey and
        // tokenCode are not sent.
        return safeVerifyLogin(password, mobile, "", verifyNumber, LoginPrefs.getDeviceId(), null).executeSync();
    }

    protected WuBaRequest<PassportCommonBean> safeVerifyLogin(String authCode, String mobile, String cityId, String safeCode, String deviceId, RequestCallback<PassportCommonBean> callback) {
        // The image code, its key and the slider result come from fields held by the base class.
        return CodeRequester.sendCodeRequest(deviceId, authCode, mobile, cityId, safeCode, mImgVerifyCode, mImgVcodeKey, mSliderCodeReqBean, callback);
    }

    /**
     * 添加高危重置密码登录结果的回调
     */
    public void addResetPwdSafeLoginAction(UIAction<Pair<Boolean, PassportCommonBean>> resultAction) {
        super.addSafeGuardLoginAction(resultAction);
    }

    @Override
    public void setTokenCode(String token) {
        // The argument is ignored so the token stays empty.
        mTokenCode = "";
    }

    @Override
    public void bindData(Bundle args) {
        super.bindData(args);
        if (args != null) {
            mMobile = args.getString("mobile");
            mUserId = args.getString("userid");
        }
    }

    /**
     * 账密登录
     */
    public void phoneSafeGuardLogin(String authCode) {
        mPassword = authCode;
        // The code is stored first because onRequestSuccess reads mPassword.
        requestSafeLogin(mMobile, authCode, "");
    }
}
