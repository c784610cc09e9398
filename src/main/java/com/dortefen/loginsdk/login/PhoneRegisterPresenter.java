/*
 * Drives phone registration through the request listener that UserCenter keeps.
 * registerWhiteListUser stores the inputs, re-registers mPhoneRegisterListener and calls
 * phoneRegister with the captcha fields kept on the presenter. The listener passes each outcome to
 * UI actions under key 11 as a Pair of success flag and bean, and to LoginResultDispatcher. The
 * image and slider callbacks store the captcha answer in fields and repeat the registration.
 * onActivityResult re-dispatches success from the profile page, and onExit and detach unregister
 * the listener, with onExit also dispatching a cancel.
 */
package com.dortefen.loginsdk.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;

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
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.utils.ErrorCode;

public class PhoneRegisterPresenter extends LoginRxBasePresenter {
    final String TAG = "PhoneRegisterPresenter";

    /**
     * Key under which addRegisterAction stores callers; the listener calls them with Pair(success,
     * bean).
     */
    final int ACTION_KEY_REGISTER = 11;

    /**
     * Request code for the profile page; onActivityResult reacts only to this value.
     */
    public static final int REQUEST_CODE_FILL_PROFILE = 101;

    /**
     * Set by doRequestSuccess and read later by onActivityResult.
     */
    private PassportCommonBean mRegisterBean;
    private String phone;
    private String smsCode;
    private String password;
    private String tokenCode;
    private String username;
    /**
     * verifyCode, vcodeKey and sliderCodeReqBean are set only by the captcha callbacks and are
     * never cleared, so later registrations send the last values again.
     */
    private String verifyCode;
    private String vcodeKey;
    private SliderCodeReqBean sliderCodeReqBean;

    public PhoneRegisterPresenter(Activity activity) {
        setActivity(activity);
        setOnBtnClickListener();
    }

    private void setOnBtnClickListener() {
        mLoginImageVerifyHelper.setOnBtnClickListener(new LoginImageVerifyHelper.OnImageVerifyListener() {
            @Override
            public void onImageDialogRight(String input, String vcodeKey, Object object) {
                // Stored in fields because registerWhiteListUser reads the captcha values from the
                // presenter, not from its parameters.
                verifyCode = input;
                PhoneRegisterPresenter.this.vcodeKey = vcodeKey;
                registerWhiteListUser(phone, smsCode, password, tokenCode, username);
            }

            @Override
            public void onImageDialogLeft(Object object) {
            }

            @Override
            public void onSliderCodeFinish(int resultCode, SliderCodeReqBean sliderCodeReqBean) {
                // Only resultCode 1 stores the slider result and retries; other codes do nothing.
                if (resultCode == 1) {
                    PhoneRegisterPresenter.this.sliderCodeReqBean = sliderCodeReqBean;
                    registerWhiteListUser(phone, smsCode, password, tokenCode, username);
                }
            }

            @Override
            public void onBack() {
            }
        });
    }

    public void addRegisterAction(UIAction<Pair<Boolean, PassportCommonBean>> action) {
        addActionWith(ACTION_KEY_REGISTER, action);
    }

    @Override
    public void detach() {
        super.detach();
        cancelRequest();
    }

    private void cancelRequest() {
        UserCenter.getUserInstance().removeLoginRequestListener(mPhoneRegisterListener);
    }

    /**
     * resultCode and data are ignored, so any return with code 101 dispatches success; with no
     * stored bean the -141 text and a null bean are used.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 完善资料页返回后，回调注册结果
        if (requestCode == REQUEST_CODE_FILL_PROFILE) {
            Request operatorRequest = activityValid() ? getLoginRequest() : null;
            if (operatorRequest == null) {
                // Without a valid activity or request, mockRequest(2) stands for registration.
                operatorRequest = mockRequest(2);
            }
            String errStr = mRegisterBean != null ? mRegisterBean.getMsg() : ErrorCode
                    .getErrorMsg(-141);
            LoginResultDispatcher.dispatchResult(0, true, errStr,
                    LoginSDKBeanParser.getLoginSDKBean(mRegisterBean, operatorRequest));
        }
    }

    @Override
    public void onExit() {
        super.onExit();
        cancelRequest();
        Request operatorRequest = activityValid() ? getLoginRequest() : null;
        if (operatorRequest == null) {
            operatorRequest = mockRequest(2);
        }
        // The -140 text is the registration cancel message; which activities receive it follows
        // the same rule as the dispatcher check below.
        String cancelStr = ErrorCode.getErrorMsg(-140);
        if (getActivity() instanceof UserLoginBaseActivity) {
            if (((UserLoginBaseActivity) getActivity()).canCallbackCancelLogin()) {
                LoginResultDispatcher.dispatchCancel(cancelStr, operatorRequest);
            }
        } else {
            LoginResultDispatcher.dispatchCancel(cancelStr, operatorRequest);
        }
    }

    public void register(String phone, String smsCode, String password, String tokenCode) {
        // Plain registration is the whitelist call with an empty username.
        registerWhiteListUser(phone, smsCode, password, tokenCode, "");
    }

    public void registerWhiteListUser(String phone, String smsCode, String password, String tokenCode, String username) {
        this.phone = phone;
        this.smsCode = smsCode;
        this.password = password;
        this.tokenCode = tokenCode;
        this.username = username;
        // Removing the listener before adding it keeps retries from the captcha callbacks from
        // adding it a second time.
        cancelRequest();
        UserCenter.getUserInstance().addLoginRequestListener(mPhoneRegisterListener);
        // The captcha fields go along with every call, empty until a captcha dialog has answered.
        UserCenter.getUserInstance().phoneRegister(WubaSetting.LOGIN_APP_SOURCE, phone, smsCode, password, tokenCode, username, verifyCode, vcodeKey, sliderCodeReqBean);
    }

    UserCenter.DoRequestListener mPhoneRegisterListener = new UserCenter.DoRequestListener() {
        @Override
        public void doRequestSuccess(PassportCommonBean commonBean) {
            if (getActivity() == null) {
                return;
            }
            // Kept so onActivityResult can dispatch this bean after the profile page returns.
            mRegisterBean = commonBean;
            LoginActionLog.writeClientLog(getActivity(), "loginregister", "entersuc", LoginSettings.appKey);
            LOGGER.d(TAG, "doRequestSuccess");
            callActionWith(ACTION_KEY_REGISTER, new Pair<>(true, commonBean));
            // Registration success always stores login type 2, whatever the current request says.
            LoginPrefs.setLoginType(2);
            Request operatorRequest = getLoginRequest();
            if (operatorRequest == null) {
                operatorRequest = mockRequest(2);
            }

            // The server message is passed as is, with no fallback text for an empty message.
            LoginResultDispatcher.dispatchResult(0, true, commonBean.getMsg(),
                    LoginSDKBeanParser.getLoginSDKBean(commonBean, operatorRequest));
        }

        @Override
        public void doRequestWithException(Exception ex) {
            if (getActivity() == null) {
                return;
            }
            if (ex != null) {
                LOGGER.d(TAG, "doRequestWithException:" + ex.getMessage());
            }
            // Builds a bean with code -102 so the UI action and the dispatcher receive the same
            // data as a server error.
            String errmsg = ErrorCode.getErrorMsg(-102);
            PassportCommonBean baseRegisterBean = new PassportCommonBean();
            baseRegisterBean.setCode(-102);
            baseRegisterBean.setMsg(errmsg);

            // 注册回调
            callActionWith(ACTION_KEY_REGISTER, new Pair<>(false, baseRegisterBean));

            Request operatorRequest = getLoginRequest();
            if (operatorRequest == null) {
                // Failure paths fall back to mockRequest(1), while success, exit and
                // onActivityResult fall back to mockRequest(2).
                operatorRequest = mockRequest(1);
            }

            LoginResultDispatcher.dispatchResult(0, false, errmsg,
                    LoginSDKBeanParser.getLoginSDKBean(baseRegisterBean, operatorRequest));
        }

        @Override
        public void doRequestWrong(PassportCommonBean commonBean) {
            if (getActivity() == null) {
                return;
            }
            int code = -102;
            if (commonBean != null && !commonBean.isProxyRegister()) {
                code = commonBean.getCode();
            }

            // checkCode sees the bean before the UI action and the dispatcher run.
            checkCode(commonBean);

            // 注册回调
            callActionWith(ACTION_KEY_REGISTER, new Pair<>(false, commonBean));

            Request operatorRequest = getLoginRequest();
            if (operatorRequest == null) {
                operatorRequest = mockRequest(1);
            }
            String errmsg = commonBean != null ? commonBean.getMsg() : ErrorCode
                    .getErrorMsg(-102);
            LoginResultDispatcher.dispatchResult(0, false, errmsg,
                    LoginSDKBeanParser.getLoginSDKBean(commonBean, operatorRequest));

            // Sends an extra message only when there is a bean, e.g. msg "x" and code 5 give
            // "登录失败：x,code:5".
            if (commonBean != null) {
                LoginResultDispatcher.dispatchMessage("登录失败：" + commonBean.getMsg() + ",code:" + commonBean.getCode(),
                        operatorRequest);
            }
        }
    };
}
