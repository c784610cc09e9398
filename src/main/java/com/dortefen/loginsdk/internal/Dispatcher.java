/*
 * Routes login SDK requests to screens and sends their results back to the host. dispatch turns a
 * Request's operate code into an Intent through IntentFactory and starts it, and requestFromIntent
 * rebuilds a Request from an intent's "request" extra. Results go the other way: each notify
 * method reads the callbacks registered in LoginClient, which are held as weak references, and
 * calls the LoginCallback method that matches the event. dismissUi closes a screen either at once
 * or after DISMISS_DELAY_MS.
 */
package com.dortefen.loginsdk.internal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;

import com.dortefen.loginsdk.external.LoginCallback;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.LoginBeanFactory;
import com.dortefen.loginsdk.model.LoginSDKBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.views.base.RequestLoadingView;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 登录请求分发器
 */
public class Dispatcher {
    /**
     * These are the event types passed as the type argument of notifyCallback. Each one that has a
     * case in its switch maps to exactly one LoginCallback method.
     */
    public static final int LOGIN = 0;
    public static final int LOGOUT = 1;
    public static final int CHECK_PPU = 2;
    public static final int BIND_PHONE = 3;
    public static final int UNBIND_PHONE = 4;
    public static final int FETCH_USER_INFO = 5;
    public static final int RESET_PASSWORD = 7;
    public static final int SOCIAL_ACCOUNT_BOUND = 8;
    public static final int CANCELLED = 9;
    public static final int QQ_AUTH = 10;
    public static final int WX_LOGIN = 11;
    public static final int FACE_UPLOADED = 12;
    public static final int SOCIAL_BIND = 13;
    public static final int THIRD_INFO_AUTH = 14;
    public static final int UNBIND_THIRD = 15;
    public static final int WX_AUTH_UPLOADED = 16;
    public static final int PAGE_FINISHED = 17;
    /**
     * web密码更改回调
     */
    public static final int WEB_RESET_PASSWORD = 18;

    /**
     * 指纹取消验证回调
     */
    public static final int FINGER_CANCEL_VERIFY = 19;
    /**
     * 指纹验证回调
     */
    public static final int FINGER_VERIFY = 20;
    /**
     * 无账号动态登录完成回调
     */
    public static final int OFF_ACCOUNT_FINISHED = 21;
    /**
     * 网页版编辑密码回调
     */
    public static final int WEB_SET_PASSWORD = 22;

    public static final int THIRD_LOGIN_BIND = 23;

    /**
     * DismissTimer uses this value as both the total time and the tick interval, so its onFinish
     * fires once, about one second after start.
     */
    public static final long DISMISS_DELAY_MS = 1000L;

    /**
     * With SOURCE retention and no list of allowed values, this annotation only marks int
     * parameters as event types. Any int still compiles.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.METHOD})
    public @interface Code {
    }

    /**
     * 根据请求内容统一调用各个activity
     *
     * @param context 逻辑由哪个context执行
     * @param request 请求对象
     * @return 是否已成功执行对应逻辑
     */
    public static boolean dispatch(Context context, Request request) {
        // The result is true only when startActivity returned without throwing, or when the
        // WX_LOGIN early return below is taken.
        boolean ret = false;

        if (request == null) {
            LOGGER.log("dispatcher -- invoke: request == null");
        } else {
            // The intent is built before the WX_LOGIN check, so the "not supported" log in
            // buildIntent can still appear when that check returns early.
            Intent intent = buildIntent(context, request);

            LOGGER.log("dispatcher -- invoke: requset = " + request.toString());

            // When the operate code is WX_LOGIN and AccountPrefs reports both isFsigninEnabled and
            // isFsignin, the method reports success without starting any screen.
            if (request.getOperate() == Dispatcher.WX_LOGIN) {
                boolean isFsignin = com.dortefen.loginsdk.utils.prefs.AccountPrefs.isFsignin();
                if (com.dortefen.loginsdk.utils.prefs.AccountPrefs.isFsigninEnabled() && isFsignin) {
                    return true;
                }
            }

            // An operate code with no case in buildIntent yields a null intent here, and dispatch
            // returns false.
            if (intent != null) {
                // Failures from startActivity, such as ActivityNotFoundException, are logged and
                // leave the result false rather than propagating.
                try {
                    context.startActivity(intent);
                    ret = true;
                } catch (Exception e) {
                    LOGGER.log("调起内部activity发生异常：", e);
                }
            }
        }

        return ret;
    }

    /**
     * Several operate codes share one IntentFactory method, for example 6, 9, 10 and 12 all go to
     * socialBindIntent. Codes without a case, such as 0, 4, 7, 8, 13, 26, 27, 30, 32 or anything
     * above 33, produce null.
     */
    @SuppressLint("SwitchIntDef")
    private static Intent buildIntent(Context context, Request request) {
        // 根据请求的操作类型决定由哪个界面创建intent
        Intent intent;
        switch (request.getOperate()) {
            case 1:
                intent = IntentFactory.loginIntent(context, request);
                break;
            case 2:
                intent = IntentFactory.registerIntent(context, request);
                break;
            case 3:
                intent = IntentFactory.bindWebIntent(context, request);
                break;
            case 5:
                intent = IntentFactory.bindWebIntent(context, request);
                break;
            case 6:
            case 9:
            case 10:
            case 12:
                intent = IntentFactory.socialBindIntent(context, request);
                break;
            case 11:
                intent = IntentFactory.wxBindOrThirdLoginIntent(context, request);
                break;
            case 14:
                intent = IntentFactory.thirdInfoAuthIntent(context, request);
                break;
            case 15:
            case 16:
                intent = IntentFactory.phoneFragmentIntent(context, request);
                break;
            case 17:
            case 18:
            case 19:
                intent = IntentFactory.thirdLoginNoUiIntent(context, request);
                break;
            case 20:
                intent = IntentFactory.retrievePasswordIntent(context, request);
                break;
            case 21:
                intent = IntentFactory.dynamicLoginIntent(context, request);
                break;
            case 22:
                intent = IntentFactory.webIntent(context, request);
                break;
            case 23:
                intent = IntentFactory.accountListIntent(context, request);
                break;
            case 24:
            case 25:
                intent = IntentFactory.offAccountIntent(context, request);
                break;
            case 28:
            case 29:
                intent = IntentFactory.thirdLoginIntent(context, request);
                break;
            case 31:
                intent = IntentFactory.validatePhoneIntent(context, request);
                break;
            case 33:
                intent = IntentFactory.gatewayLoginIntent(context, request);
                break;
            default:
                intent = null;
                break;
        }

        if (intent == null) {
            LOGGER.log("Request no supported yet:@" + request.toString());
        } else {
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK,
            // and EXCLUDE_FROM_RECENTS keeps that new task out of the recents list. setFlags
            // replaces any flags IntentFactory had already set.
            if (!(context instanceof Activity)) {
                int newFlags = Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS;
                intent.setFlags(newFlags);
            }

            // Caller flags are OR-ed in after the step above, so they add to it and are not
            // overwritten. With a non-Activity context and FLAG_ACTIVITY_CLEAR_TOP, the result is
            // NEW_TASK | EXCLUDE_FROM_RECENTS | CLEAR_TOP. The default of 0 adds nothing.
            int flags = request.getParams().getInt(LoginParamsKey.INTENT_FLAGS, 0);
            if (flags != 0) {
                intent.addFlags(flags);
            }
        }

        return intent;
    }

    /**
     * 由Intent重新创建分发器内部的{@code Request}对象
     *
     * @param intent 包含{@code Request}的
     * @return 返回非空的{@code Request}对象
     */
    public static Request requestFromIntent(Intent intent) {
        // A null intent or a failed unparcel throws inside the try and is logged. Either way it
        // falls through to the default below, so callers always get a non-null Request.
        Request request = null;
        try {
            request = intent.getParcelableExtra("request");
        } catch (Exception e) {
            LOGGER.log("get Request from intent failed,", e);
        }

        if (request == null) {
            LOGGER.log("Illegal request found, create default request for safety");
            // The fallback request carries operate code 1, which buildIntent maps to loginIntent.
            request = new Request.Builder().setOperate(1).create();
        }
        return request;
    }

    /**
     * 通知登录事件的处理结果
     *
     * @param type    表示事件类型，具体见{@link Code}
     * @param success 表示结果是否为成功
     * @param msg     结果关联的描述
     * @deprecated 使用{@link #notifyCallback(int, boolean, String, LoginSDKBean)}
     */
    @UiThread
    @Deprecated
    public static void notifyCallback(@Code int type, boolean success, String msg) {
        // Callbacks whose methods take a bean receive null through this overload.
        notifyCallback(type, success, msg, null);
    }

    /**
     * 通知登录事件的处理结果
     *
     * @param type    表示事件类型，具体见{@link Code}
     * @param success 表示结果是否为成功
     * @param msg     结果关联的描述
     * @param bean    事件关联的数据对象
     */
    @UiThread
    @SuppressLint("SwitchIntDef")
    public static void notifyCallback(@Code int type, boolean success, String msg, LoginSDKBean bean) {
        LOGGER.log("notifyCallback:type=" + type + ",success=" + success + ",msg=" + msg);
        // Each live callback is notified in array order. Null slots and references whose callback
        // has been collected are skipped.
        WeakReference<LoginCallback>[] references = LoginClient.getRegisteredCallback();
        if (references != null && references.length != 0) {
            LoginCallback callback;
            for (WeakReference<LoginCallback> callbackWeakReference : references) {
                if (callbackWeakReference != null && callbackWeakReference.get() != null) {
                    callback = callbackWeakReference.get();
                    // Types with no case here, namely CANCELLED, WX_LOGIN, SOCIAL_BIND,
                    // THIRD_INFO_AUTH and PAGE_FINISHED, reach no callback method; only the log
                    // line above is written for them. The bean is forwarded only by the LOGIN,
                    // CHECK_PPU and FETCH_USER_INFO methods.
                    switch (type) {
                        case LOGIN:
                            callback.onLogin58Finished(success, msg, bean);
                            break;
                        case LOGOUT:
                            callback.onLogoutFinished(success, msg);
                            break;
                        case CHECK_PPU:
                            callback.onCheckPPUFinished(success, msg, bean);
                            break;
                        case BIND_PHONE:
                            callback.onBindPhoneFinished(success, msg);
                            break;
                        case UNBIND_PHONE:
                            callback.onUnBindPhoneFinished(success, msg);
                            break;
                        case FETCH_USER_INFO:
                            callback.onFetchUserInfoFinished(success, msg, bean);
                            break;
                        case RESET_PASSWORD:
                            callback.onResetPasswordFinished(success, msg);
                            break;
                        case SOCIAL_ACCOUNT_BOUND:
                            callback.onSocialAccountBound(success, msg);
                            break;
                        case QQ_AUTH:
                            callback.onQQAuthCallback(success, msg);
                            break;
                        case FACE_UPLOADED:
                            callback.onFaceUploaded(success, msg);
                            break;
                        case UNBIND_THIRD:
                            callback.onUnbindThird(success, msg);
                            break;
                        case WX_AUTH_UPLOADED:
                            callback.onWXAuthUploaded(success, msg);
                            break;
                        case WEB_RESET_PASSWORD:
                            callback.onWebResetPasswordFinished(success, msg);
                            break;
                        case THIRD_LOGIN_BIND:
                            callback.onThirdLoginBindFinished(success, msg);
                            break;
                        case FINGER_CANCEL_VERIFY:
                            callback.onFingerCancelVerify(success, msg);
                            break;
                        case FINGER_VERIFY:
                            callback.onFingerVerify(success, msg);
                            break;
                        case OFF_ACCOUNT_FINISHED:
                            callback.onOffAccountFinished(success, msg);
                            break;
                        case WEB_SET_PASSWORD:
                            callback.onWebSetPasswordFinished(success, msg);
                            break;
                    }
                }
            }
        } else {
            // A null or empty callback array means nothing is notified, and only this hint is
            // logged.
            LOGGER.log("no registered callback can be found, " +
                    "please make use you've registered SimpleLoginCallback before LoginClient.launch");
        }
    }

    /**
     * 根据请求参数决定结束这个界面的时机
     */
    @CheckResult
    public static CountDownTimer dismissUi(Activity activity, LoginSDKBean baseBean, Request request, RequestLoadingView... viewList) {
        // Only the first view in viewList is used, and an empty list gives LoginFinisher a null
        // view. When the wait flag is set, the returned timer is already running and lets the
        // caller cancel it. Otherwise finishWithJump runs before returning and the result is null.
        CountDownTimer countDown = null;
        RequestLoadingView view = null;
        if (viewList.length > 0) {
            view = viewList[0];
        }
        LoginFinisher dismisser = new LoginFinisher(activity, view, request, baseBean);
        // This flag defaults to false, so a request that does not set it finishes immediately.
        if (request.getParams().getBoolean(LoginParamsKey.IS_WAIT_SECONDS_BEFORE_FINISH_UI, false)) {
            LOGGER.log("dismiss ui after one second");
            countDown = new DismissTimer(dismisser);
            countDown.start();
        } else {
            dismisser.finishWithJump();
        }

        return countDown;
    }

    /**
     * Holds the LoginFinisher, and through it the activity, until the single onFinish call after
     * DISMISS_DELAY_MS.
     */
    private static class DismissTimer extends CountDownTimer {
        LoginFinisher loadingDismisser;

        /**
         * 带有延迟的计时Ui关闭
         */
        public DismissTimer(LoginFinisher loadingDismisser) {
            super(DISMISS_DELAY_MS, DISMISS_DELAY_MS);
            this.loadingDismisser = loadingDismisser;
        }

        /**
         * No per-tick work is done; only onFinish matters.
         */
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            loadingDismisser.finishWithJump();
        }
    }

    /**
     * 登录成功，通知回调
     */
    @UiThread
    public static LoginSDKBean notifyLoginSuccess(Context context, String loginedPPu, Request request) {
        LOGGER.log("login success:" + request.toString());
        // User info is read from UserCenter through the application context and combined with the
        // request into the bean that all callbacks receive.
        LoginSDKBean baseBean = LoginBeanFactory.fromLoginData(UserCenter.getUserInstance(context.getApplicationContext()).getUserInfo(), request);
        // The logged-in PPU string travels in the msg slot of the LOGIN callback.
        notifyCallback(Dispatcher.LOGIN, true, loginedPPu, baseBean);
        // Returns the same bean instance that was handed to the callbacks.
        return baseBean;
    }

    /**
     * 登陆失败回调。
     */
    @UiThread
    public static void notifyLoginFailed(String msg, Request request) {
        // Failure is reported as a LOGIN event with a null bean, whereas notifyLoginCancelled
        // attaches a bean from createCodeErrorBean.
        notifyCallback(Dispatcher.LOGIN, false, msg, null);
    }

    /**
     * 登录取消，通知回调
     */
    @UiThread
    public static void notifyLoginCancelled(String msg, Request request) {
        LOGGER.log("login cancelled:" + request.toString());
        // Cancellation shares the LOGIN type and success=false with failure; only the attached
        // error bean differs.
        notifyCallback(Dispatcher.LOGIN, false, msg, LoginBeanFactory.createCodeErrorBean(msg, request));
    }

    /**
     * web界面加载完毕回调
     */
    @UiThread
    public static void notifyPageFinished(String msg, Request request) {
        LOGGER.log("page finished:" + request.toString());
        // Uses PAGE_FINISHED with success=false and an error bean built the same way as for
        // cancellation.
        notifyCallback(Dispatcher.PAGE_FINISHED, false, msg, LoginBeanFactory.createCodeErrorBean(msg, request));
    }

    /**
     * 对一些无关紧要的异常，进行处理，主要是打印日志，将不处理的信息上报。
     */
    public static void notifyInstantError(@NonNull String msg, @NonNull Request request) {
        // Forwards with no throwable and no extra log arguments, so callbacks receive null for
        // both.
        notifyInstantError(msg, request, null, null);
    }

    public static void notifyInstantError(@NonNull String msg, @NonNull Request request, @Nullable Throwable t, @Nullable Map<String, Object> logArgs) {
        LOGGER.log("notify instantError:" + msg + "|" + request.toString(), t);
        WeakReference<LoginCallback>[] references = LoginClient.getRegisteredCallback();
        if (references != null && references.length != 0) {
            LoginCallback callback;
            for (int i = 0, referencesLength = references.length; i < referencesLength; i++) {
                WeakReference<LoginCallback> callbackWeakReference = references[i];
                if (callbackWeakReference != null && callbackWeakReference.get() != null) {
                    callback = callbackWeakReference.get();
                    // Callbacks receive the request's operate code instead of an event type, and t
                    // and logArgs are passed on as given, possibly null.
                    callback.onInstantErrorLog(request.getOperate(), msg, t, logArgs);
                }
            }
        } else {
            LOGGER.log("no registered callback can be found, " +
                    "please make use you've registered SimpleLoginCallback before LoginClient.launch");
        }
    }

    /**
     * 通知短信验证码发送完成的回调。
     */
    @UiThread
    public static void notifySmsCodeSent(boolean success, String msg, int code, String step) {
        LOGGER.log("notifySMSCodeSent:" + success + "|" + msg + "|" + step);
        WeakReference<LoginCallback>[] references = LoginClient.getRegisteredCallback();
        if (references != null && references.length != 0) {
            LoginCallback callback;
            for (int i = 0, referencesLength = references.length; i < referencesLength; i++) {
                WeakReference<LoginCallback> callbackWeakReference = references[i];
                if (callbackWeakReference != null && callbackWeakReference.get() != null) {
                    callback = callbackWeakReference.get();
                    // The code and step values pass through unchanged, and the same
                    // callback-lookup and skip rules as notifyCallback apply.
                    callback.onSMSCodeSendFinished(success, msg, code, step);
                }
            }
        } else {
            LOGGER.log("no registered callback can be found, " +
                    "please make use you've registered SimpleLoginCallback before LoginClient.launch");
        }
    }
}
