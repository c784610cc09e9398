/*
 * Tracks whether the current page failed to load and reports load state to an optional loading
 * view and listener. Error callbacks set loadFailed; onPageStarted and navigations to passport
 * URLs clear it, and onPageFinished passes it on. While the flag is set, the next hybrid request
 * is not handled: the listener's error callback is posted, the flag is cleared and false is
 * returned. Otherwise the request goes to the protocol handler.
 */
package com.dortefen.loginsdk.webview;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.dortefen.loginsdk.external.LoginH5ProtocolHandler;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.thread.ThreadHelper;
import com.dortefen.loginsdk.views.base.RequestLoadingView;
import com.dortefen.loginsdk.webview.bridge.WNBridgeWebView;

public class LoginWebViewClient extends WNBridgeWebView.BridgeWebViewClient {

    private static final String webClientTag = "LoginWebViewClient";

    /**
     * True after a reported error until the next page start, passport navigation or hybrid request
     * clears it.
     */
    private boolean loadFailed;

    private RequestLoadingView loadingView;

    private LoginWebViewListener listener;

    public LoginWebViewClient() {
        super();
    }

    @Override
    public boolean shouldHandleHybridRequest(String url) {
        if (loadFailed) {
            ThreadHelper.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.dispatchError();
                    }
                }
            });
            loadFailed = false;
            LOGGER.d(webClientTag, "WebError");
            // Returning false leaves the URL to ordinary WebView handling instead of the protocol
            // handler.
            return false;
        }
        return protocolHandler != null && protocolHandler.handleHybridRequest(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // These overrides return false without calling super, so the base class's hybrid check in
        // shouldOverrideUrlLoading is skipped and every navigation proceeds in the WebView. Their
        // only effect is clearing loadFailed for passport URLs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isPassportUrl(request.getUrl().toString())) {
            loadFailed = false;
        }
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (isPassportUrl(url)) {
            loadFailed = false;
        }
        return false;
    }


    /**
     * Needs a protocol handler to be set even though the check itself is static. Before
     * setProtocolHandler, every URL counts as non-passport.
     */
    private boolean isPassportUrl (String url) {
        if (protocolHandler != null) {
            return LoginH5ProtocolHandler.isPassportProtocol(url);
        }
        LOGGER.d(webClientTag, "isPassportProtocol: mH5ProtocolHandler is null");
        return false;
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        loadFailed = false;
        if (loadingView != null) {
            loadingView.stateToLoading("加载中...");
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (loadingView != null) {
            loadingView.stateToNormal();
        }
        if (listener != null) {
            // Reports the flag as it stands at finish, so an error earlier in this load gives
            // true.
            listener.dispatchFinish(loadFailed);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        LOGGER.d(webClientTag, "onReceivedError:" + description);
        // This overload marks every error as a failure, with no filtering by code.
        loadFailed = true;
        if (loadingView != null) {
            loadingView.stateToNormal();
        }
        if (listener != null) {
            listener.dispatchError();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LOGGER.d(webClientTag, "onReceivedError:" + error.getErrorCode() + ":" + error.getDescription().toString());
        }
        if (loadingView != null) {
            loadingView.stateToNormal();
        }
        // Below API 23 this overload only restores the loading view and never sets loadFailed or
        // notifies the listener. From API 23 on, error code -10 is ignored in the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (-10 != error.getErrorCode()) {
                loadFailed = true;
                if (listener != null) {
                    listener.dispatchError();
                }
            }
        }
    }

    /**
     * 设置loadingview
     *
     * @param loadingView
     */
    public void setLoadingView(RequestLoadingView loadingView) {
        this.loadingView = loadingView;
    }

    public interface LoginWebViewListener {
        void dispatchError();

        void dispatchFinish(boolean isLoadFailed);
    }

    public void setListener(LoginWebViewListener listener) {
        this.listener = listener;
    }

}
