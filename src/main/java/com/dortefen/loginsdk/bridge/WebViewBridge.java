/*
 * Routes bridge URLs from a web view to action receivers on a background thread of the bridge's
 * own. dispatchAction queues the URL; the handler takes the action name from the URI authority,
 * finds a receiver first through the annotated methods in HybridReceiverRegistry and then through
 * added ActionMatcher providers, decodes the text after "params=" into JSON and runs handleAction
 * on the bridge thread. The result is then handed to deliverResult through WebView.post, so it
 * runs on the web view's thread. release drops queued work and stops the thread.
 */
package com.dortefen.loginsdk.bridge;

import android.net.Uri;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebView;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.service.WeakHandler;
import com.dortefen.loginsdk.utils.StringUtils;

import java.lang.ref.SoftReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dispatches passport bridge urls of a web view to action receivers on a background thread
 * and posts their results back to the web view.
 */
public class WebViewBridge implements HybridReceiverRegistry.ActionProviderHost {

    /**
     * Soft reference so the bridge does not keep the web view alive; once it is cleared, queued
     * actions are dropped in handleMessage.
     */
    private SoftReference<WebView> viewRef;

    private WeakHandler handler;

    private List<HybridReceiverRegistry.ActionMatcher> actionProviders;

    private String logTag = WebViewBridge.class.getName();

    private WebViewBridge(WebView webView) {
        viewRef = new SoftReference<>(webView);
        // Each bridge owns its own thread; release quits it.
        HandlerThread hthd = new HandlerThread("LoginSDK-WebView-Bridge", 2);
        hthd.start();

        handler = createHandler(hthd.getLooper());
    }

    public static WebViewBridge create(@NonNull WebView webView, @Nullable Class<?> receiverClass) {
        WebViewBridge bridge = new WebViewBridge(webView);
        LOGGER.log("new bridge for " + webView.toString());
        // The receiver class is static in the registry, so the bridge created last decides it for
        // every bridge, and null clears it.
        HybridReceiverRegistry.setReceiverClass(receiverClass);
        return bridge;
    }

    public static boolean isBridgeUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("passportnative://")
                || url.startsWith("passport://"));
    }

    //action 转发
    public void dispatchAction(String url) {
        LOGGER.log("receive action = " + url);
        // Messages run one at a time on the bridge thread in arrival order, so a slow handleAction
        // delays every later action.
        handler.obtainMessage(0, url).sendToTarget();
    }

    @Override
    public void addActionProvider(HybridReceiverRegistry.ActionMatcher actionMatcher) {
        if (actionProviders == null) {
            actionProviders = new ArrayList<>();
        }
        actionProviders.add(actionMatcher);
    }

    public void release() {
        try {
            // Queued actions are dropped first; quitting the looper then ends the thread, so no
            // later dispatched action is processed.
            handler.removeCallbacksAndMessages(null);
            handler.getHandler().getLooper().quit();

            actionProviders.clear();
        } catch (Throwable e) {
            LOGGER.log("release hybrid bride with exception", e);
        }
    }

    @NonNull
    private WeakHandler createHandler(Looper looper) {
        return new WeakHandler(looper) {
            @Override
            public void handleMessage(Message msg) {
                WebView wvc = viewRef.get();
                if (wvc != null) {
                    String dispatchedUrl = (String) msg.obj;
                    LOGGER.d(logTag, "handleMessage:" + dispatchedUrl);
                    try {
                        //流程是按照 ：1.自定义协议----》2.解析为receiver类对象----》3.尝试完成回调，参数以及返回值都在这里。
                        Uri uri = Uri.parse(dispatchedUrl);
                        String actionName = uri.getAuthority();
                        if (actionName.startsWith("/")) {
                            actionName = actionName.substring(1);
                        }

                        HybridReceiverRegistry.ActionReceiver receiver = findReceiver(actionName);
                        if (receiver != null) {
                            LOGGER.log(actionName + " match to: " + receiver.getClass().getCanonicalName());
                            String query = dispatchedUrl;
                            String paramKey = "params=";
                            int paramIdx = query.indexOf(paramKey);
                            String paramString = "";
                            if (paramIdx != -1) {
                                paramString = URLDecoder.decode(query.substring(paramIdx + paramKey.length()), "utf-8");
                            }

                            JSONObject paramJson = parseParams(paramString);
                            // handleAction runs here on the bridge thread; only deliverResult
                            // moves to the web view's thread through post.
                            Object result = receiver.handleAction(wvc, paramJson);
                            wvc.post(new ResultPoster(wvc).bind(result, receiver));
                        } else {
                            LOGGER.log("un-supported action: " + actionName);
                        }
                    } catch (Throwable e) {
                        LOGGER.log("failed to deal with: " + dispatchedUrl, e);
                    }
                }
            }

            @Nullable
            private JSONObject parseParams(String paramString) {
                // Null for an empty string or text that is not a JSON object, so receivers must
                // accept null params.
                JSONObject paramJson = null;
                if (!StringUtils.isEmpty(paramString)) {
                    try {
                        paramJson = new JSONObject(paramString);
                    } catch (JSONException e) {
                        LOGGER.log("failed to parse params into json: " + paramString);
                    }
                }
                return paramJson;
            }

            @Override
            public boolean isFinished() {
                return false;
            }
        };
    }

    /**
     * 查找receiver。注解receiver：识别注解标注的方法
     * 外部receiver:当前模块的特殊定制
     *
     * @param actionName action name
     * @return receiver
     */
    @Nullable
    private HybridReceiverRegistry.ActionReceiver findReceiver(String actionName) {
        // Annotated methods from the registry are tried first; providers are then asked in the
        // order they were added and the first non-null answer wins.
        HybridReceiverRegistry.ActionReceiver receiver = HybridReceiverRegistry.getReceiver(actionName);
        if (receiver == null) {
            for (HybridReceiverRegistry.ActionMatcher actionProvider : actionProviders) {
                HybridReceiverRegistry.ActionReceiver matchReceiver = actionProvider.onMatchAction(actionName);
                if (null != matchReceiver) {
                    return matchReceiver;
                }
            }

        }

        return receiver;
    }

    //提交结果回调:回调方法实质还是webview的js回调
    private static class ResultPoster implements Runnable {

        /**
         * Holds the web view strongly until run, unlike the bridge's soft reference.
         */
        private WebView view;
        private Object result;
        private HybridReceiverRegistry.ActionReceiver receiver;

        public ResultPoster(WebView wv) {
            view = wv;
        }

        /**
         * Returns this same instance. run delivers the result and receiver that were bound
         * most recently.
         */
        public ResultPoster bind(Object data, HybridReceiverRegistry.ActionReceiver rcv) {
            result = data;
            receiver = rcv;
            return this;
        }

        @Override
        public void run() {
            // A null receiver is skipped; a null result is still delivered.
            if (receiver != null) {
                receiver.deliverResult(view, result);
            }
        }
    }
}
