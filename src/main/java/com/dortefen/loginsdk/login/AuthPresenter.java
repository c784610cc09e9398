/*
 * Performs an authorization that can finish either by a direct response or through web events.
 * requestAuth sends the session id and source. The response, or a network error, is dispatched
 * with result type 27 and, while the activity is valid, passed to the UI on action key 11. A
 * LoginEventCallback added in the constructor and removed in detach receives web-auth finish and
 * page-close events. isRequest is set when a request starts and decides whether those events also
 * dispatch a type 27 result; it is cleared once one of them does. Verification callbacks resend
 * the request with the saved source.
 */
package com.dortefen.loginsdk.login;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.internal.LoginEventCallback;
import com.dortefen.loginsdk.internal.LoginEventManager;
import com.dortefen.loginsdk.internal.LoginResultDispatcher;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.LoginSDKBeanParser;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.SliderCodeReqBean;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.network.CodeRequester;
import com.dortefen.loginsdk.network.RequestCallback;
import com.dortefen.loginsdk.network.WuBaRequest;
import com.dortefen.loginsdk.report.ReportManager;
import com.dortefen.loginsdk.utils.ErrorCode;

/**
 * @description 授权
 */
public class AuthPresenter extends LoginRxBasePresenter {
    private final String TAG = AuthPresenter.class.getName();
    final int ACTION_KEY_AUTH = 11;
    private String mAuthSource;
    private WuBaRequest request;
    /**
     * Set at the start of each request and cleared only by a web event that dispatches; direct
     * responses leave it set.
     */
    private boolean isRequest = false;

    public AuthPresenter(final Activity activity) {
        super();
        setActivity(activity);
        // 添加图形验证码被替换的回调的操作
        mLoginImageVerifyHelper.setOnBtnClickListener(new LoginImageVerifyHelper.OnImageVerifyListener() {
            @Override
            public void onImageDialogLeft(Object code) {

            }

            @Override
            public void onImageDialogRight(String imgcode, String imgcodeurl, Object code) {
                requestAuth(mAuthSource, imgcode, imgcodeurl, null);
            }

            @Override
            public void onSliderCodeFinish(int code, SliderCodeReqBean sliderReqBean) {
                // 滑块验证码回调
                if (code == 1) {
                    requestAuth(mAuthSource, "", "", sliderReqBean);
                }
            }

            @Override
            public void onBack() {
            }

        });
        LoginEventManager.addEventCallback(mSimpleLoginEventCallback);
    }

    /**
     * 请求授权
     */
    private void requestAuth(String authSource, String imageCodeStr, String imageCodeUrl, SliderCodeReqBean sliderCodeReqBean) {
        isRequest = true;
        // Read from global settings at call time; an empty value is only logged, and the request
        // is still sent with it.
        String sessionId = LoginSettings.sessionId;
        if (TextUtils.isEmpty(sessionId)) {
            LOGGER.d(TAG, "requestAuth:appId is null");
        }
        LOGGER.d(TAG, "requestAuth: start");
        cancelRequest();
        request = CodeRequester.requestAuth(sessionId, authSource, imageCodeStr, imageCodeUrl,sliderCodeReqBean, new RequestCallback<PassportCommonBean>() {
            @Override
            public void onSuccess(PassportCommonBean authInfoBean) {
                if (authInfoBean.isSucc()) {
                    String msg = authInfoBean.getMsg();
                    // An empty success message falls back to the -136 text; failures below fall
                    // back to -135.
                    if (TextUtils.isEmpty(msg)) {
                        msg = ErrorCode.getErrorMsg(-136);
                    }
                    // The dispatch happens whether or not the activity is alive; only the UI
                    // action needs a valid activity.
                    LoginResultDispatcher.dispatchLoginResult(27, true, msg,
                            LoginSDKBeanParser.getLoginSDKBean(authInfoBean, null));
                    if (activityValid()) {
                        callActionWith(ACTION_KEY_AUTH, new Pair<>(true, authInfoBean));
                    }
                } else {
                    if (TextUtils.isEmpty(authInfoBean.getMsg())) {
                        // The fallback is written into the bean itself, so the UI pair also
                        // carries the filled-in message.
                        authInfoBean.setMsg(ErrorCode.getErrorMsg(-135));
                    }
                    LoginResultDispatcher.dispatchLoginResult(27, false, authInfoBean.getMsg(),
                            LoginSDKBeanParser.getLoginSDKBean(authInfoBean, null));
                    if (activityValid()) {
                        callActionWith(ACTION_KEY_AUTH, new Pair<>(false, authInfoBean));
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                if (e != null) {
                    String msg = e.getMessage();
                    LOGGER.d(TAG, "onRequestException:" + msg);
                }
                String errorMsg = ErrorCode.getErrorMsg(-135);
                // The error becomes a -135 bean so the dispatcher always gets a bean, while the UI
                // pair carries null.
                PassportCommonBean passportCommonBean = new PassportCommonBean();
                passportCommonBean.setCode(-135);
                passportCommonBean.setMsg(errorMsg);
                LoginResultDispatcher.dispatchLoginResult(27, false, errorMsg,
                        LoginSDKBeanParser.getLoginSDKBean(passportCommonBean, null));
                if (activityValid()) {
                    callActionWith(ACTION_KEY_AUTH, new Pair<>(false, null));
                }
            }
        }).execute();
    }

    private LoginEventCallback mSimpleLoginEventCallback = new LoginEventCallback() {
        @Override
        public void onWebAuthFinished(boolean success, String msg, PassportCommonBean webAuthBean) {
            // Dispatches only while a request from this presenter is outstanding, then clears the
            // flag so a repeated event is not dispatched again.
            if(isRequest){
                if (webAuthBean == null) {
                    // Only when no bean arrives, one is built: success gives code 0 with the -136
                    // message, failure gives -135; the incoming msg is replaced only in this case.
                    webAuthBean = new PassportCommonBean();
                    if (success) {
                        webAuthBean.setCode(0);
                        msg = ErrorCode.getErrorMsg(-136);
                        webAuthBean.setMsg(msg);
                    } else {
                        webAuthBean.setCode(-135);
                        msg = ErrorCode.getErrorMsg(-135);
                        webAuthBean.setMsg(msg);
                    }
                }
                LoginResultDispatcher.dispatchLoginResult(27, success, msg,
                        LoginSDKBeanParser.getLoginSDKBean(webAuthBean, null));
                isRequest = false;
            } else {
                LOGGER.d(TAG, "onWebAuthFinished isRequest is false");
            }
            // Unlike the dispatch above, the UI action fires even when isRequest is false and
            // without an activity check.
            callActionWith(ACTION_KEY_AUTH, new Pair<>(success, webAuthBean));
        }

        @Override
        public void onWebPageClose(boolean success, String msg, PassportCommonBean webAuthBean) {
            if(isRequest){
                // A closed page counts as failure with the -137 message even if success is true; a
                // supplied bean passes through unchanged, but the dispatched message is still the
                // -137 one.
                String errorMsg = ErrorCode.getErrorMsg(-137);
                if (webAuthBean == null) {
                    webAuthBean = new PassportCommonBean();
                    webAuthBean.setCode(-137);
                    webAuthBean.setMsg(errorMsg);
                }
                LoginResultDispatcher.dispatchLoginResult(27, false, errorMsg,
                        LoginSDKBeanParser.getLoginSDKBean(webAuthBean, null));
                isRequest = false;
            } else {
                LOGGER.d(TAG, "onWebPageBack isRequest is false");
            }
            // The UI always receives false here, whatever success was passed in.
            callActionWith(ACTION_KEY_AUTH, new Pair<>(false, webAuthBean));
        }
    };

    /**
     * 取消请求
     */
    public void cancelRequest() {
        if (request != null) {
            LOGGER.d(TAG, "cancelLoginRequest: request is not null");
            request.cancel();
        } else {
            LOGGER.d(TAG, "cancelLoginRequest: request is  null");
        }
    }

    public void addRequestAuthAction(UIAction<Pair<Boolean, PassportCommonBean>> action) {
        addActionWith(ACTION_KEY_AUTH, action);
    }

    public void requestAuth(String authSource) {
        // Saves the source for verification retries; event 10189 is reported after the request has
        // started.
        this.mAuthSource = authSource;
        requestAuth(authSource,"", "", null);
        ReportManager.report(10189L);
    }

    @Override
    public void detach() {
        super.detach();
        // Removing the event callback stops web events from reaching this presenter after detach.
        LoginEventManager.removeEventCallback(mSimpleLoginEventCallback);
    }
}
