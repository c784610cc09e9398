package com.dortefen.loginsdk.internal;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.LoginSDKBean;
import com.dortefen.loginsdk.views.base.RequestLoadingView;

/**
 * 登录完成后关闭登录页：复原加载视图，请求里指定了登录后页面（LOGIN_FINISH_JUMP）时先打开它
 */
class LoginFinisher {

    private final Activity activity;
    private final RequestLoadingView loadingView;
    private final Request request;
    private final LoginSDKBean bean;

    LoginFinisher(Activity activity, RequestLoadingView loadingView, Request request, LoginSDKBean bean) {
        this.activity = activity;
        this.loadingView = loadingView;
        this.request = request;
        this.bean = bean;
    }

    void finishWithJump() {
        if (loadingView != null) {
            loadingView.stateToNormal();
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String jump = request != null && request.getParams() != null
                ? request.getParams().getString(LoginParamsKey.LOGIN_FINISH_JUMP) : null;
        if (!TextUtils.isEmpty(jump)) {
            try {
                activity.startActivity(new Intent(activity, Class.forName(jump)));
            } catch (Exception e) {
                LOGGER.log("login finish jump failed:" + jump, e);
            }
        }
        activity.finish();
    }
}
