/*
 * Handles the page's report that account cancellation finished. handleAction reads isSuccess and
 * userId. On success, deliverResult asks UserCenter to cancel that user's account and finishes the
 * hosting Activity; on failure, it notifies the login callbacks through Dispatcher with type 21.
 */
package com.dortefen.loginsdk.hybrid;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import com.dortefen.loginsdk.bridge.HybridReceiverRegistry;
import com.dortefen.loginsdk.internal.Dispatcher;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.UserCenter;

import org.json.JSONObject;

/**
 * 用于处理 H5 发起的 注销 请求
 */
public class OffAccountHandler implements HybridReceiverRegistry.ActionReceiver {
    @Override
    public Object handleAction(WebView webView, @Nullable JSONObject jsonParams) {
        return parseParams(webView, jsonParams);
    }

    @Override
    public void deliverResult(WebView webView, @Nullable Object params) {
        offAccount2(webView, (OffAccountParams) params);
    }

    public OffAccountParams parseParams(WebView webView, @Nullable JSONObject jsonParams) {
        OffAccountParams params = new OffAccountParams();
        if (jsonParams != null) {
            // Missing keys default to false and "", so a null or empty JSON object is treated as a
            // failure.
            params.isSuccess= jsonParams.optBoolean("isSuccess", false);
            params.userId = jsonParams.optString("userId", "");
        }
        return params;
    }

    public void offAccount2(WebView webView, @Nullable OffAccountParams params) {
        boolean isSuccess = params != null ? params.isSuccess : false;
        String userId = params != null ? params.userId : "";

        if (isSuccess) {
            LOGGER.log("注销账号成功，userid:" + userId);
            // The account is dropped in UserCenter first; then the WebView's context, which must
            // be an Activity, is finished.
            UserCenter.getUserInstance(webView.getContext()).offAccount(userId);
            ((Activity) webView.getContext()).finish();
        } else {
            LOGGER.log("注销账号失败");
            // The failure is reported with type 21 and a fixed message, and the page stays open.
            Dispatcher.notifyCallback(21, false, "注销账号失败");
        }


    }

    public static class OffAccountParams {
        boolean isSuccess;
        String userId;
    }
}
