/*
 * Presenter for the hybrid login page. It registers itself as an action provider, maps action
 * names from the page to new handler instances, and runs JavaScript or URLs in its WebView. Face
 * verification is the one flow here that needs an Activity result. When that action is matched,
 * its handler is kept in mResult, and onActivityResult forwards results to it; the handler then
 * calls back into directLoadUrl. The Activity is held through a WeakReference, and the WebView is
 * dropped on unSubscribe, after which directLoadUrl does nothing.
 */
package com.dortefen.loginsdk.hybrid;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebView;

import com.dortefen.loginsdk.bridge.HybridReceiverRegistry;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.mvp.RxPresenter;

import java.lang.ref.WeakReference;

public class CommonWebPresenter extends RxPresenter implements HybridReceiverRegistry.ActionMatcher {
    /**
     * Weak so the presenter does not keep the Activity alive; the same reference object is handed
     * to FaceVerifyHandler.
     */
    private WeakReference<Activity> mActivity;
    private WebView mWebView;

    /**
     * Set only when faceVerify is matched; each new match replaces the earlier handler.
     */
    private WebResultCallback mResult;

    /**
     * Returns this so calls can be chained.
     */
    public RxPresenter setActivity(Activity activity) {
        this.mActivity = new WeakReference<>(activity);
        return this;
    }

    @Nullable
    public Activity getActivity() {
        return mActivity != null ? mActivity.get() : null;
    }

    public void injectCustomActions(HybridReceiverRegistry.ActionProviderHost setter) {
        // After this call, the host consults onMatchAction for incoming action names.
        setter.addActionProvider(this);
    }

    @Override
    public HybridReceiverRegistry.ActionReceiver onMatchAction(String action) {
        // Names compare case-insensitively, and an unknown action returns null. Each match builds
        // a fresh handler, so no handler state carries over between actions.
        HybridReceiverRegistry.ActionReceiver actionReceiver = null;
        if ("callPhoneLogin".equalsIgnoreCase(action)) {
            // 拨号登陆
            actionReceiver = new CallPhoneLoginHandler();
        } else if ("faceVerify".equalsIgnoreCase(action)) {
            // 人脸认证
            actionReceiver = new FaceVerifyHandler(mActivity);
            // Kept so that onActivityResult can route the verification result back to this same
            // instance.
            mResult = (FaceVerifyHandler) actionReceiver;
        } else if ("doRequest".equalsIgnoreCase(action)) {
            // 普通请求
            actionReceiver = new DoRequestHandler();
        } else if ("offAccount".equalsIgnoreCase(action)) {
            // 注销账号
            actionReceiver = new OffAccountHandler();
        } else if ("telVerify".equalsIgnoreCase(action)) {
            actionReceiver = new TelVerifyHandler();
        } else if ("passportSafeGuard".equalsIgnoreCase(action)) {
            // 安全保障
            actionReceiver = new PassportSafeGuardHandler();
        } else if ("phoneBind".equalsIgnoreCase(action)) {
            // 绑定手机
            actionReceiver = new PhoneBindHandler();
        } else if ("resetPwd".equalsIgnoreCase(action)) {
            // 重置密码
            actionReceiver = new ResetPwdHandler();
        } else if ("ressurePwd".equalsIgnoreCase(action)) {
            // 确认重置密码
            actionReceiver = new RessurePwdHandler();
        } else if ("setTickets".equalsIgnoreCase(action)) {
            // 写入ticket
            actionReceiver = new SetTicketsHandler();
        }

        return actionReceiver;
    }

    public void setWebView(WebView webView) {
        this.mWebView = webView;
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
        // Once cleared, later directLoadUrl calls are ignored.
        mWebView = null;
    }

    public void directLoadUrl(String url) {
        // An empty URL or a missing WebView is silently ignored.
        if (!TextUtils.isEmpty(url) && mWebView != null) {
            LOGGER.d("CommonWebPresenter", "directLoad url = " + url);
            try {
                // From KitKat on, javascript URLs go through evaluateJavascript with no result
                // callback. Other URLs, and all URLs on older platforms, use loadUrl.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (url.startsWith("javascript")) {
                        mWebView.evaluateJavascript(url, null);
                    } else {
                        mWebView.loadUrl(url);
                    }
                } else {
                    mWebView.loadUrl(url);
                }
            } catch (Exception e) {
                LOGGER.e("CommonWebPresenter", "", e);
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mResult != null) {
            // Only FaceVerifyHandler receives results, and it checks the request code itself.
            if (mResult instanceof FaceVerifyHandler) {
                mResult.handleResult(requestCode, resultCode, data, CommonWebPresenter.this);
            }
        }
    }

    /**
     * Implemented by handlers that need an Activity result. The presenter is passed in so the
     * handler can run JS through directLoadUrl.
     */
    public interface WebResultCallback {
        void handleResult(int requestCode, int resultCode, Intent data, CommonWebPresenter presenter);
    }

}
