/*
 * Bridges the H5 page's dial-login action to the native LoginClient. handleAction turns the JSON
 * arguments into a CallPhoneLoginParams. deliverResult then registers a login callback and
 * launches a request with operate 21, with registration and account-login switching turned off.
 * When a result carrying request type 21 arrives, the named JavaScript function is called with 1
 * or 0 and the quoted message, and the callback unregisters itself. The handler keeps one live
 * callback at a time, replacing the previous one on each launch.
 */
package com.dortefen.loginsdk.hybrid;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebView;

import com.dortefen.loginsdk.bridge.HybridReceiverRegistry;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.external.SimpleLoginCallback;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.LoginSDKBean;

import org.json.JSONObject;

/**
 * H5的拨号登录入口
 */
public class CallPhoneLoginHandler implements HybridReceiverRegistry.ActionReceiver {
    /**
     * Callback from the latest launch, held so that a repeated launch can unregister it before
     * registering a new one.
     */
    SimpleLoginCallback callback;

    @Override
    public Object handleAction(WebView webView, @Nullable JSONObject jsonParams) {
        return parseParams(webView, jsonParams);
    }

    @Override
    public void deliverResult(WebView webView, @Nullable Object params) {
        launchPhoneLogin(webView, (CallPhoneLoginParams) params);
    }

    /**
     * With null JSON both fields stay null; with JSON present, missing keys become empty strings
     * through optString.
     */
    public CallPhoneLoginParams parseParams(WebView webView, @Nullable JSONObject jsonParams) {
        CallPhoneLoginParams params = new CallPhoneLoginParams();
        if (jsonParams != null) {
            params.phone = jsonParams.optString("phone");
            params.jsCallback = jsonParams.optString("jscallback");
        }
        return params;
    }

    public void launchPhoneLogin(final WebView webView, @Nullable CallPhoneLoginParams params) {
        // A null params object launches with an empty phone number and no JS callback name.
        String phoneNumber = params != null ? params.phone : "";
        final String callbackName = params != null ? params.jsCallback : "";

        // Drop the earlier callback first so an older launch cannot also call into the page for
        // the same result.
        if (callback != null) {
            LoginClient.unregister(callback);
        }

        callback = new SimpleLoginCallback() {
            @Override
            public void onLogin58Finished(boolean isSuccess, String msg, @Nullable LoginSDKBean bean) {
                // Only results of request type 21, the operate value set on the request below, are
                // handled; other results are ignored and leave the callback registered.
                if (bean != null && bean.getRequestType() == 21) {
                    // The name must be a dotted identifier path: "app.onLogin" passes and
                    // "alert(1);x" fails. This way only a function reference, not arbitrary
                    // script, is placed into the javascript: URL.
                    if (!TextUtils.isEmpty(callbackName)
                            && callbackName.matches("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*")) {
                        // Example: success with msg "ok" and callback "app.onLogin" gives
                        // javascript:app.onLogin(1, "ok"). JSONObject.quote escapes the message,
                        // and String.valueOf turns a null msg into the text "null".
                        String callbackJs = "javascript:" + callbackName + "(" + (isSuccess ? 1 : 0) + ", " + JSONObject.quote(String.valueOf(msg)) + ")";
                        webView.loadUrl(callbackJs);
                        LOGGER.log("execute js method: " + callbackJs);
                    }
                    // Unregistered after the first matching result, even when the name was empty
                    // or invalid and no JS ran.
                    LoginClient.unregister(this);
                }
            }
        };
        // Registered before launching so that the callback is in place when the login result is
        // delivered.
        LoginClient.register(callback);

        Context context = webView.getContext();
        // Same operate value 21 that the callback filters on; the phone number may be empty or
        // null.
        Request request = new Request.Builder()
                .setOperate(21)
                .setPhoneNumber(phoneNumber)
                .setRegistEnable(false)
                .setAccountLoginSwitchEnable(false)
                .create();
        LoginClient.launch(context, request);
    }

    public static class CallPhoneLoginParams {
        String phone;
        String jsCallback;
    }
}
