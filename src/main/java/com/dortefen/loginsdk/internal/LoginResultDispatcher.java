package com.dortefen.loginsdk.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import com.dortefen.loginsdk.auth.bean.ResponseAuthBean;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.LoginSDKBean;
import com.dortefen.loginsdk.model.VerifyMsgBean;
import com.dortefen.loginsdk.views.base.RequestLoadingView;

/**
 * 登录流程的启动与结果分发，页面与 presenter 经由这里调用 {@link Dispatcher}
 */
public final class LoginResultDispatcher {

    private LoginResultDispatcher() {
    }

    /**
     * 按请求启动对应页面，返回是否已启动
     */
    public static boolean dispatch(Context context, Request request) {
        return Dispatcher.dispatch(context, request);
    }

    public static boolean dispatchRequest(Context context, Request request) {
        return Dispatcher.dispatch(context, request);
    }

    public static boolean startRequest(Context context, Request request) {
        return Dispatcher.dispatch(context, request);
    }

    public static boolean handleRequest(Context context, Request request) {
        return Dispatcher.dispatch(context, request);
    }

    public static boolean jumpTo(Context context, Request request) {
        return Dispatcher.dispatch(context, request);
    }

    /**
     * 由 Intent 取回请求，取不到时为打开登录页的默认请求
     */
    public static Request parseRequest(Intent intent) {
        return Dispatcher.requestFromIntent(intent);
    }

    public static Request getRequest(Intent intent) {
        return Dispatcher.requestFromIntent(intent);
    }

    /**
     * 通知已注册的回调，type 为 {@link Dispatcher.Code} 中的事件
     */
    public static void dispatchResult(int type, boolean success, String msg, LoginSDKBean bean) {
        Dispatcher.notifyCallback(type, success, msg, bean);
    }

    public static void dispatchLoginResult(int type, boolean success, String msg, LoginSDKBean bean) {
        Dispatcher.notifyCallback(type, success, msg, bean);
    }

    public static void notifyResult(int type, boolean success, String msg) {
        Dispatcher.notifyCallback(type, success, msg);
    }

    /**
     * 短信验证码发送结果
     */
    public static void dispatchResult(boolean success, String msg, VerifyMsgBean bean) {
        Dispatcher.notifySmsCodeSent(success, msg, bean != null ? bean.getCode() : -1,
                bean != null ? bean.getTokenCode() : null);
    }

    public static void dispatchResult(boolean success, String msg, int code, String tokenCode) {
        Dispatcher.notifySmsCodeSent(success, msg, code, tokenCode);
    }

    public static void dispatchCancel(String msg, Request request) {
        Dispatcher.notifyLoginCancelled(msg, request);
    }

    public static void dispatchLoginCancel(String msg, Request request) {
        Dispatcher.notifyLoginCancelled(msg, request);
    }

    /**
     * 登录失败
     */
    public static void dispatchFailure(String msg, Request request) {
        Dispatcher.notifyLoginFailed(msg, request);
    }

    /**
     * 失败详情只记日志并交给回调的 onInstantErrorLog，不作为登录结果
     */
    public static void dispatchMessage(String msg, Request request) {
        Dispatcher.notifyInstantError(msg, request);
    }

    public static void reportLoginFailure(String msg, Request request) {
        Dispatcher.notifyInstantError(msg, request);
    }

    /**
     * 通知登录成功并返回通知里的数据对象
     */
    public static LoginSDKBean createSuccessBean(Context context, String msg, Request request) {
        return Dispatcher.notifyLoginSuccess(context, msg, request);
    }

    /**
     * 按请求决定关闭页面的时机，返回延时关闭的计时器（立即关闭时为 null）
     */
    public static CountDownTimer startDismissTimer(Activity activity, LoginSDKBean bean, Request request,
                                                   RequestLoadingView... loadingViews) {
        return Dispatcher.dismissUi(activity, bean, request, loadingViews);
    }

    /**
     * 登录成功的页面处理：按请求关闭页面（回调由登录的 presenter 随后通知）
     */
    public static CountDownTimer handleLoginSuccess(Activity activity, LoginSDKBean bean, Request request,
                                                    RequestLoadingView loadingView) {
        return Dispatcher.dismissUi(activity, bean, request, loadingView);
    }

    public static void dispatchAuthCodeResult(boolean success, String msg, ResponseAuthBean bean) {
        LOGGER.log("dispatchAuthCodeResult:" + success + "|" + msg);
        LoginClient.callbackAuthTokenFinished(bean);
    }
}
