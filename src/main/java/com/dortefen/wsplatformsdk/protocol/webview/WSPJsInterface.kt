/*
 * Base bridge class that turns a result into a page callback. The public callbackToJS builds
 * {errno, errmsg[, data]}, and the private overload posts a CallbackRunnable to the WebView. That
 * runnable calls addOtherParams and then callbackJSInMainThread to run
 * window.disbot.hybridCallback(rid, json). Each step checks isFinish, so nothing is sent before a
 * web action is set, after onDestory, or when the view has no Activity.
 */
package com.dortefen.wsplatformsdk.protocol.webview

import android.app.Activity
import android.os.Build
import android.webkit.WebView
import com.dortefen.wsplatformsdk.utils.LogUtil
import org.json.JSONObject

open class WSPJsInterface(webView: WebView?) {

    private var TAG = this::class.simpleName
    /**
     * The first %s is the quoted callback id and the second is the reply JSON.
     */
    private var CALLBACK_JS_FORMAT = "javascript:window.disbot.hybridCallback(%s, %s)"
    protected var mWebView : WebView? = null
    /**
     * Must be set through setWebAction before handlers use it, because reading it unset throws.
     */
    internal lateinit var mWebAction: IWSPWebAction

    init {
        mWebView = webView
    }

    fun setWebAction(webAction: IWSPWebAction?) {
        // A null action is ignored, and the previous one is kept.
        if (webAction != null) {
            mWebAction = webAction
        }
    }

    /**
     * 描述：页面结束，释放WebView引用
     */
    fun onDestory() {
        // After this, getActivity returns null, so isFinish is true and later replies are dropped.
        mWebView = null
    }

    fun isFinish(): Boolean {
        // An unset action counts as finished, so replies are not sent.
        return if (!::mWebAction.isInitialized) {
            true
        } else {
            getActivity() == null
        }
    }

    fun getActivity(): Activity? {
        // Null when the view is released or its context is not an Activity.
        return mWebView?.context as? Activity
    }

    /**
     * 返回到JS，原生回调
     */
    fun callbackToJS(code: Int, msg: String,
                     bridgeRequest: WSPBridgeRequest) {
        if (isFinish()) {
            return
        }
        val respJson = JSONObject()
        try {
            respJson.put("errno", code)
            respJson.put("errmsg", msg)
            callbackToJS(respJson, bridgeRequest)
        } catch (e: Exception) {
            LogUtil.d("$TAG callbackToJS: exception = $e")
        }

    }

    /**
     * 描述：返回到JS，原生回调
     */
    public fun callbackToJS(code: Int, msg: String, businessData: String,
                            bridgeRequest: WSPBridgeRequest) {
        if (isFinish()) {
            return
        }
        val respJson = JSONObject()
        try {
            respJson.put("errno", code)
            respJson.put("errmsg", msg)
            // businessData is stored as a string, so JSON data arrives at the page as text, not as
            // a nested object.
            respJson.put("data", businessData)
            callbackToJS(respJson, bridgeRequest)
        } catch (e: Exception) {
            LogUtil.d("$TAG callbackToJS: exception = $e")
        }

    }

    private fun callbackToJS(respJson: JSONObject, bridgeRequest: WSPBridgeRequest) {

        if (isFinish()) {
            return
        }

        val callbackRunnable = CallbackRunnable(this, respJson, bridgeRequest)

        try {
            // Queues the runnable on the view's thread. With a released view nothing is posted.
            mWebView?.post(callbackRunnable)
        } catch (e: Exception) {
            LogUtil.d("$TAG callbackToJS: exception = $e")
        }

    }

    /**
     * 描述：添加其他业务公用Json数据
     *
     * @return json
     */
    internal fun addOtherParams(jsonObj: JSONObject, bridgeRequest: WSPBridgeRequest): JSONObject {
        val result = JSONObject()
        try {
            // Renames the keys for the page. For example, {"errno":0,"errmsg":"成功"} for callback
            // "cb1" and function "getVersion" becomes
            // {"code":0,"msg":"成功","data":"","rid":"cb1","fid":"getVersion"}, with a missing data
            // field becoming "".
            result.put("code", jsonObj.optInt("errno"))
            result.put("msg", jsonObj.optString("errmsg"))
            result.put("data", jsonObj.optString("data"))
            result.put("rid", bridgeRequest.callbackFunction)
            result.put("fid", bridgeRequest.requestFunction)
        } catch (e: Exception) {
            LogUtil.d("$TAG addOtherParams: exception = $e")
        }

        return result
    }

    /**
     * 在主线程中调用JS回调
     *
     */
    internal fun callbackJSInMainThread(result: JSONObject, bridgeRequest: WSPBridgeRequest) {
        // Without a callback id the page has nothing to match, so no script runs.
        if (bridgeRequest.callbackFunction.isNullOrEmpty()) {
            return
        }
        try {
            // quote wraps and escapes the id as a JS string literal.
            val url = String.format(CALLBACK_JS_FORMAT, JSONObject.quote(bridgeRequest.callbackFunction), result.toString())
            LogUtil.d("$TAG callbackJSInMainThread: execute callback js = $url")
            // KitKat and later use evaluateJavascript. Older versions run the same javascript: URL
            // through loadUrl.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (null != mWebView) {
                    mWebView!!.evaluateJavascript(url, null)
                }
            } else {
                if (null != mWebView) {
                    mWebView!!.loadUrl(url)
                }
            }
        } catch (e: Exception) {
            LogUtil.e("$TAG callbackJSInMainThread: exception = $e")
        }

    }

}
