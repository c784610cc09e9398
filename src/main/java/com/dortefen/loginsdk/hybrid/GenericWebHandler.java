/*
 * Typed base for action handlers. deliverResult saves the WebView's context, the WebView and the
 * params, then calls the subclass's handle. buildJsCall turns a result into a javascript: URL for
 * the params' callback name. Nothing runs when the WebView has no context.
 */
package com.dortefen.loginsdk.hybrid;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebView;

import com.dortefen.loginsdk.bridge.HybridReceiverRegistry;
import com.dortefen.loginsdk.utils.StringUtils;

@SuppressWarnings("unchecked")
public abstract class GenericWebHandler<T extends GenericWebHandler.CallbackData> implements HybridReceiverRegistry.ActionReceiver<T> {
    protected Context context;
    protected WebView webView;
    protected T params;

    public abstract void handle(@Nullable T params);

    @Override
    public void deliverResult(WebView webView, @Nullable T params) {
        context = webView.getContext();
        if (context != null) {
            // Saved before handle so the subclass and buildJsCall can read them.
            this.params = params;
            this.webView = webView;
            handle(params);
        }
    }

    protected String buildJsCall(boolean isSuccess, String responseJsonStr) {
        // Example: callback "cb", failure and an empty response give javascript:cb(0,""), with no
        // space after the comma. It returns null when params or the name is null or empty.
        String jscallback = params != null ? params.jsCallback : "";
        responseJsonStr = StringUtils.isEmpty(responseJsonStr) ? "\"\"" : responseJsonStr;
        return !TextUtils.isEmpty(jscallback) ? "javascript:" + jscallback + "(" + (isSuccess ? 1 : 0) + "," + responseJsonStr + ")" : null;
    }

    protected static class CallbackData {
        String jsCallback;
    }
}
