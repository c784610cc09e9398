package com.dortefen.loginsdk.internal;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.QQAuthInfoBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.thirdapi.qqauth.IQQAuthCallback;
import com.dortefen.loginsdk.thirdapi.qqauth.QQAuthClient;
import com.dortefen.loginsdk.thirdapi.weiboauth.IWeiboAuth;
import com.dortefen.loginsdk.thirdapi.weiboauth.WeiboAuthInfoBean;
import com.dortefen.loginsdk.thirdapi.weiboauth.WeiboSignInAuth;
import com.dortefen.loginsdk.utils.prefs.AccountPrefs;
import com.dortefen.loginsdk.wxapi.WXCallbackEntryActivity;

/**
 * 无界面的三方登录：按 operate 取得授权（Request 的 WX_LOGIN_NO_UI、QQ_LOGIN_NO_UI、WB_LOGIN_NO_UI），再以授权结果经 UserCenter 登录。
 * 微信的授权码由 WXCallbackEntryActivity 存入 AccountPrefs，页面回到前台时读取。每次结果只回调一次
 */
public class LoginDelegate {

    private static final String TAG = "LoginDelegate";
    private static final int REQUEST_CODE_WX = 11;
    /** 授权结果码：成功 */
    private static final int AUTH_OK = 0;

    private final Activity mActivity;
    private LoginStateListener mListener;
    private boolean mWaitingWx;

    private final UserCenter.DoRequestListener mLoginListener = new UserCenter.DoRequestListener() {
        @Override
        public void doRequestSuccess(PassportCommonBean bean) {
            LoginStateListener listener = take();
            if (listener != null) {
                listener.onLoginSuccess();
            }
        }

        @Override
        public void doRequestWrong(PassportCommonBean bean) {
            failed();
        }

        @Override
        public void doRequestWithException(Exception e) {
            failed();
        }
    };

    public LoginDelegate(Activity activity) {
        mActivity = activity;
    }

    public void startLogin(Request request, LoginStateListener listener) {
        mListener = listener;
        int operate = request != null ? request.getOperate() : -1;
        switch (operate) {
            case Request.WX_LOGIN_NO_UI:
                AccountPrefs.setWxAuthFinished(false);
                AccountPrefs.setWxAuthCode("");
                mWaitingWx = WXCallbackEntryActivity.launch(mActivity, REQUEST_CODE_WX);
                if (!mWaitingWx) {
                    failed();
                }
                break;
            case Request.QQ_LOGIN_NO_UI:
                QQAuthClient.getAuthInfo(new IQQAuthCallback() {
                    @Override
                    public void onAuthFinished(int code, String msg, QQAuthInfoBean bean) {
                        if (code == AUTH_OK && bean != null && !TextUtils.isEmpty(bean.getAccess_token())) {
                            login("QQ", bean.getAccess_token(), "", bean.getOpenId());
                        } else {
                            LOGGER.d(TAG, "qq auth: " + code + " " + msg);
                            failed();
                        }
                    }
                });
                break;
            case Request.WB_LOGIN_NO_UI:
                WeiboSignInAuth.authorize(new IWeiboAuth.IWeiboAuthCalback() {
                    @Override
                    public void onWeiBoAuthFinished(int code, String msg, WeiboAuthInfoBean bean) {
                        if (code == AUTH_OK && bean != null && !TextUtils.isEmpty(bean.getToken())) {
                            login("SINA", bean.getToken(), bean.getRefreshToken(), bean.getUid());
                        } else {
                            LOGGER.d(TAG, "weibo auth: " + code + " " + msg);
                            failed();
                        }
                    }
                });
                break;
            default:
                failed();
                break;
        }
    }

    private void login(String thirdType, String accessToken, String refreshToken, String openId) {
        UserCenter.getUserInstance().addLoginRequestListener(mLoginListener);
        UserCenter.getUserInstance().loginByQQSINA(thirdType, accessToken, refreshToken, openId, "");
    }

    public void onResume() {
        checkWxAuth();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_WX) {
            checkWxAuth();
        }
    }

    /**
     * 微信授权结束（AccountPrefs 的 finished 标记）后：有授权码则登录，空码为用户取消
     */
    private void checkWxAuth() {
        if (!mWaitingWx || !AccountPrefs.isWxAuthFinished()) {
            return;
        }
        mWaitingWx = false;
        String code = AccountPrefs.getWxAuthCode();
        if (TextUtils.isEmpty(code)) {
            LoginStateListener listener = take();
            if (listener != null) {
                listener.onLoginCanceled();
            }
            return;
        }
        UserCenter.getUserInstance().addLoginRequestListener(mLoginListener);
        UserCenter.getUserInstance().loginByWX(code, "0");
    }

    private void failed() {
        LoginStateListener listener = take();
        if (listener != null) {
            listener.onLoginFailed();
        }
    }

    private LoginStateListener take() {
        UserCenter.getUserInstance().removeLoginRequestListener(mLoginListener);
        LoginStateListener listener = mListener;
        mListener = null;
        return listener;
    }

    public void onDestroy() {
        take();
        mWaitingWx = false;
    }

    public interface LoginStateListener {
        void onLoginSuccess();

        void onLoginFailed();

        void onLoginCanceled();
    }
}
