package com.dortefen.loginsdk.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.QQAuthInfoBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.service.WeakHandler;
import com.dortefen.loginsdk.thirdapi.qqauth.IQQAuthCallback;
import com.dortefen.loginsdk.thirdapi.qqauth.QQAuthClient;
import com.dortefen.loginsdk.thirdapi.weiboauth.IWeiboAuth;
import com.dortefen.loginsdk.thirdapi.weiboauth.WeiboAuthInfoBean;
import com.dortefen.loginsdk.thirdapi.weiboauth.WeiboSignInAuth;

/**
 * 三方账号（微信、QQ、微博）的登录与绑定：先取授权，再经 UserCenter 请求，结果以消息发给页面的 handler：
 * 1001 成功、1002 服务端拒绝（obj 为 bean）、1005 取消授权、1006 授权失败或请求异常
 */
public class SsoLoginController {

    private static final String TAG = "SsoLoginController";
    public static final int MSG_SUCCESS = 1001;
    public static final int MSG_FAILED = 1002;
    public static final int MSG_CANCELED = 1005;
    public static final int MSG_ERROR = 1006;
    /** 授权结果码：成功 */
    private static final int AUTH_OK = 0;
    private static final String BIND_TYPE = "0";

    private final WeakHandler mHandler;

    private final UserCenter.DoRequestListener mListener = new UserCenter.DoRequestListener() {
        @Override
        public void doRequestSuccess(PassportCommonBean bean) {
            send(MSG_SUCCESS, bean);
        }

        @Override
        public void doRequestWrong(PassportCommonBean bean) {
            send(MSG_FAILED, bean);
        }

        @Override
        public void doRequestWithException(Exception e) {
            send(MSG_ERROR, null);
        }
    };

    public SsoLoginController(Activity activity, WeakHandler handler) {
        mHandler = handler;
    }

    public void loginWithQQ() {
        qqAuth(false);
    }

    public void bindWithQQ() {
        qqAuth(true);
    }

    public void loginWithSina() {
        sinaAuth(false);
    }

    public void bindWithSina() {
        sinaAuth(true);
    }

    /**
     * @param type "login" 登录，"bind" 绑定到当前账号
     */
    public void loginWithWeixin(String code, String type) {
        UserCenter userCenter = UserCenter.getUserInstance();
        userCenter.addLoginRequestListener(mListener);
        if ("bind".equals(type)) {
            userCenter.bindByWX(code, BIND_TYPE);
        } else {
            userCenter.loginByWX(code, BIND_TYPE);
        }
    }

    private void qqAuth(final boolean bind) {
        QQAuthClient.getAuthInfo(new IQQAuthCallback() {
            @Override
            public void onAuthFinished(int code, String msg, QQAuthInfoBean bean) {
                if (code == AUTH_OK && bean != null && !TextUtils.isEmpty(bean.getAccess_token())) {
                    request(bind, "QQ", bean.getAccess_token(), "", bean.getOpenId());
                } else {
                    authFailed("qq", code, msg);
                }
            }
        });
    }

    private void sinaAuth(final boolean bind) {
        WeiboSignInAuth.authorize(new IWeiboAuth.IWeiboAuthCalback() {
            @Override
            public void onWeiBoAuthFinished(int code, String msg, WeiboAuthInfoBean bean) {
                if (code == AUTH_OK && bean != null && !TextUtils.isEmpty(bean.getToken())) {
                    request(bind, "SINA", bean.getToken(), bean.getRefreshToken(), bean.getUid());
                } else {
                    authFailed("sina", code, msg);
                }
            }
        });
    }

    private void request(boolean bind, String thirdType, String accessToken, String refreshToken, String openId) {
        UserCenter userCenter = UserCenter.getUserInstance();
        userCenter.addLoginRequestListener(mListener);
        if (bind) {
            userCenter.bindByQQSina(thirdType, accessToken, refreshToken, openId, "", BIND_TYPE);
        } else {
            userCenter.loginByQQSINA(thirdType, accessToken, refreshToken, openId, "");
        }
    }

    private void authFailed(String plat, int code, String msg) {
        LOGGER.d(TAG, plat + " auth: " + code + " " + msg);
        send(MSG_ERROR, null);
    }

    private void send(int what, PassportCommonBean bean) {
        UserCenter.getUserInstance().removeLoginRequestListener(mListener);
        if (mHandler != null) {
            Message message = Message.obtain();
            message.what = what;
            message.obj = bean;
            mHandler.sendMessage(message);
        }
    }

    /**
     * 授权由注入的三方模块在其页面内完成，结果已经回调；这里只记下返回的页面结果
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LOGGER.d(TAG, "onActivityResult: " + requestCode + ", " + resultCode);
    }

    /**
     * 不再等待进行中的请求
     */
    public void cancelBindTask() {
        UserCenter.getUserInstance().removeLoginRequestListener(mListener);
    }

    /**
     * 本类不弹框：授权页面由三方模块显示
     */
    public void dismissDialogs() {
    }

    public void clearListeners(Context context) {
        UserCenter.getUserInstance().removeLoginRequestListener(mListener);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
