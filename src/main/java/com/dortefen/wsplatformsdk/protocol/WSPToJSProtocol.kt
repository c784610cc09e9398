/*
 * Connects a WebView to the SDK bridge. The init block installs a WebViewClient and registers one
 * WSPJavaScriptInterface. Page requests then arrive as URLs or prompt messages carrying the marker
 * "protocol=58JSST&js=" and a JSON payload. The payload is extracted, parsed into a
 * WSPBridgeRequest and dispatched on requestFunction to the matching interface method. The latest
 * doChallenge request is kept so that sendRegisterData can answer it later with data from another
 * verification method. setPageAction should run before any request or page load that reaches the
 * web action, because the interface holds it as lateinit.
 */
package com.dortefen.wsplatformsdk.protocol

import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dortefen.wsplatformsdk.network.WSPRequestConfig
import com.dortefen.wsplatformsdk.protocol.webview.IWSPWebAction
import com.dortefen.wsplatformsdk.protocol.webview.WSPBridgeRequest
import com.dortefen.wsplatformsdk.protocol.webview.WSPJavaScriptInterface
import com.dortefen.wsplatformsdk.protocol.webview.WSPJsInterface
import com.dortefen.wsplatformsdk.utils.LogUtil
import java.net.URLDecoder

/**
 * 描述：SDK发送给页面的数据
 * 
 * 主要分为两类接口：
 *
 * 1. 与web页面交互
 *
 * 2. 通过Hybrid Bridge访问web package下的js接口
 */
class WSPToJSProtocol(private val webView: WebView?) {

    internal val TAG = this::class.simpleName

    /**
     * Created once in init and shared by every dispatch, which is why the later !! uses hold.
     */
    private var mWSPJsInterface: WSPJavaScriptInterface? = null

    /**
     * 页面最近一次的 doChallenge 请求，其他验证方式的注册数据作为它的结果返回
     */
    private var mChallengeRequest: WSPBridgeRequest? = null

    companion object {
        /**
         * 请求JS接口时，与JS约定的回调方法
         */
        internal val CALLBACK_OK = 0
        internal val CALLBACK_FAIL = -1
        internal val SUCCESS_MSG = "成功"
        internal val ERROR_MSG = "失败"

        /**
         * 描述：获取前端框架网页地址
         */
        private const val JS_PATH  = "disbot/index"
        /**
         * No separator is added, so the environment base must end with "/" for the result to read
         * base + "disbot/index".
         */
        fun getJSUrl () = WSPRequestConfig.getServerEnvi() + JS_PATH

        /**
         * 描述：页面请求的地址（已解码），取不到时为空串
         */
        fun getCustomUrl(request: WebResourceRequest?): String {
            // A null request or a null url both give "".
            val url = request?.url?.toString() ?: return ""
            return try {
                // A decode failure, such as a malformed % escape, also gives "".
                URLDecoder.decode(url, "utf-8")
            } catch (e: Exception) {
                ""
            }
        }

    }

    init {

        // Construction needs a non-null WebView; the !! throws on null.
        mWSPJsInterface = WSPJavaScriptInterface(webView!!)

        webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                LogUtil.d("$TAG onPageFinished load url! url=$url")
                // JavaScript is switched on after each page finishes loading.
                view.getSettings().setJavaScriptEnabled(true)

                // The title is forwarded only on API 20 to 28 inclusive. Reading the lateinit
                // action before setPageAction has run throws at this point.
                if (Build.VERSION.SDK_INT in 20..28) {
                    mWSPJsInterface?.mWebAction?.setActivityTitle(view.title ?: "")
                }

                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                LogUtil.d("$TAG onPageStarted start load url! url=$url")
                super.onPageStarted(view, url, favicon)
            }

        }

        // Exposes to page scripts the same interface object that dispatch uses.
        webView.addJavascriptInterface(mWSPJsInterface!!, WSPJavaScriptInterface::javaClass.name)

    }

    /**
     * setWebAction ignores null, so passing null keeps the previous action.
     */
    fun setPageAction(action: IWSPWebAction?) {
        mWSPJsInterface?.setWebAction(action)
    }

    /**
     * 描述：加载前端框架页面
     */
    fun loadOfflineUrl() {
        webView?.loadUrl(getJSUrl())
    }

    /**
     * 描述：约定协议的地址交给 Hybrid Bridge 处理，其他地址照常加载
     */
    fun performProtocolWithURL(url: String) {
        // For example, "page?protocol=58JSST&js={...}" goes to the bridge and is never loaded,
        // while an empty url is dropped.
        if (url.contains("protocol=58JSST&js=")) {
            handleHybridRequest(url)
        } else if (url.isNotEmpty()) {
            webView?.loadUrl(url)
        }
    }

    /**
     * 描述：其他验证方式的注册数据，作为页面 doChallenge 请求的结果返回页面
     */
    fun sendRegisterData(registerData: String) {
        // Stays null until the page sends a doChallenge. The request is not cleared after use, so
        // a second call answers the same request again.
        val request = mChallengeRequest
        if (request == null) {
            LogUtil.e("$TAG sendRegisterData, no doChallenge request!")
            return
        }
        mWSPJsInterface?.callbackToJS(CALLBACK_OK, SUCCESS_MSG, registerData, request)
    }

    /**
     * 描述：销毁
     */
    fun destory() {
        mWSPJsInterface?.onDestory()
    }

    /**
     * 描述：处理原生NativeLib请求
     */
    fun handleHybridRequest(url: String) {
        LogUtil.d("$TAG Hybrid Url: $url")
        // Checked again here because this method is public and callable without going through
        // performProtocolWithURL.
        if (!url.contains("protocol=58JSST&js=")) {
            LogUtil.e("$TAG Hybrid Url invalid!")
            return
        }
        // This payload is taken raw from the URL and is not URL-decoded, unlike the prompt path.
        val jsonParams = getJsonParamsByUrl(url)
        if (jsonParams.isEmpty()) {
            LogUtil.e("$TAG Hybrid Url js string invalid!")
            return
        }
        LogUtil.e("$TAG Hybrid js string: $jsonParams")
        handleJSBridge(jsonParams, mWSPJsInterface!!)
    }

    /**
     * 处理原生NativeLib请求
     * @param msg
     */
    fun handleJsPromptHybridRequest(msg: String) {
        LogUtil.d("$TAG JSPrompt Message: $msg")
        // The prompt path strips the prefix and URL-decodes the payload before parsing.
        val jsonParams = convertUrl2PromptParams(msg)
        if (jsonParams.isEmpty()) {
            LogUtil.e("$TAG JSPrompt Message invalid!")
            return
        }
        LogUtil.e("$TAG JSPrompt js string: $jsonParams")
        handleJSBridge(jsonParams, mWSPJsInterface!!)
    }

    /**
     * 描述：判断jsPrompt回调类型
     *
     * @param msg jsPrompt回调信息
     * @return json类型msg，失败时，返回为空字符串
     */
    private fun convertUrl2PromptParams(msg: String): String {
        // Accepts two message forms. Example 1: "js=protocol=58JSST&%7B...%7D" becomes "%7B...%7D"
        // on KitKat and later, but only loses "js=" below KitKat. Example 2: "js=%7B...": the
        // prefix is dropped and "%7B" is put back, so the result is the message minus "js=". Any
        // other form gives "".
        val urlPrefix = "js=protocol=58JSST&"
        val urlPrefix2 = "js=%7B"
        var url = ""
        when {
            msg.trim { it <= ' ' }.startsWith(urlPrefix) -> url = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                msg.trim { it <= ' ' }.substring(urlPrefix.length)
            } else {
                msg.trim { it <= ' ' }.substring(3)
            }
            msg.trim { it <= ' ' }.startsWith(urlPrefix2) -> url = "%7B" + msg.trim { it <= ' ' }
                .substring(urlPrefix2.length)
            else -> return ""
        }
        try {
            // A decode error falls through to the empty result.
            return URLDecoder.decode(url, "utf-8")
        } catch (e: Exception) {
        }

        return ""
    }

    /**
     * 描述：拼接通信协议
     */
    private fun generatePromptParams(promptUrl: String, message: String): String {
        val urlPrefix = "js=protocol=58JSST&"

        // The marker form wraps the message in JSON.stringify, and other forms pass it to prompt
        // as is.
        return if (promptUrl.trim { it <= ' ' }.startsWith(urlPrefix)) {
            String.format("prompt(JSON.stringify(%s))", message)
        } else {
            String.format("prompt(%s)", message)
        }
    }

    /**
     * 描述：获取url中的Json参数
     *
     * @param url
     * @return error - ""
     */
    private fun getJsonParamsByUrl(url: String): String {
        // Callers check the marker first, so "js=" is found. For example
        // "a?protocol=58JSST&js={..}" yields "{..}", and "js=" at the very end yields "".
        val start = url.indexOf("js=")
        return if (start + 3 <= url.length) url.substring(start + 3)
        else ""
    }

    /**
     * 描述：处理页面调用SDK访问js框架的hybrid请求
     *
     * @param jsonStr 请求字符串
     */
    private fun handleJSBridge(jsonStr: String, jsInterface: WSPJsInterface) {
        // Null for empty input, invalid JSON or a missing reqFunction.
        val wspRequest = WSPBridgeRequest.json2JsRequest(jsonStr)
        if (wspRequest == null) {
            LogUtil.e("$TAG JSBridge: request invalid!")
        } else if (jsInterface is WSPJavaScriptInterface) {
            when {
                //antibotCheck
                wspRequest.requestFunction == WSPJsFunction.CALL_ANTIBOT_CHECK_METHOD -> {
                    jsInterface.antibotCheck(wspRequest)
                }

                wspRequest.requestFunction == WSPJsFunction.CALL_GET_SDK_VERSION_METHOD -> {
                    jsInterface.getVersion(wspRequest)
                }

                wspRequest.requestFunction == WSPJsFunction.CALL_GET_TRAN_PARAMS_METHOD -> {
                    jsInterface.getBusinessTranParams(wspRequest)
                }

                wspRequest.requestFunction == WSPJsFunction.CALL_ANTIBOT_BUSINESS_REGISTER_METHOD -> {
                    jsInterface.antibotRegister(wspRequest)
                }

                wspRequest.requestFunction == WSPJsFunction.CALL_IS_SUPPORT_HYBRID -> {
                    jsInterface.isSupportJsHybrid(wspRequest)
                }

                wspRequest.requestFunction == WSPJsFunction.CALL_ANTIBOT_DO_CHALLENGE -> {
                    // Stored before dispatch so that sendRegisterData can later answer this exact
                    // request with its callback id.
                    mChallengeRequest = wspRequest
                    jsInterface.doChallenge(wspRequest)
                }

                wspRequest.requestFunction == WSPJsFunction.CALL_MODIFY_PAGE_PROPERTY -> {
                    jsInterface.modifyPageProperty(wspRequest)
                }

                wspRequest.requestFunction == WSPJsFunction.CALL_BACK_PAGE -> {
                    jsInterface.backPage(wspRequest)
                }

                wspRequest.requestFunction == WSPJsFunction.CALL_OPEN_NEW_PAGE -> {
                    jsInterface.openNewPage(wspRequest)
                }

                wspRequest.requestFunction == WSPJsFunction.CALL_PAGE_CLOSE -> {
                    jsInterface.pageClose(wspRequest)
                }

                else -> {}
            }

        }
    }
}
