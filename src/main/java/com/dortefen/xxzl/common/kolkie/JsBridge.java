/*
 * Connects a WebView to the plugin layer through a JSON message protocol. attachWebView configures
 * the view and registers the AndBridge interface. It also installs a client that shows an error
 * view on main-frame errors, or when progress is still under 100 ten seconds after a page starts.
 * Outgoing messages get a stored callback ID and are injected, escaped, as a call to the page's
 * bridge handler. Incoming calls either complete a stored callback or reach
 * pluginManager.callPlugin with a CallbackRelay that answers back.
 */
package com.dortefen.xxzl.common.kolkie;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dortefen.xxzl.common.R;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class JsBridge {

    private static final int DEFAULT_PROGRESS_MSG = 100;
    private static final String TAG = "JsBridgeEngine";

    /**
     * Pending Java-side callbacks keyed by callback ID. Entries are added in sendMessage, and
     * looked up and removed in JsBridgeInterface.handle, which the WebView calls off the UI
     * thread.
     */
    Map<String, CallBackFunction> callbacks = new ConcurrentHashMap<>();
    private static final long TIMEOUT_MS = 10000;

    /**
     * Static, so a single page-load timeout exists across all JsBridge instances; each
     * onPageStarted cancels the previous one.
     */
    private static Timer timeoutTimer;
    private Handler handler;

    private WebViewClient webViewClient;

    private PluginManager pluginManager;
    /**
     * When non-null, outgoing messages are queued here instead of being dispatched; otherwise each
     * goes to the page at once.
     */
    private List<BridgeMessage> pendingMessages;
    private long callbackCounter = 0;

    private WebView webView = null;

    public JsBridge(PluginManager plugins) {
        pluginManager = plugins;
    }

    public void attachWebView(WebView webView) {
        this.webView = webView;

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); // 设置webview支持javascript
        settings.setAppCacheEnabled(true); // 开启应用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(false);
        settings.setDomStorageEnabled(true); // 应用可以使用 HTML5 的 DOM 存储 API 。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
        }

        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // 添加定时器
                if (timeoutTimer != null) {
                    timeoutTimer.cancel();
                    timeoutTimer.purge();
                }
                // After TIMEOUT_MS the task sends DEFAULT_PROGRESS_MSG to handler from the timer
                // thread, and the handler decides on its own thread whether the load counts as
                // failed.
                timeoutTimer = new Timer();
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = DEFAULT_PROGRESS_MSG;
                        handler.sendMessage(msg);
                        if (timeoutTimer != null) {
                            timeoutTimer.cancel();
                            timeoutTimer.purge();
                        }
                    }
                };
                timeoutTimer.schedule(timerTask, TIMEOUT_MS);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 其他站点的地址交给系统打开，不在挂着 AndBridge 的 WebView 里加载
                if (url.startsWith("market:") || !isSameOrigin(view.getUrl(), url)) {
                    // market: links, and links whose scheme, host or port differ from the current
                    // page, open in an outside app. If there is no page URL yet, every link does.
                    // NEW_TASK is set because the view's context need not be an activity, and a
                    // missing app is ignored.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(url));
                    try {
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                } else {
                    view.loadUrl(url);
                }
                // Always true, so the WebView never loads the URL itself; same-origin links were
                // loaded explicitly above.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 取消定时器
                if (timeoutTimer != null) {
                    timeoutTimer.cancel();
                    timeoutTimer.purge();
                }
                // After an error the page stays hidden behind the error view: only the spinner is
                // removed and the flag is reset for the next load. Otherwise, the first reveal
                // slides the view in and hides the spinner and the error view.
                if (errorShown) {
                    ((View) view.getParent()).findViewById(R.id.xxzl_progress).setVisibility(View.GONE);
                    errorShown = false;
                } else {
                    if (view.getVisibility() != View.VISIBLE) {
                        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_right_in));
                        ((View) view.getParent()).findViewById(R.id.xxzl_progress).setVisibility(View.GONE);
                        ((View) view.getParent()).findViewById(R.id.in_web_error).setVisibility(View.INVISIBLE);
                    }
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On M and later the request-based overload below handles errors, and its super
                // call forwards main-frame errors here, so returning avoids handling them twice.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                errorShown = true;
                view.setVisibility(View.INVISIBLE);
                ((View) view.getParent()).findViewById(R.id.in_web_error).setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of subresources such as images are ignored; only the main document
                // switches to the error view.
                if (!request.isForMainFrame()) {
                    return;
                }
                errorShown = true;
                view.setVisibility(View.INVISIBLE);
                ((View) view.getParent()).findViewById(R.id.in_web_error).setVisibility(View.VISIBLE);
            }

        };
        webView.setWebViewClient(webViewClient);

        webView.addJavascriptInterface(new JsBridgeInterface(), "AndBridge");
        webView.setWebChromeClient(new KolkieChromeClient(pluginManager));

        // Created without a Looper argument, so it runs on the thread calling attachWebView, which
        // needs a Looper. A timeout with progress still under 100 marks the load failed and shows
        // the error view.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == DEFAULT_PROGRESS_MSG) {
                    if (JsBridge.this.webView != null) {
                        if (JsBridge.this.webView.getProgress() < 100) {
                            errorShown = true;
                            JsBridge.this.webView.setVisibility(View.INVISIBLE);
                            ((View) JsBridge.this.webView.getParent()).findViewById(R.id.in_web_error).setVisibility(View.VISIBLE);
                            ((View) JsBridge.this.webView.getParent()).findViewById(R.id.xxzl_progress).setVisibility(View.GONE);
                        }
                    }
                    // 超时后处理
                }
                return false;
            }
        });
    }

    private Boolean errorShown = false;

    /**
     * Compares scheme, host and port only, and an empty page URL never matches. A link with the
     * same host but http instead of https counts as another origin.
     */
    private static boolean isSameOrigin(String pageUrl, String url) {
        if (TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri target = Uri.parse(url);
        return TextUtils.equals(page.getScheme(), target.getScheme())
                && TextUtils.equals(page.getHost(), target.getHost()) && page.getPort() == target.getPort();
    }

    public void sendMessage(BridgeMessage msg, CallBackFunction responseCallback) {
        if (responseCallback != null) {
            // Each ID combines a per-bridge counter with the thread's CPU time; the first callback
            // at 42 ms gives JAVA_CB_1_42.
            String callbackId = String.format(
                    "JAVA_CB_%s", ++callbackCounter + "_" + SystemClock.currentThreadTimeMillis());
            callbacks.put(callbackId, responseCallback);
            msg.setCallbackId(callbackId);
        }
        enqueueMessage(msg);
    }


    public void send(String data, CallBackFunction responseCallback) {
        this.sendWithData(null, data, responseCallback);
    }


    public void send(String data) {
        this.send(data, null);
    }


    /**
     * An empty name or data leaves the field null, so toJsonString omits it.
     */
    private void sendWithData(String name, String data, CallBackFunction responseCallback) {
        BridgeMessage m = new BridgeMessage();
        if (!TextUtils.isEmpty(data)) {
            m.setData(data);
        }
        if (!TextUtils.isEmpty(name)) {
            m.setHandlerName(name);
        }
        sendMessage(m, responseCallback);
    }

    /**
     * Callback handed to plugins. It answers the page by enqueueing a message whose responseId is
     * the page's callbackId, and drops the answer if that ID is empty or the bridge is gone.
     */
    private static class CallbackRelay implements CallBackFunction {
        private final String callbackId;
        private final WeakReference<JsBridge> bridgeRef;

        private CallbackRelay(String callbackId, JsBridge engine) {
            this.callbackId = callbackId;
            this.bridgeRef = new WeakReference<>(engine);
        }


        public void onCallBack(String data) {
            if (!TextUtils.isEmpty(this.callbackId) && this.bridgeRef.get() != null) {
                BridgeMessage rmsg = new BridgeMessage();
                rmsg.setResponseId(this.callbackId);
                rmsg.setResponseData(data);
                this.bridgeRef.get().enqueueMessage(rmsg);
            }
        }
    }


    private void enqueueMessage(BridgeMessage msg) {
        if (pendingMessages != null) {
            pendingMessages.add(msg);
        } else {
            dispatchToJs(msg);
        }
    }

    /**
     * Serializes the message and escapes it so it fits inside a single-quoted JavaScript string.
     */
    private void dispatchToJs(BridgeMessage msg) {
        String msgJSON = msg.toJsonString();
        // A backslash before any char other than u, t, r or n gains two more, so JSON's \" reads
        // back as \" in the literal. Unescaped quotes then get one backslash, so {"a":"x"} becomes
        // {\"a\":\"x\"}.
        msgJSON = msgJSON.replaceAll("(\\\\)([^utrn])", "\\\\\\\\$1$2");
        msgJSON = msgJSON.replaceAll("(?<=[^\\\\])(\")", "\\\\\"");
        msgJSON = msgJSON.replaceAll("(?<=[^\\\\])(')", "\\\\'");
        final String javascript;
        // Responses whose responseId is openCertificationCallback go to a separate page handler.
        if ("openCertificationCallback".equals(msg.getResponseId())) {
            javascript = String.format("javascript:bridge._handleChallengeMessageFromNative('%s');", msgJSON);
        } else {
            javascript = String.format("javascript:bridge._handleMessageFromNative('%s');", msgJSON);
        }
        if (webView != null) {
            // Posted to the view's thread. webView is checked again because destroy may clear it
            // before the Runnable runs.
            webView.post(new Runnable() {

                public void run() {
                    if (webView != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            webView.evaluateJavascript(javascript, new ValueCallback<String>() {


                                public void onReceiveValue(String value) {

                                }
                            });
                        } else {
                            webView.loadUrl(javascript);
                        }
                    }
                }
            });
        }
    }


    public boolean sendWithDataAndCallback(String handlerName, String data, CallBackFunction callback) {
        sendWithData(handlerName, data, callback);
        return true;
    }

    private class JsBridgeInterface {

        @JavascriptInterface
        public String handle(String messageJSON) {
            String result = "success";
            try {
                BridgeMessage m = BridgeMessage.parseMessage(messageJSON);
                String responseId = m.getResponseId();
                if (!TextUtils.isEmpty(responseId)) {
                    CallBackFunction function = callbacks.get(responseId);
                    String responseData = m.getResponseData();
                    function.onCallBack(responseData);
                    callbacks.remove(responseId);
                } else {
                    String callbackId = m.getCallbackId();
                    final CallbackRelay callbackRelay = new CallbackRelay(callbackId, JsBridge.this);
                    pluginManager.callPlugin(m.getHandlerName(), m.getAction(), m.getData(), callbackRelay);
                }
            } catch (Exception ex) {
                result = ex.getMessage();
            }
            return result;
        }

        @JavascriptInterface
        public String asynGet(String reqJSON) {
            BridgeMessage msg = BridgeMessage.parseMessage(reqJSON);
            return pluginManager.callPlugin(msg.getHandlerName(), msg.getAction(), msg.getData(), null);
        }
    }


    /**
     * Detaches the view from its parent before destroying it. On a second call webView is null and
     * the exception is swallowed.
     */
    public void destroy() {
        try {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        } catch (Exception e) {
        }
    }


    /**
     * Replaces the client set in attachWebView, dropping its timeout and error-view handling, and
     * needs attachWebView to have run first.
     */
    public void setWebViewClient(WebViewClient webViewClient) {
        this.webView.setWebViewClient(webViewClient);
    }
}
