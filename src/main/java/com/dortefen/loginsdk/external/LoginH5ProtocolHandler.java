package com.dortefen.loginsdk.external;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dortefen.loginsdk.bridge.WebViewBridge;
import com.dortefen.loginsdk.hybrid.CommonWebPresenter;
import com.dortefen.loginsdk.hybrid.PageCloseProvider;

/**
 * 处理登录相关H5页面的Bridge协议
 */
public class LoginH5ProtocolHandler {
    
    private CommonWebPresenter presenter;
    private WebViewBridge bridge;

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
        // Only request code 23000 is forwarded to the presenter. Returning false tells the host to
        // handle every other code itself.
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
    
    /**
     * This is static, so a host can filter URLs before it has a handler instance.
     */
    public static boolean isPassportProtocol(String protocolUrl) {
        return WebViewBridge.isBridgeUrl(protocolUrl);
    }

    /**
     * After destroy the handler must not be used, because the bridge is released.
     */
    public void destroy() {
        presenter.unSubscribe();
        bridge.release();
    }
}
