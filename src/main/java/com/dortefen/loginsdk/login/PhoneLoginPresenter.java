/*
 * Runs a phone-number plus dynamic-code login, with an auto-register flag, through the request
 * listener that UserCenter keeps. loginWithPhone stores the inputs, registers mListener with the
 * UserCenter singleton and starts loginByPhoneDynamic. The listener's callbacks report each
 * outcome to UI actions under key 10 and, unless exit was flagged or the activity is invalid, to
 * LoginResultDispatcher. The image and slider verification callbacks resend the same login using
 * the stored fields plus the captcha answer. onExit, detach and cancelRequest unregister the
 * listener, and onExit also sets the exit flag and dispatches a cancel.
 */
package com.dortefen.loginsdk.login;

import android.app.Activity;
import android.text.TextUtils;

import com.dortefen.loginsdk.actionlog.LoginActionLog;
import com.dortefen.loginsdk.activity.account.UserLoginBaseActivity;
import com.dortefen.loginsdk.data.LoginPrefs;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.internal.LoginResultDispatcher;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.LoginSDKBeanParser;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.SliderCodeReqBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.utils.ErrorCode;

/**
 * @Description 手机号动态密码登录/自动注册
 */
public class PhoneLoginPresenter extends LoginRxBasePresenter {

    /**
     * phone, phoneCode and tokenCode keep the last submitted login so the captcha callbacks can
     * resend it without the caller.
     */
    private String phone;
    private String phoneCode;
    private String tokenCode;
    /**
     * Set true by onExit and reset to false by each new login; while true, late results are not
     * passed to LoginResultDispatcher.
     */
    private boolean isAllowDestoryCallbak = false;
    private String verifyType;
    private final String TAG = "PhoneLoginPresenter";
    /**
     * Register flag of the last login, reused when a captcha answer triggers a retry.
     */
    private boolean mIsAutoRegister = true;

    public PhoneLoginPresenter(Activity activity) {
        setActivity(activity);
        setOnBtnClickListener();
    }

    /**
     * Shared by every login from this presenter; each callback first returns if the activity is
     * already gone.
     */
    UserCenter.DoRequestListener mListener = new UserCenter.DoRequestListener() {
        @Override
        public void doRequestSuccess(PassportCommonBean passportCommonBean) {
            if (getActivity() == null) {
                return;
            }
            Request operatorRequest = getLoginRequest();
            // A missing request, or one whose operate is not 21, is replaced by mockRequest(21)
            // before the login type is stored and the result bean is built.
            if (operatorRequest == null || operatorRequest.getOperate() != 21) {
                operatorRequest = mockRequest(21);
            }
            LoginPrefs.setLoginType(operatorRequest.getOperate());
            LoginActionLog.writeClientLog(getActivity(), "loginmobile", "entersuc", LoginSettings.appKey);
            LOGGER.d(TAG, "doRequestSuccess");
            // On success the UI action runs even after onExit; only the dispatcher call below
            // checks the exit flag.
            callActionWith(10, mapLoginData(true, passportCommonBean));
            if (!isAllowDestoryCallbak && activityValid()) {
                String mgs = passportCommonBean.getMsg();
                // An empty server message falls back to the text for code -110's sibling -111,
                // e.g. a null or "" message yields ErrorCode.getErrorMsg(-111).
                LoginResultDispatcher.dispatchResult(0, true, TextUtils.isEmpty(mgs) ? ErrorCode.getErrorMsg(-111) : mgs, LoginSDKBeanParser.getLoginSDKBean(passportCommonBean, operatorRequest));
            }
        }

        @Override
        public void doRequestWithException(Exception ex) {
            if (getActivity() == null) {
                return;
            }
            if (ex != null) {
                LOGGER.d(TAG, "doRequestWithException:" + ex.getMessage());
            }
            // Builds a bean with code -110 and its message, so the UI action and the dispatcher
            // get the same shape of data as a server error.
            PassportCommonBean bean = new PassportCommonBean();
            String errmsg = ErrorCode.getErrorMsg(-110);

            bean.setCode(-110);
            bean.setMsg(errmsg);
            callActionWith(10, mapLoginData(false, bean));
            if (!isAllowDestoryCallbak && activityValid()) {
                Request operatorRequest = getLoginRequest();
                if (operatorRequest == null) {
                    operatorRequest = mockRequest(21);
                }
                LoginResultDispatcher.dispatchResult(0, false, errmsg, LoginSDKBeanParser.getLoginSDKBean(bean, operatorRequest));
            }
        }

        @Override
        public void doRequestWrong(PassportCommonBean passportCommonBean) {
            if (getActivity() == null) {
                return;
            }
            int code = -110;
            if (passportCommonBean != null && !passportCommonBean.isProxyRegister()) {
                code = passportCommonBean.getCode();
            }
            // checkCode runs before the exit check, so it still sees the bean after onExit.
            checkCode(passportCommonBean);
            // Unlike the success path, here the UI action is also skipped once exit is flagged or
            // the activity is invalid.
            if (isAllowDestoryCallbak || !activityValid()) {
                return;
            }
            Request operatorRequest = getLoginRequest();
            if (operatorRequest == null) {
                operatorRequest = mockRequest(21);
            }
            // A null bean falls back to the -110 text; a non-null bean's message is used as is,
            // even if empty.
            String errmsg = passportCommonBean != null ? passportCommonBean.getMsg() : ErrorCode.getErrorMsg(-110);
            callActionWith(10, mapLoginData(false, passportCommonBean));
            LoginResultDispatcher.dispatchResult(0, false, errmsg, LoginSDKBeanParser.getLoginSDKBean(passportCommonBean, operatorRequest));
        }
    };

    @Override
    public void onExit() {
        super.onExit();
        isAllowDestoryCallbak = true;
        LOGGER.d(TAG, "onExit");
        UserCenter.getUserInstance().removeLoginRequestListener(mListener);
        // The real request is read only while the activity is valid; otherwise mockRequest(21) is
        // used.
        Request operatorRequest = activityValid() ? getLoginRequest() : null;
        if (operatorRequest == null) {
            operatorRequest = mockRequest(21);
        }
        String cancelStr = ErrorCode.getErrorMsg(-126);
        // A UserLoginBaseActivity gets the -126 cancel only when it allows cancel callbacks; any
        // other activity always gets it.
        if (getActivity() instanceof UserLoginBaseActivity) {
            if (((UserLoginBaseActivity) getActivity()).canCallbackCancelLogin()) {
                LoginResultDispatcher.dispatchCancel(cancelStr, operatorRequest);
            }
        } else {
            LoginResultDispatcher.dispatchCancel(cancelStr, operatorRequest);
        }
    }

    public void cancelRequest() {
        UserCenter.getUserInstance().removeLoginRequestListener(mListener);
    }

    @Override
    public void detach() {
        super.detach();
        UserCenter.getUserInstance().removeLoginRequestListener(mListener);
    }

    /**
     * Passes isRegister true and empty captcha fields; verifyType is not forwarded.
     */
    public void loginWithPhone(String phone, String phoneCode, String tokenCode, String verifyType) {
        loginWithPhone(true, phone, phoneCode, tokenCode, "", "", null);
    }


    private void setOnBtnClickListener() {
        mLoginImageVerifyHelper.setOnBtnClickListener(new LoginImageVerifyHelper.OnImageVerifyListener() {
            @Override
            public void onImageDialogRight(String input, String vcodeKey, Object object) {
                // Confirming the image dialog resends the stored login with the typed code and its
                // key.
                loginWithPhone(mIsAutoRegister, phone, phoneCode, tokenCode, input, vcodeKey, null);
            }

            @Override
            public void onImageDialogLeft(Object object) {
            }

            @Override
            public void onSliderCodeFinish(int resultCode, SliderCodeReqBean sliderCodeReqBean) {
                // Only resultCode 1 retries the login with the slider result; any other code does
                // nothing.
                if (resultCode == 1) {
                    loginWithPhone(mIsAutoRegister, phone, phoneCode, tokenCode, "", "", sliderCodeReqBean);
                }
            }

            @Override
            public void onBack() {
            }
        });
    }

    public void loginWithPhone(boolean isRegister, String phone, String phoneCode, String tokenCode, String verifyType) {
        loginWithPhone(isRegister, phone, phoneCode, tokenCode, "", "", null);
    }

    private void loginWithPhone(boolean isRegister, String phone, String phoneCode, String tokenCode, String imgVerifyCode, String imgVcodeKey, SliderCodeReqBean sliderCodeReqBean) {
        this.phone = phone;
        this.phoneCode = phoneCode;
        this.tokenCode = tokenCode;
        this.verifyType = verifyType;
        // Cleared so a new attempt after onExit reports its results again.
        isAllowDestoryCallbak = false;
        mIsAutoRegister = isRegister;
        // The listener is added before the request starts so the response has a receiver.
        UserCenter.getUserInstance().addLoginRequestListener(mListener);
        UserCenter.getUserInstance().loginByPhoneDynamic(phone, phoneCode, tokenCode, imgVerifyCode, imgVcodeKey, sliderCodeReqBean);
    }
}
