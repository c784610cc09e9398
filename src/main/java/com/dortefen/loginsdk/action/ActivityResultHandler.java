package com.dortefen.loginsdk.action;

import android.content.Intent;

import com.dortefen.loginsdk.webview.LoginWebView;

/**
 * activityResult
 */
public interface ActivityResultHandler {

    /**
     * 处理activity的onActivityResult
     * 
     * @param requestCode
     * @param resultCode
     * @param data
     * @param webView
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data, LoginWebView webView);
}
