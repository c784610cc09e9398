/*
 * Sends a JSON body as an HTTP POST to the configured server base plus a path, and reports the
 * outcome through WSPRequestCallback. postToServer first runs pre-flight checks that report
 * through onError and return without sending. Once these pass, it builds the request with app and
 * SDK headers, may show a loading dialog, and enqueues the call on OkHttp. Transport errors and
 * non-2xx responses go to onFailure, and 2xx bodies go to onSuccess, with the dialog dismissed on
 * both paths.
 */
package com.dortefen.wsplatformsdk.network.http

import android.view.View
import com.dortefen.wsplatformsdk.WSPCaptchaClient
import com.dortefen.wsplatformsdk.WSPCaptchaStatus
import com.dortefen.wsplatformsdk.network.WSPRequestConfig
import com.dortefen.wsplatformsdk.utils.LogUtil
import com.dortefen.wsplatformsdk.utils.NetworkUtils
import com.dortefen.wsplatformsdk.utils.WSPAppUtil
import com.dortefen.wsplatformsdk.view.WSPLoadingDialog
import java.io.IOException
import java.io.UnsupportedEncodingException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject

class WSPRequest {

    /**
     * Each instance owns its own client, and WSPRequestProxy creates a new instance for every
     * call.
     */
    private var mHttpClient: OkHttpClient
    private var MEDIA_TYPE: String

    init {
        mHttpClient = OkHttpClient()
        MEDIA_TYPE = "application/json; charset=utf-8"
    }

    @Throws(UnsupportedEncodingException::class)
    fun postToServer(
        path: String,
        params: JSONObject,
        callback: WSPRequestCallback
    ) {
        if (path.isEmpty()) {
            LogUtil.e("Http Request Path Empty! ! !")
            callback.onError(WSPCaptchaStatus.PARAMS_ERROR.code, WSPCaptchaStatus.PARAMS_ERROR.msg)
            return
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            LogUtil.e("Http Request Network Status None! ! !")
            callback.onError(WSPCaptchaStatus.NETWORK_ERROR.code, WSPCaptchaStatus.NETWORK_ERROR.msg)
            return
        }

        val url: String = WSPRequestConfig.getServerEnvi() + path
        // The "http" prefix check also accepts "https". A base that is empty or lacks a scheme,
        // such as "" + "/verify" giving "/verify", is rejected here before Request.Builder.url
        // would throw on it.
        if (!url.startsWith("http") && !url.startsWith("https")) {
            LogUtil.e("Http Request Expected URL scheme 'http' or 'https' but no colon was found! ! !")
            callback.onError(WSPCaptchaStatus.NETWORK_ERROR.code, WSPCaptchaStatus.NETWORK_ERROR.msg)
            return
        }
        val requestBody: String = params.toString()
        val request = Request.Builder()
            .addHeader("User-Agent", WSPRequestBuild.generateUserAgent())
            .addHeader("appversion", WSPAppUtil.versionName)
            .addHeader("appname", WSPAppUtil.packageName)
            .addHeader("sdkversion", "1.3.0.3")
            .url(url)
            .post(RequestBody.create(MediaType.get(MEDIA_TYPE), requestBody))
            .build()

        val dialog = createLoadingView()
        dialog?.show()

        LogUtil.d("[WSP-HTTP] : Http url = $url ,requestBody = $requestBody")

        mHttpClient.newCall(request)
            .enqueue(object : Callback {
                // OkHttp runs these callbacks on its worker thread, so every WSPRequestCallback
                // method reached after enqueue is invoked off the caller's thread.
                override fun onFailure(call: Call, e: IOException) {
                    var msg = e.message
                    if (msg.isNullOrEmpty()) {
                        msg = "Http Request Error！"
                    }
                    dialog?.dismiss()
                    LogUtil.e("[WSP-HTTP] : Http request fail : $msg")
                    callback.onFailure(msg)
                }

                override fun onResponse(call: Call, response: Response) {
                    dialog?.dismiss()
                    // isSuccessful means a status from 200 to 299. Any other response is closed
                    // here without reading its body.
                    if (!response.isSuccessful) {
                        response.close()
                        callback.onFailure("Http Request Error！")
                    } else {
                        // string() reads the whole body and closes it, and a missing body becomes
                        // an empty string before trimming.
                        val responseStr = response.body()?.string() ?: ""

                        callback.onSuccess(responseStr.trim())

                        LogUtil.d("[WSP-HTTP] :Http response success : $responseStr")
                    }
                }
            })
    }

    /**
     * Returns a dialog only when a challenge activity is open and its content view is not
     * shown; otherwise returns null.
     */
    private fun createLoadingView(): WSPLoadingDialog? {
        WSPCaptchaClient.instance.challengeActivity?.run {
            // A null content view also counts as not shown, so a dialog is created in that case
            // too.
            return if (findViewById<View>(android.R.id.content)?.isShown() != true) {
                WSPLoadingDialog(this)
            } else null
        }
        return null
    }

}
