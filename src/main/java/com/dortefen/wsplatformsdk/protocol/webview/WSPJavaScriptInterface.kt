/*
 * Implements the handlers that WSPToJSProtocol dispatches bridge requests to. Each handler checks
 * fields of the request, then either replies at once through callbackToJS or hands a callback
 * object holding the request to the registered IWSPWebAction, so that the business side can answer
 * later. Replies are matched to the request's callback id, so a handler must reply with the
 * request it received. backPage and openNewPage act on the hosting Activity and send nothing when
 * there is none.
 */
package com.dortefen.wsplatformsdk.protocol.webview

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.dortefen.wsplatformsdk.BuildConfig
import com.dortefen.wsplatformsdk.protocol.WSPToJSProtocol
import com.dortefen.wsplatformsdk.utils.LogUtil
import org.json.JSONObject

/**
 * 描述：统一调用原生接口
 */
class WSPJavaScriptInterface(webView: WebView) : WSPJsInterface(webView) {

    private val TAG = WSPJavaScriptInterface::class.java.simpleName

    /**
     * 描述：获取SDK版本信息
     */
    @JavascriptInterface
    fun getVersion(request: WSPBridgeRequest) {

        LogUtil.d("$TAG JSBridge: getVersion!")

        val data = JSONObject()

        try {
            // The version goes out as a JSON string inside the reply's data field, for example
            // {"version":"x"} serialized to text.
            data.put("version", BuildConfig.VERSION_NAME)
            callbackToJS(WSPToJSProtocol.CALLBACK_OK, WSPToJSProtocol.SUCCESS_MSG, data.toString(), request)
        } catch (e: Exception) {
            LogUtil.e("$TAG: getVersion exception, error=$e")
            callbackToJS(WSPToJSProtocol.CALLBACK_FAIL, WSPToJSProtocol.ERROR_MSG, request)
        }
    }

    /**
     * 描述：获取业务透传参数信息
     */
    @JavascriptInterface
    fun getBusinessTranParams(request: WSPBridgeRequest) {

        LogUtil.d("$TAG JSBridge: getBusinessTranParams!")

        val data = JSONObject()

        try {
            // A null tranParams makes put drop the key, so data becomes "{}". Parsed requests
            // carry "" instead.
            data.put("tranParams", request.tranParams)
            callbackToJS(WSPToJSProtocol.CALLBACK_OK, WSPToJSProtocol.SUCCESS_MSG, data.toString(), request)
        } catch (e: Exception) {
            LogUtil.e("$TAG: getBusinessTranParams exception, error=$e")
            callbackToJS(WSPToJSProtocol.CALLBACK_FAIL, WSPToJSProtocol.ERROR_MSG, request)
        }
    }

    /**
     * 描述：antibotCheck接口由页面调用
     */
    @JavascriptInterface
    fun antibotCheck(request: WSPBridgeRequest) {

        LogUtil.d("$TAG JSBridge: antibotCheckExample!")

        when {
            // A missing parameter object or a null or absent message both lead to the failure
            // reply.
            request.requestParams?.isNull("message") ?: true -> {
                LogUtil.e("$TAG: antibotCheckExample message empry!")
                callbackToJS(WSPToJSProtocol.CALLBACK_FAIL, WSPToJSProtocol.ERROR_MSG, request)
            }
            else -> {
                // requestParams exists here, so the message is non-null. The reply is sent later
                // by AntibotCheckCallback.
                mWebAction.verifySuccessFromJS(request.getStringParams("message") ?: "", AntibotCheckCallback(this, request))
            }
        }
    }

    /**
     * 描述：[验证]step 1，业务方进行设备注册，获取校验码
     */
    @JavascriptInterface
    fun antibotRegister(request: WSPBridgeRequest) {

        LogUtil.d("$TAG JSBridge: antibotRegisterSDK!")

        // A non-empty tranParams is required first, then a message. The message only gates the
        // call and is not passed on.
        if (!request.tranParams.isNullOrEmpty()) {
            when {
                request.requestParams?.isNull("message") ?: true -> {
                    LogUtil.e("$TAG: antibotRegisterSDK message empry!")
                    callbackToJS(WSPToJSProtocol.CALLBACK_FAIL, WSPToJSProtocol.ERROR_MSG, request)
                }
                else -> {
                    mWebAction.antibotRegister(AntibotRegisterCallback(this, request))
                }
            }
        } else {
            LogUtil.e("$TAG: antibotRegisterSDK no tranParams!")
            callbackToJS(WSPToJSProtocol.CALLBACK_FAIL, WSPToJSProtocol.ERROR_MSG, request)
        }
    }


    /**
     * 描述：[验证]Step2，调用验证
     */
    @JavascriptInterface
    fun doChallenge(request: WSPBridgeRequest) {

        // No reply is sent here on success. The page is answered later through
        // WSPToJSProtocol.sendRegisterData, using the stored request.
        if (!request.tranParams.isNullOrEmpty()) {
            LogUtil.d("$TAG JSBridge: doChallengeSDK!")
            mWebAction.doChallenge()
        } else {
            LogUtil.e("$TAG: doChallengeSDK no tranParams!")
            callbackToJS(WSPToJSProtocol.CALLBACK_FAIL, WSPToJSProtocol.ERROR_MSG, request)
        }
    }

    /**
     * 描述：修改Page属性
     */
    fun modifyPageProperty(request: WSPBridgeRequest) {

        val data = JSONObject()

        try {
            val propName = request.getStringParams("name")
            // type defaults to 1 when absent, so only an explicit 0 changes anything.
            val propType = request.getIntParams("type")
            val propValue = request.getStringParams("value")

            if (propName.isNullOrEmpty() || propType == null || propValue.isNullOrEmpty()) {
                LogUtil.e("$TAG: modifyPageProperty params invalid!")
                callbackToJS(WSPToJSProtocol.CALLBACK_FAIL, WSPToJSProtocol.ERROR_MSG, request)
                return
            }

            // Without an Activity nothing changes, but the OK reply is still sent.
            getActivity()?.run {
                WSPPageManager.getInstance().getWSPPage(this).run {
                    when {
                        // Type 0 sets the page title. Other types are accepted and still reported
                        // as OK.
                        propType == 0 -> setTitle(propValue)

                        else -> {}
                    }
                }
            }


            // The reply's data field carries the string {"data":""}.
            data.put("data", "" )
            callbackToJS(WSPToJSProtocol.CALLBACK_OK, WSPToJSProtocol.SUCCESS_MSG, data.toString(), request)
        } catch (e: Exception) {
            LogUtil.e("$TAG: modifyPageProperty exception, error=$e")
            callbackToJS(WSPToJSProtocol.CALLBACK_FAIL, WSPToJSProtocol.ERROR_MSG, request)
        }
    }

    /**
     * 描述：返回上一页
     */
    @JavascriptInterface
    fun backPage(request: WSPBridgeRequest) {

        LogUtil.d("$TAG JSBridge: backPage!")

        // finish() is called first and the reply with code 0 follows. Both are skipped when no
        // Activity hosts the view.
        getActivity()?.run {
            finish()
            callbackToJS(0, WSPToJSProtocol.SUCCESS_MSG, request)
        }

    }

    /**
     * 描述：跳转至新页面
     */
    @JavascriptInterface
    fun openNewPage(request: WSPBridgeRequest) {

        LogUtil.d("$TAG JSBridge: backPage!")

        getActivity()?.run {

            when {
                // Both url and wRefresh must be present and non-null before any jump.
                request.requestParams?.isNull("url") ?: true -> {
                    LogUtil.e("$TAG: antibotCheckExample message empry!")
                    callbackToJS(WSPToJSProtocol.CALLBACK_FAIL, WSPToJSProtocol.ERROR_MSG, request)
                }

                request.requestParams?.isNull("wRefresh") ?: true -> {
                    LogUtil.e("$TAG: antibotCheckExample message empry!")
                    callbackToJS(WSPToJSProtocol.CALLBACK_FAIL, WSPToJSProtocol.ERROR_MSG, request)
                }

                else -> {

                    // optString makes this non-null once the url key exists.
                    val requestUrl = request.getStringParams("url")

                    requestUrl?.let {
                        if (request.getIntParams("wRefresh") == 1) {
                            //TODO 如果是可刷新更新页，则需要重新加载源，并覆盖当前页再跳转（待完善）
                            WSPPageManager.getInstance().getWSPPage(this).run {
                                when {
                                    //TODO 其他需求，待完善
                                    it.contains("") -> {}

                                    else -> { }
                                }
                            }
                        }

                        // The jump happens whatever the wRefresh value is.
                        WSPPageManager.getInstance().jump2H5(this, it)
                        callbackToJS(0, WSPToJSProtocol.SUCCESS_MSG, request)
                    }

                }
            }
        }
    }

    @JavascriptInterface
    fun hybridRequest(request: WSPBridgeRequest) {

    }



    @JavascriptInterface
    fun isSupportJsHybrid(request: WSPBridgeRequest) {

    }

    @JavascriptInterface
    fun pageClose(request: WSPBridgeRequest) {

    }
}
