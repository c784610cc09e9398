/*
 * Runs a face verification requested by the H5 page. parseParams reads the session id, face type,
 * ext and callback name. handleParams stores them in fields and starts the certify SDK on the
 * Activity. The Activity result comes back later through CommonWebPresenter.onActivityResult into
 * handleResult. On success or failure, the result code goes with the stored order id, face type
 * and ext to PassportRequests.bindWithType off the main thread, and the response JSON is passed to
 * the page's callback. On cancel or error, the callback is called with no arguments. The fields
 * written by storeParams link the two halves, so handleParams must run before handleResult.
 */
package com.dortefen.loginsdk.hybrid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebView;

import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.CertifyItem;
import com.dortefen.certify.ErrorCode;
import com.dortefen.loginsdk.bridge.HybridReceiverRegistry;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.login.PassportRequests;
import com.dortefen.loginsdk.login.WubaSetting;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用于处理 H5 发起的 人脸检测 请求
 */
public class FaceVerifyHandler implements HybridReceiverRegistry.ActionReceiver, CommonWebPresenter.WebResultCallback {
    private final String className = FaceVerifyHandler.class.getName();
    /**
     * The same weak reference the presenter holds; once the Activity is gone, verification is not
     * started.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Holds the page's session id, sent to the SDK as orderId and later to bindWithType.
     */
    private String orderId;
    private String faceType;
    private String ext;
    private String jsCallback;

    /**
     * Only results carrying this request code are handled in handleResult; any other code is
     * ignored.
     */
    public static final int FACE_VERIFY_REQUEST_CODE = 23000;

    @Override
    public Object handleAction(WebView webView, @Nullable JSONObject jsonParams) {
        return parseParams(webView, jsonParams);
    }

    @Override
    public void deliverResult(WebView webView, @Nullable Object params) {
        handleParams(webView, (FaceVerifyParams) params);
    }

    public FaceVerifyHandler(WeakReference<Activity> activityRef) {
        this.activityRef = activityRef;
    }

    public FaceVerifyParams parseParams(WebView webView, @Nullable JSONObject jsonParams) {
        FaceVerifyParams params = new FaceVerifyParams();
        if (jsonParams != null) {
            params.sessionId = jsonParams.optString("sessionid");
            params.faceType = jsonParams.optString("facetype");
            params.ext = jsonParams.optString("ext");
            String callbackName = jsonParams.optString("jscallback");
            // A name that is not a dotted identifier path becomes an empty string, which is still
            // used to build the later javascript: URLs.
            params.jsCallback = callbackName.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*") ? callbackName : "";
        }
        return params;
    }

    public void handleParams(final WebView webView, @Nullable FaceVerifyParams params) {
        if (params != null) {
            // Fields are stored before the SDK starts, because handleResult reads them when the
            // result arrives.
            storeParams(params);
            executeFaceVerify(webView);
        }
    }

    private void storeParams(FaceVerifyParams params) {
        this.orderId = params.sessionId;
        this.faceType = params.faceType;
        this.ext = params.ext;
        this.jsCallback = params.jsCallback;
    }

    private void executeFaceVerify(WebView webView) {
        LOGGER.d("AuthorizeStateActivity", "current auth sdk version is :" + CertifyApp.getVersion());
        try {
            // The ticket is tried first. If it is empty, the PPU bean's value is used, and a null
            // value becomes "" before the SDK is configured.
            String token = UserCenter.getUserInstance(webView.getContext()).getTicket("passport.58.com", "PPU");
            if (TextUtils.isEmpty(token)) {
                token = UserCenter.getUserInstance(webView.getContext()).getPpuBean().getPpu();
            }
            token = token == null ? "" : token;
            // The SDK is configured with the app id, the current user id and the token before each
            // certification.
            CertifyApp.getInstance().config(WubaSetting.FACE_VERIFY_ID, UserCenter.getUserInstance(webView.getContext()).getUserId(), token);

            // Certification starts only while the Activity is alive and not finishing, and only
            // when a face type was given; otherwise nothing runs and the page gets no callback.
            if (activityRef.get() != null && !activityRef.get().isFinishing()) {
                Bundle settings = new Bundle();
                settings.putString("orderId", orderId);
                settings.putString("ext", ext);
                if (!TextUtils.isEmpty(faceType)) {
                    CertifyApp.getInstance().startCertify(activityRef.get(),
                            CertifyItem.value(faceType), settings);
                }
            }
        } catch (Exception e) {
            // Any exception from the user lookups or the SDK ends in an argument-less call, cb().
            LOGGER.d("executeFaceVerify", "error" + e);
            webView.loadUrl("javascript:" + jsCallback + "()");
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleResult(int requestCode, int resultCode, Intent data, final CommonWebPresenter presenter) {
        if (requestCode == FACE_VERIFY_REQUEST_CODE) {
            if (requestCode == FACE_VERIFY_REQUEST_CODE) {
                // Only a cancel skips the server. The success code and every other non-cancel code
                // are sent to bindWithType along with that code.
                if (resultCode == ErrorCode.SUCCESS.getCode()) {
                    requestVerifyResult(presenter, resultCode);
                    LOGGER.d("LOGIN_SDK", "onActivityResult:认证成功");
                } else if (resultCode == ErrorCode.CANCEL.getCode()) {
                    // A cancel calls the page with no arguments, the same as an error.
                    presenter.directLoadUrl("javascript:" + jsCallback + "()");
                    LOGGER.d("LOGIN_SDK", "onActivityResult:认证取消");
                } else {
                    requestVerifyResult(presenter, resultCode);
                    LOGGER.d("LOGIN_SDK", "onActivityResult:认证失败");
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void requestVerifyResult(final CommonWebPresenter presenter, final int resultCode) {
        // The returned subscription is not kept, so the request runs to completion once started.
        requestObservable(resultCode).subscribe(new Subscriber() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                // Request errors reach the page as cb() with no argument.
                presenter.directLoadUrl("javascript:" + jsCallback + "()");
            }

            @Override
            public void onNext(Object o) {
                sendResult((PassportCommonBean)o);
            }

            public void sendResult(PassportCommonBean bean){
                if(bean != null){
                    // Goes through presenter.directLoadUrl, so on KitKat and later it runs via
                    // evaluateJavascript, and it is ignored once the presenter has dropped its
                    // WebView.
                    presenter.directLoadUrl("javascript:" + jsCallback + "(" + bean.getJsonResult() +")");
                }
            }
        });
    }

    private Observable<PassportCommonBean> requestObservable(final int resultCode) {
        return Observable.create(
                new Observable.OnSubscribe<PassportCommonBean>() {
                    @Override
                    public void call(Subscriber<? super PassportCommonBean> subscriber) {
                        try {
                            // Reads the fields set by storeParams, so these values come from the
                            // handleParams call that started the verification.
                            PassportCommonBean bean = PassportRequests.bindWithType(resultCode, orderId, faceType, ext);
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onNext(bean);
                                subscriber.onCompleted();
                            }
                        } catch (Throwable e) {
                            LOGGER.log("request code failed", e);
                            subscriber.onError(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static class FaceVerifyParams {
        private String sessionId;
        private String faceType;
        private String ext;
        private String jsCallback;
    }
}
