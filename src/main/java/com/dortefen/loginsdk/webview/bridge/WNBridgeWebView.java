/*
 * WebView base for the login bridge: the constructor enables JavaScript and installs a chrome
 * client and a view client built by overridable factory methods. H5 requests reach the shared
 * protocol handler in two ways: JS prompt() calls caught by the chrome client, and URLs checked by
 * the view client's abstract shouldHandleHybridRequest. The chrome client also opens the page's
 * file chooser and waits for deliverFileResult with the picked Uri. destroy drops the handler,
 * context and pending callback from the chrome client, and the handler from the view client.
 */
package com.dortefen.loginsdk.webview.bridge;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dortefen.loginsdk.external.LoginH5ProtocolHandler;
import com.dortefen.loginsdk.log.LOGGER;

public abstract class WNBridgeWebView extends WebView {
    public static final String bridgeTag = "BridgeWebView";

    //文件选择的requestcode
    public static final int REQUEST_FILE_CHOOSER = 10010;

    protected BridgeWebViewClient viewClient;
    protected WNBridgeWebChromeClient chromeClient;

    /**
     * Volatile so isDestroyed reads a current value from any thread.
     */
    private volatile boolean destroyed;

    public WNBridgeWebView(Context context) {
        this(context, null);
    }

    public WNBridgeWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WNBridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        enableJavaScript();
        // The factories run inside this constructor, before a subclass's own field initialisers,
        // so overrides must not rely on subclass fields.
        initClients();
    }

    private void initClients() {
        chromeClient = createChromeClient();
        viewClient = createViewClient();
        if (chromeClient != null) {
            setWebChromeClient(chromeClient);
        }
        if (viewClient != null) {
            setWebViewClient(viewClient);
        }
    }

    private void enableJavaScript() {
        getSettings().setJavaScriptEnabled(true);
    }

    /**
     * 由子类创建chromeclient
     */
    public WNBridgeWebChromeClient createChromeClient() {
        return new WNBridgeWebChromeClient(getContext());
    }

    /**
     * 由子类创建ViewClient
     */
    public WNBridgeWebView.BridgeWebViewClient createViewClient() {
        // With the default null no view client is set, and URL-based hybrid handling is off.
        return null;
    }

    @Override
    public void destroy() {
        super.destroy();
        destroyed = true;
        if (chromeClient != null) {
            chromeClient.clearState();
        }
        if (viewClient != null) {
            viewClient.clearProtocolHandler();
        }
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * 为client添加h5处理器
     */
    public void setH5ProtocolHandler(LoginH5ProtocolHandler h5ProtocolHandler) {
        // Until this is called both clients hold no handler, so neither prompts nor URLs are
        // handled as hybrid requests.
        if (chromeClient != null) {
            chromeClient.setProtocolHandler(h5ProtocolHandler);
        }
        if (viewClient != null) {
            viewClient.setProtocolHandler(h5ProtocolHandler);
        }
    }

    @Override
    public void setOverScrollMode(int mode) {
        // Any Throwable from the platform here is logged rather than propagated.
        try {
            super.setOverScrollMode(mode);
        } catch (Throwable t) {
            LOGGER.d(bridgeTag, "WebView setOverScrollMode Exception", t);
        }
    }

    //把 fileChooser 请求返回的Uri 交给chromeclient
    public void deliverFileResult(Uri uri) {
        if (chromeClient != null) {
            chromeClient.deliverFileResult(uri);
        }
    }

    public static abstract class BridgeWebViewClient extends WebViewClient {
        protected LoginH5ProtocolHandler protocolHandler;

        public void setProtocolHandler(LoginH5ProtocolHandler protocolHandler) {
            this.protocolHandler = protocolHandler;
        }

        /**
         * Private, so only the outer view's destroy can clear it.
         */
        private void clearProtocolHandler() {
            if (protocolHandler != null) {
                protocolHandler = null;
            }
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning true stops the WebView from navigating to a URL the bridge handled.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    && (shouldHandleHybridRequest(request.getUrl().toString()))) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (shouldHandleHybridRequest(url)) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Both branches give null, as the base WebViewClient does, so the WebView fetches the
            // resource itself either way. The call only runs shouldHandleHybridRequest for its
            // effects.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    && (shouldHandleHybridRequest(request.getUrl().toString()))) {
                return null;
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (shouldHandleHybridRequest(url)) {
                return null;
            }
            return super.shouldInterceptRequest(view, url);
        }

        /**
         * 处理h5 url
         *
         * @return true 拦截
         */
        public abstract boolean shouldHandleHybridRequest(String url);
    }

    public static class WNBridgeWebChromeClient extends WebChromeClient {

        protected Context context;

        protected LoginH5ProtocolHandler protocolHandler;

        protected ValueCallback<Uri> filePathCallback;

        public WNBridgeWebChromeClient(Context context) {
            this.context = context;
        }

        /**
         * 拦截prompt对话筐
         */
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            // The prompt text is treated as the request. cancel() answers prompt() with null and
            // shows no dialog, and true marks the prompt as handled even when no handler is set.
            if (protocolHandler != null) {
                protocolHandler.handleJsPromptHybridRequest(message);
            }
            result.cancel();
            return true;
        }


        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallbacks, FileChooserParams fileChooserParams) {
            openFileChooser(new ValueCallback<Uri>() {
                @Override
                public void onReceiveValue(Uri uri) {
                    if (filePathCallbacks != null) {
                        // A null Uri, meaning nothing was picked, is passed on as null rather than
                        // as an empty array.
                        filePathCallbacks.onReceiveValue(uri == null ? null : new Uri[]{uri});
                    }
                }
            });
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // Answers any earlier pending callback with null before replacing it, so no chooser
            // callback is left unanswered.
            deliverFileResult(null);
            try {
                this.filePathCallback = uploadMsg;
                Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
                fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
                fileIntent.setType("*/*");
                fileIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                if (context instanceof Activity) {
                    ((Activity) context).
                            startActivityForResult(Intent.createChooser(fileIntent, "Image Chooser"),
                                    REQUEST_FILE_CHOOSER);
                } else {
                    LOGGER.d(bridgeTag, "mContext is not  Activity");
                    // Without an Activity no result can come back, so the callback is answered
                    // with null at once, as it is after an exception.
                    deliverFileResult(null);
                }
            } catch (Exception e) {
                LOGGER.d(bridgeTag, "openFileChooser Exception", e);
                deliverFileResult(null);
            }
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            // acceptType and capture are ignored; every overload opens the same chooser.
            openFileChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg);
        }

        public void setProtocolHandler(LoginH5ProtocolHandler protocolHandler) {
            this.protocolHandler = protocolHandler;
        }

        private void clearState() {
            // A callback still pending here is dropped without being answered.
            protocolHandler = null;
            context = null;
            filePathCallback = null;
        }


        //处理 fileChooser 请求返回的Uri
        public void deliverFileResult(Uri result) {
            if (filePathCallback != null) {
                // The field is cleared before the call, so each callback is answered at most once,
                // even if onReceiveValue starts another chooser.
                ValueCallback<Uri> callback = filePathCallback;
                filePathCallback = null;
                callback.onReceiveValue(result);
            }
        }
    }

}
