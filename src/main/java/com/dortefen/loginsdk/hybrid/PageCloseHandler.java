/*
 * Closes the page hosting the WebView when the H5 page asks for it. No arguments are read, so
 * handleAction yields null, and deliverResult finishes the WebView's context, which must be an
 * Activity.
 */
package com.dortefen.loginsdk.hybrid;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import com.dortefen.loginsdk.bridge.HybridReceiverRegistry;

import org.json.JSONObject;

public class PageCloseHandler implements HybridReceiverRegistry.ActionReceiver {
    @Override
    public Object handleAction(WebView webView, @Nullable JSONObject jsonParams) {
        return parseParams(webView, jsonParams);
    }

    @Override
    public void deliverResult(WebView webView, @Nullable Object params) {
        finishActivity(webView, (Void) params);
    }

    /**
     * Arguments are ignored; the null result is passed on unchanged to finishActivity.
     */
    public Void parseParams(WebView webView, @Nullable JSONObject jsonParams) {
        return null;
    }

    public void finishActivity(WebView webView, @Nullable Void params) {
        ((Activity) webView.getContext()).finish();
    }
}
