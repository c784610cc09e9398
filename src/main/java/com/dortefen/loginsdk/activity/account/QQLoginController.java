package com.dortefen.loginsdk.activity.account;

import android.app.Activity;
import android.content.Intent;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.ContactBean;
import com.dortefen.loginsdk.model.QQAuthInfoBean;
import com.dortefen.loginsdk.thirdapi.qqauth.IQQAuthCallback;
import com.dortefen.loginsdk.thirdapi.qqauth.QQAuthClient;

/**
 * 取 QQ 账号的授权资料（经注入的 QQ 模块 {@link QQAuthClient}），转成 {@link ContactBean} 交给回调
 */
public class QQLoginController {

    private static final String TAG = "QQLoginController";
    /** 授权结果码：成功 */
    private static final int AUTH_OK = 0;

    public QQLoginController(Activity activity) {
    }

    public void startAuth(final LoginCallback callback) {
        QQAuthClient.getAuthInfo(new IQQAuthCallback() {
            @Override
            public void onAuthFinished(int code, String msg, QQAuthInfoBean info) {
                if (code == AUTH_OK && info != null) {
                    ContactBean bean = new ContactBean();
                    bean.setBeta(info.getOpenId());
                    bean.setDelta(info.getNickName());
                    bean.setGamma(info.getHead());
                    callback.onSuccess(bean);
                } else {
                    LOGGER.d(TAG, "qq auth: " + code + " " + msg);
                    callback.onError(code, null);
                }
            }
        });
    }

    /**
     * 授权在注入的 QQ 模块里完成，结果已由 startAuth 的回调送达；这里只记下返回的页面结果
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LOGGER.d(TAG, "onActivityResult: " + requestCode + ", " + resultCode);
    }

    public interface LoginCallback {
        void onSuccess(ContactBean bean);

        void onActivityReady(Activity activity);

        void onError(int errorCode, ContactBean bean);
    }
}
