package com.dortefen.loginsdk.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.dortefen.loginsdk.views.base.RequestLoadingView;
import com.dortefen.loginsdk.webview.bridge.WNBridgeWebView;

/**
 * 登录 SDK 的 H5 页面：页面加载状态交给 {@link LoginWebViewClient}
 */
public class LoginWebView extends WNBridgeWebView {

    public LoginWebView(Context context) {
        super(context);
    }

    public LoginWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public BridgeWebViewClient createViewClient() {
        return new LoginWebViewClient();
    }

    public void setRequestLoadingView(RequestLoadingView loadingView) {
        ((LoginWebViewClient) viewClient).setLoadingView(loadingView);
    }

    public void setWebCallback(LoginWebViewClient.LoginWebViewListener listener) {
        ((LoginWebViewClient) viewClient).setListener(listener);
    }
}
