/*
 * Base for H5 actions that open a native UserCenter page and report its outcome back to the page.
 * parseParams reads mobile, warnkey, username and jscallback. startLogin stores the WebView and
 * params, registers this instance as UserCenter's request listener, and jumps to the fragment
 * named by the subclass's getActionName. Each of the three listener callbacks builds a javascript:
 * call with a 1/0 flag and the response JSON, loads it into the WebView, and unregisters. The
 * context, webView and params fields are the state these steps share, so startLogin must run
 * before any callback can reach the page.
 */
package com.dortefen.loginsdk.hybrid;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebView;

import com.dortefen.loginsdk.bridge.HybridReceiverRegistry;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.utils.StringUtils;

import org.json.JSONObject;

@SuppressWarnings("unchecked")
public abstract class CallbackActionHandler implements HybridReceiverRegistry.ActionReceiver, UserCenter.DoRequestListener {
    /**
     * Set in startLogin. It is null when startLogin never ran or the WebView had no context, and
     * every listener callback then does nothing.
     */
    private Context context;
    private WebView webView;
    /**
     * Params of the current action; buildJsCall reads the callback name from here.
     */
    protected ActionParams params;

    public abstract String getActionName();

    @Override
    public Object handleAction(WebView webView, @Nullable JSONObject jsonParams) {
        return parseParams(webView, jsonParams);
    }

    @Override
    public void deliverResult(WebView webView, @Nullable Object params) {
        startLogin(webView, (ActionParams) params);
    }

    /**
     * With null JSON all four fields stay null; missing keys become empty strings through
     * optString.
     */
    public ActionParams parseParams(WebView webView, @Nullable JSONObject jsonParams){
        ActionParams actionParams = new ActionParams();
        if(jsonParams != null){
            actionParams.mobile = jsonParams.optString("mobile");
            actionParams.warnKey = jsonParams.optString("warnkey");
            actionParams.userName = jsonParams.optString("username");
            actionParams.jsCallback = jsonParams.optString("jscallback");
        }
        return actionParams;
    }

    public void startLogin(WebView webView, @Nullable ActionParams params) {
        // A null context ends here, before any listener is registered, so no result will ever
        // reach the page.
        context = webView.getContext();
        if (context != null) {
            this.params = params;
            this.webView = webView;
            UserCenter userCenter = UserCenter.getUserInstance(context);
            // The listener is registered before the jump so that the opened page's result is
            // delivered to this instance.
            userCenter.registDoRequestListener(this);
            // Empty strings fill the arguments this handler has no values for; the page to open
            // comes from the subclass's action name.
            userCenter.jumpToOtherFragment(params.mobile, "", "", getActionName(), params.warnKey, "", "", params.userName);
        }
    }

    @Override
    public void doRequestSuccess(PassportCommonBean responeBean) {
        if (!isContextGone()) {
            // Success passes flag 1 and the raw response JSON to the page's function.
            String jsMethodStr = buildJsCall(true, responeBean.getJsonResult());
            if (!TextUtils.isEmpty(jsMethodStr)) {
                webView.loadUrl(jsMethodStr);
                LOGGER.log("execute js method: " + jsMethodStr);
            }else {
                LOGGER.log("回调JS发生错误！jsMethod为空");
            }
            // Unregistered after one delivery, so each startLogin reports exactly one result.
            unregisterListener();
        }
    }

    @Override
    public void doRequestWrong(PassportCommonBean responeBean) {
        if (!isContextGone()) {
            // Same as success but with flag 0, e.g. javascript:cb(0, {...}).
            String jsMethodStr = buildJsCall(false, responeBean.getJsonResult());
            if (!TextUtils.isEmpty(jsMethodStr)) {
                webView.loadUrl(jsMethodStr);
                LOGGER.log("execute js method: " + jsMethodStr);
            }else {
                LOGGER.log("回调JS发生错误！jsMethod为空");
            }
            unregisterListener();
        }
    }

    @Override
    public void doRequestWithException(Exception e) {
        if (!isContextGone()) {
            // No response body is available here, so the page receives an empty string literal:
            // cb(0, "").
            String jsMethodStr = buildJsCall(false, "");
            if (!TextUtils.isEmpty(jsMethodStr)) {
                webView.loadUrl(jsMethodStr);
                LOGGER.log("execute js exception: " + (e == null ? "null" : e.getMessage()));
            }else {
                LOGGER.log("回调JS发生错误！jsMethod为空");
            }
            LOGGER.log("回调JS发生异常！exception：" + (e == null ? "null" : e.getMessage()));
            unregisterListener();
        }
    }

    private String buildJsCall(boolean isSuccess, String responseJsonStr) {
        // The name is accepted only as a dotted identifier path such as "bridge.done"; anything
        // else, or a null params object, becomes empty, and no call is built.
        String jscallback = params != null && params.jsCallback != null && params.jsCallback.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*") ? params.jsCallback : "";
        // An empty response becomes the literal "" so the call stays valid JS. A non-empty
        // response is inserted as is, so it must already be a JS expression such as a JSON object.
        responseJsonStr = StringUtils.isEmpty(responseJsonStr) ? "\"\"" : responseJsonStr;
        // Example: success, callback "cb" and response {"code":0} give javascript:cb(1,
        // {"code":0}). An empty name gives null, which the callers log instead of loading.
        return !TextUtils.isEmpty(jscallback) ? "javascript:" + jscallback + "(" + (isSuccess ? 1 : 0) + ", " + responseJsonStr + ")" : null;
    }

    private boolean isContextGone() {
        return context == null;
    }

    private void unregisterListener() {
        // Uses the context saved by startLogin to reach the UserCenter instance this listener was
        // registered with.
        UserCenter userCenter = UserCenter.getUserInstance(context);
        userCenter.cancelDoRequestListener(this);
    }

    protected static class ActionParams {
        String mobile;
        String warnKey;
        String userName;
        String jsCallback;
    }
}
