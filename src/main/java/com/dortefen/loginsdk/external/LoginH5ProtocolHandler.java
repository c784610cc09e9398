/*
 * Connects a login WebView to a presenter through a bridge, and sends it bridge URLs from page
 * navigation or JS prompts plus matching activity results. The constructor binds the presenter to
 * the Activity, subscribes it, creates the bridge for the WebView, injects the presenter's custom
 * actions into it, then hands the presenter the WebView. Call destroy once the page is finished;
 * it unsubscribes the presenter and releases the bridge.
 */
package com.dortefen.loginsdk.external;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dortefen.loginsdk.activity.IWebPageAction;
import com.dortefen.loginsdk.bridge.WebViewBridge;
import com.dortefen.loginsdk.hybrid.CommonWebPresenter;
import com.dortefen.loginsdk.hybrid.PageCloseProvider;
import com.dortefen.loginsdk.webview.LoginWebView;

/**
 * 处理登录相关H5页面的Bridge协议
 */
public class LoginH5ProtocolHandler {
    
    private CommonWebPresenter presenter;
    private WebViewBridge bridge;
    private IWebPageAction webPageAction;

    /**
     * 页面内的 WebView：其 Context 即所在的 Activity
     */
    public LoginH5ProtocolHandler(LoginWebView webView) {
        // The cast throws ClassCastException if the WebView was created with a Context that is not
        // an Activity.
        this((Activity) webView.getContext(), webView);
    }

    public LoginH5ProtocolHandler(Activity activity,WebView webView) {
        presenter = new CommonWebPresenter();
//用activity初始化presenter
        presenter.setActivity(activity).subscribe();
        bridge = WebViewBridge.create(webView, PageCloseProvider.class);

        // 初始化注入
        presenter.injectCustomActions(bridge);
        presenter.setWebView(webView);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request code goes to the presenter; true tells the caller the result was
        // consumed.
        if (requestCode == 23000) {
            presenter.onActivityResult(requestCode, resultCode, data);
            return true;
        } else {
            return false;
        }
    }

    public void onHybridRequestReceived(String url) {
        bridge.dispatchAction(url);
    }

    public void setWebPageAction(IWebPageAction action) {
        webPageAction = action;
    }

    /**
     * 页面跳转的 url：是 passport 协议时交给 bridge 并返回 true，否则 WebView 照常加载
     */
    public boolean handleHybridRequest(String url) {
        if (!isPassportProtocol(url)) {
            return false;
        }
        onHybridRequestReceived(url);
        return true;
    }

    /**
     * JS 的 prompt 内容：是 passport 协议时交给 bridge
     */
    public void handleJsPromptHybridRequest(String message) {
        // The boolean is dropped, so a message that is not a bridge URL is simply ignored.
        handleHybridRequest(message);
    }
    
    public static boolean isPassportProtocol(String protocolUrl) {
        return WebViewBridge.isBridgeUrl(protocolUrl);
    }

    public void destroy() {
        // Unsubscribing first stops presenter work before the bridge it uses is released.
        presenter.unSubscribe();
        bridge.release();
        webPageAction = null;
    }
}
