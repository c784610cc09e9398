/*
 * Base for bridge handlers that answer H5 requests by running a JavaScript callback in the
 * WebView. The callBackH5 overloads build a JSON body with code, msg and optional data. They add a
 * version field and the request's tranParams, then call the named JS function on the main thread,
 * posting through ThreadHelper when called from another thread. The WebView reference is the only
 * link to the page: once onDestroy drops it, getActivity returns null, isFinish reports true and
 * callbacks are dropped.
 */
package com.dortefen.loginsdk.webview.bridge;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.dortefen.loginsdk.activity.IWebPageAction;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.thread.ThreadHelper;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BridgeBaseHandler {

    public static final int CALLBACK_OK = 0;

    public static final int CALLBACK_FAIL = -1;

    /**
     * Produces for example javascript:cb({"code":0,"msg":"ok"}); the JSON goes in unquoted, as an
     * object literal argument.
     */
    private static final String CALLBACK_JS_FORMAT = "javascript:%s(%s);";

    private WebView mWebView;

    protected IWebPageAction mLoginWebAction;

    public BridgeBaseHandler(WebView webView) {
        mWebView = webView;
    }

    /**
     * Blank or literal "null" input starts from an empty object. If the input is not valid JSON,
     * the exception is logged and the original string is returned without the extra fields. A
     * tranParams key already in the body is overwritten when the request carries one.
     */
    private String addOtherParams2RespJson(WNBridgeRequest request, String responseJson) {
        try {
            JSONObject object;
            if (TextUtils.isEmpty(responseJson) || "null".equalsIgnoreCase(responseJson)) {
                object = new JSONObject();
            } else {
                object = new JSONObject(responseJson);
            }
            object.put("version", "2.5.5.0");
            if (!TextUtils.isEmpty(request.tranParams)) {
                object.put("tranParams", request.tranParams);
            }
            responseJson = object.toString();

        } catch (Exception e) {
            LOGGER.d(WNBridgeWebView.bridgeTag, "addOtherParams2RespJson Exception ", e);
        }
        return responseJson;
    }

    //封住webview请求回调方法
    private void callBackH5InMainThread(WNBridgeRequest request, String responseJson) {
        // 请求对象为空时，直接退出
        if (null == request) {
            return;
        }

        // webview 可能已经被销毁，若销毁，直接退出
        WebView webView = getWebView();
        if (webView == null) {
            return;
        }

        // 当请求本身不需要回调时，也直接退出
        if (TextUtils.isEmpty(request.callbackName)) {
            return;
        }

        //回调h5
        try {
            String js = String.format(CALLBACK_JS_FORMAT, request.callbackName, responseJson);
            LOGGER.d("LoginH5ProtocolHandler", "execute callback h5 js : " + js);
            // evaluateJavascript exists from API 19; older devices run the same script through a
            // javascript: URL.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript(js, null);
            } else {
                webView.loadUrl(js);
            }
        } catch (Exception e) {
            LOGGER.d(WNBridgeWebView.bridgeTag, "call h5 js exception", e);
        }
    }

    public void callBackH5(WNBridgeRequest request, int code, String msg) {
        try {
            JSONObject object = new JSONObject();
            object.put("code", code);
            object.put("msg", msg);
            callBackH5(request, object.toString());
        } catch (Exception e) {
            LOGGER.d(WNBridgeWebView.bridgeTag, "callBackH5 exception", e);
        }
    }

    /**
     * onDestroy runs before finish, so from here on isFinish is true and any late callback to the
     * page is skipped.
     */
    public void finishActivity() {
        AppCompatActivity activity = getActivity();
        if (null != activity) {
            onDestroy();
            activity.finish();
        }
    }

    /**
     * Null when the WebView reference is gone or its context is not an AppCompatActivity.
     */
    public AppCompatActivity getActivity() {
        AppCompatActivity activity = null;
        WebView wb = getWebView();
        if (null != wb) {
            Context context = wb.getContext();
            if (context instanceof AppCompatActivity) {
                activity = (AppCompatActivity) context;
            }
        }
        return activity;
    }

    public WebView getWebView() {
        return mWebView;
    }

    /**
     * activity是否已经关闭
     */
    public boolean isFinish() {
        AppCompatActivity activity = getActivity();
        if (null != activity) {
            return activity.isFinishing();
        } else { // 无法直接判断 activity，则按照 webview 是否销毁来判断是否已经 finish 了
            return getWebView() == null;
        }
    }

    /**
     * 用来处理通用逻辑
     *
     */
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);


    public void onDestroy() {
        if (null != mWebView) {
            mWebView = null;
        }
    }

    public void onLoadFinished() {
        if (mLoginWebAction != null) {
            mLoginWebAction.onLoadFinished();
        }
    }

    public void onLoading() {
        if (mLoginWebAction != null) {
            mLoginWebAction.onLoading();
        }
    }

    public void setLoginWebAction(IWebPageAction loginWebAction) {
        this.mLoginWebAction = loginWebAction;
    }

    public void callBackH5(final WNBridgeRequest request, final String responseJson) {
        // Checked before any thread switch; callBackH5InMainThread checks the WebView and the
        // callback name again, because a posted run may happen after onDestroy.
        if (isFinish() || null == request) {
            return;
        }
        // 添加上版本号
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The extra fields are added on the thread that actually runs the script, in both
            // branches.
            callBackH5InMainThread(request, addOtherParams2RespJson(request, responseJson));
        } else {
            ThreadHelper.post(new Runnable() {
                @Override
                public void run() {
                    callBackH5InMainThread(request, addOtherParams2RespJson(request, responseJson));
                }
            });
        }
    }

    public void callBackH5(WNBridgeRequest request, int code, String msg, JSONObject data) {
        JSONObject object = new JSONObject();
        try {
            object.put("code", code);
            // Under org.json rules a null data removes the key, so the body then holds only code
            // and msg. If a put fails, whatever was added so far is still sent below.
            object.put("data", data);
            object.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
            LOGGER.d(WNBridgeWebView.bridgeTag, "callBackH5 exception", e);
        }
        callBackH5(request, object.toString());
    }
}
