/*
 * Runs an account-and-password login. The public entry stores the credentials, registers mListener
 * with the shared UserCenter instance and starts loginByWuba. If verification is required, the
 * image or slider callbacks resend the stored credentials with the code; dismissing the dialog
 * raises action key 11 instead. mListener handles success, exception and server failure. In each
 * case it settles on a Request, using a mocked one when needed, and while the activity is valid it
 * notifies the UI on action key 10 and forwards the result to LoginResultDispatcher. detach and
 * onExit unregister the listener, and onExit also dispatches a cancel.
 */
package com.dortefen.loginsdk.login;

import android.app.Activity;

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

/**
 * @description 账号密码登录
 */
public class AccountLoginPresenter extends LoginRxBasePresenter {
    /**
     * Action key raised when the user dismisses, backs out of, or fails the image or slider
     * verification; addImageCodeCancelAction binds a UI handler to it.
     */
    protected final int ACTION_KEY_IMAGE_CODE_ALERT_CANCELLED = 11;
    /**
     * Credentials are kept so the verification callbacks can resend the same login with a code
     * attached; every login call overwrites them.
     */
    private String mUserName;
    private String mPassword;
    /**
     * All three result callbacks check this; when true they skip the UI action and the result
     * dispatch. The public login entry resets it to false.
     */
    private boolean isAllowDestoryCallbak = false;
    private final String TAG = "AccountLoginPresenter";

    public AccountLoginPresenter(final Activity activity) {
        super();
        setActivity(activity);
        // 添加图形验证码被替换的回调的操作
        mLoginImageVerifyHelper.setOnBtnClickListener(new LoginImageVerifyHelper.OnImageVerifyListener() {
            @Override
            public void onImageDialogLeft(Object code) {
                callActionWith(ACTION_KEY_IMAGE_CODE_ALERT_CANCELLED, "取消验证输入");
            }

            @Override
            public void onImageDialogRight(String imgcode, String imgcodeurl, Object code) {
                // Retries with the typed image code and its URL, reusing the stored credentials
                // and sending no slider data.
                loginWithAccountPassword(mUserName, mPassword, imgcode, imgcodeurl,null);
            }

            @Override
            public void onSliderCodeFinish(int code, SliderCodeReqBean sliderReqBean) {
                // 滑块验证码回调
                if (code == 1) {
                    // Only slider result code 1 resends the login, with empty image fields and the
                    // slider request; any other code is reported as a cancellation on key 11.
                    loginWithAccountPassword(mUserName, mPassword, "", "",sliderReqBean);
                } else {
                    callActionWith(ACTION_KEY_IMAGE_CODE_ALERT_CANCELLED, "取消验证输入");
                }
            }

            @Override
            public void onBack() {
                callActionWith(ACTION_KEY_IMAGE_CODE_ALERT_CANCELLED, "取消验证输入");
            }
        });
    }

    public void addImageCodeCancelAction(UIAction<String> idAction) {
        addActionWith(ACTION_KEY_IMAGE_CODE_ALERT_CANCELLED, idAction);
    }

    /**
     * Result listener is added to UserCenter on each login attempt and removed in detach and
     * onExit.
     */
    UserCenter.DoRequestListener mListener = new UserCenter.DoRequestListener() {

        @Override
        public void doRequestSuccess(PassportCommonBean loginBean) {
            Request request = getLoginRequest();
            // If there is no current request, or its operate value is not 35, a mock with operate
            // 35 is used instead, so the saved login type and the dispatched bean carry 35.
            if (request == null || request.getOperate() != 35) {
                request = mockRequest(35);
            }
            // The login type and client log are written before the activity check, so they are
            // recorded even when the screen is gone.
            LoginPrefs.setLoginType(request.getOperate());
            LoginActionLog.writeClientLog(getActivity(),"loginaccount","entersuc",LoginSettings.appKey);
            if (isAllowDestoryCallbak || !activityValid()) {
                return;
            }
            String msg;
            if (loginBean != null) {
                msg = loginBean.getMsg();
            } else {
                // A null bean still yields a message, taken from error code -109.
                msg = ErrorCode.getErrorMsg(-109);
            }
            // The UI on key 10 receives the mapped data first, then the dispatcher gets result
            // type 0 with the parsed SDK bean.
            callActionWith(10, mapLoginData(true, loginBean));
            LoginResultDispatcher.dispatchLoginResult(0, true, msg,
                    LoginSDKBeanParser.getLoginSDKBean(loginBean, request));
        }

        @Override
        public void doRequestWithException(Exception e) {
            if (!activityValid()) {
                return;
            }
            if (e != null) {
                LOGGER.d(TAG, "doRequestWithException:" + e.getMessage());
            }
            String errorMsg = ErrorCode.getErrorMsg(-108);
            // A network exception becomes a synthetic failure bean with code -108 and its message,
            // so handlers see the same shape as a server failure.
            PassportCommonBean loginBean = new PassportCommonBean();
            loginBean.setCode(-108);
            loginBean.setMsg(errorMsg);
            if (isAllowDestoryCallbak || !activityValid()) {
                return;
            }
            Request request = getLoginRequest();
            if (request == null) {
                // Without a current request, a mock with operate 1 supplies the request for the
                // dispatched bean.
                request = mockRequest(1);
            }
            callActionWith(10, mapLoginData(false, loginBean));
            LoginResultDispatcher.dispatchLoginResult(0, false,
                    errorMsg, LoginSDKBeanParser.getLoginSDKBean(loginBean, request));
        }

        @Override
        public void doRequestWrong(PassportCommonBean loginBean) {
            // 在activity 销毁后就不应该再去响应非取消登录动作
            if (!activityValid()) {
                return;
            }
            checkCode(loginBean);
            Request request = getLoginRequest();
            if (request == null) {
                request = mockRequest(1);
            }
            String msg;
            if (loginBean != null) {
                msg = loginBean.getMsg();
            } else {
                msg = ErrorCode.getErrorMsg(-108);
            }
            // The UI and dispatcher updates are gated, but the failure report below still runs
            // whenever the bean is non-null.
            if (!isAllowDestoryCallbak && activityValid()) {
                callActionWith(10, mapLoginData(false, loginBean));
                LoginResultDispatcher.dispatchLoginResult(0, false, msg,
                        LoginSDKBeanParser.getLoginSDKBean(loginBean, request));
            }

            if (loginBean != null) {
                // The report text joins message and code; for example, message "x" with code 5
                // gives "登录失败：x,code:5".
                LoginResultDispatcher.reportLoginFailure("登录失败：" + loginBean.getMsg() + ",code:" + loginBean.getCode(),
                        request);
            }
        }

    };

    /**
     * 使用账号密码进行登录
     *
     * @param userName 用户名
     * @param password 密码
     */
    public void loginWithAccountPassword(String userName, String password) {
        this.mUserName = userName;
        this.mPassword = password;
        // Clears the flag so the results of this new attempt are delivered.
        isAllowDestoryCallbak = false;
        loginWithAccountPassword(userName, password, "", "", null);
    }

    @Override
    public void detach() {
        super.detach();
        // Unregistering stops a pending login's results from reaching this presenter after the
        // view detaches.
        UserCenter.getUserInstance().removeLoginRequestListener(mListener);
    }

    @Override
    public void onExit() {
        super.onExit();
        UserCenter.getUserInstance().removeLoginRequestListener(mListener);
        // The live request is read only while the activity is valid; otherwise a mock with operate
        // 1 is used.
        Request request = activityValid() ? getLoginRequest() : null;
        if (request == null) {
            request = mockRequest(1);
        }
        String msg = ErrorCode.getErrorMsg(-125);
        // A UserLoginBaseActivity host decides through canCallbackCancelLogin whether the cancel
        // with error -125 is sent; any other activity always sends it.
        if (getActivity() instanceof UserLoginBaseActivity) {
            // 由登录页决定是否回调取消登录
            if (((UserLoginBaseActivity) getActivity()).canCallbackCancelLogin())
                LoginResultDispatcher.dispatchLoginCancel(msg, request);
        } else {
            LoginResultDispatcher.dispatchLoginCancel(msg, request);
        }
    }

    private void loginWithAccountPassword(String userName, String password, String imageCodeStr,
                                          String imageCodeUrl,SliderCodeReqBean sliderCodeReqBean) {
        this.mUserName = userName;
        this.mPassword = password;
        // The listener is registered before the request starts, so it is in place when the request
        // reports back.
        UserCenter.getUserInstance().addLoginRequestListener(mListener);
        UserCenter.getUserInstance().loginByWuba(userName, password, imageCodeStr, imageCodeUrl,sliderCodeReqBean);
    }
}
