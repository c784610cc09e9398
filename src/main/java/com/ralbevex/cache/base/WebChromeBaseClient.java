/*
 * Chrome client for the web views. It passes custom-view, title and progress events to the
 * defaults. It answers file choosers and JavaScript alerts at once without showing any UI, and it
 * writes console messages to the debug log. The legacy openFileChooser overloads and the
 * geolocation prompt are left empty.
 */
package com.ralbevex.cache.base;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class WebChromeBaseClient extends WebChromeClient {

    public WebChromeBaseClient() {
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }


    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // No chooser is shown here, so the request is cancelled to let later requests through.
        filePathCallback.onReceiveValue(null);
        return true;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Returning true marks the alert as handled, so no dialog appears; result is confirmed
        // so the page's script continues.
        result.confirm();
        return true;
    }

    /**
     * This overload and the two protected ones below have empty bodies, so a chooser request
     * reaching them never gets a value back.
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {

    }

    protected void openFileChooser(ValueCallback uploadFile, String acceptType) {

    }

    protected void openFileChooser(ValueCallback<Uri> uploadFile) {

    }

    /**
     * Neither the default nor the callback is invoked, so origins get no geolocation answer from
     * this client.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        Log.d("BaseHybridActivity", message + " -- From line "
                + lineNumber + " of "
                + sourceID);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

    }
}
