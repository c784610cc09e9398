/*
 * Holds one parsed bridge call from the page: the function name, its parameter object, the page
 * callback id and the pass-through params. json2JsRequest fills these from the keys reqFunction,
 * reqParams, jsCallback and tranParams. The typed getters read only from requestParams and return
 * null when there is no parameter object.
 */
package com.dortefen.wsplatformsdk.protocol.webview

import android.text.TextUtils
import com.dortefen.wsplatformsdk.utils.LogUtil
import java.io.Serializable
import org.json.JSONObject

class WSPBridgeRequest : Serializable {

    internal var requestFunction : String? = null
    internal var requestParams: JSONObject? = null
    internal var callbackFunction : String? = null
    internal var tranParams : String? = null

    fun getIntParams(key: String): Int? {
        // A missing or non-numeric key yields 1, not null, whenever requestParams exists.
        return requestParams?.optInt(key, 1)
    }

    fun getBooleanParams(key: String, defValue : Boolean) = requestParams?.optBoolean(key, defValue)

    fun getStringParams(key: String): String? {
        // A missing key yields "" rather than null.
        return requestParams?.optString(key)
    }

    fun getJsonParams(key: String): JSONObject? {
        return requestParams?.optJSONObject(key)
    }

    companion object {
        private val TAG = WSPBridgeRequest().javaClass.kotlin.simpleName

        fun json2JsRequest(jsonStr: String): WSPBridgeRequest? {

            if (TextUtils.isEmpty(jsonStr)) {
                LogUtil.e("$TAG json2JsRequest jsonData isEmpty!!!")
                return null
            }

            LogUtil.d("$TAG json2JsRequest jsonData: $jsonStr")

            try {
                val json = JSONObject(jsonStr)
                val functionName = json.optString("reqFunction")
                // An empty or absent reqFunction makes the whole request invalid and returns null.
                if (!TextUtils.isEmpty(functionName)) {
                    val jsRequest = WSPBridgeRequest()

                    jsRequest.requestFunction = functionName
                    // reqParams stays null when absent or not an object. tranParams and jsCallback
                    // become "" when absent.
                    jsRequest.requestParams = json.optJSONObject("reqParams")
                    jsRequest.tranParams  = json.optString("tranParams")
                    jsRequest.callbackFunction = json.optString("jsCallback")

                    return jsRequest
                }
            } catch (e: Exception) {
                // Any parse failure is logged, and the method falls through to null.
                LogUtil.d("$TAG json2JsRequest exception: $e")
            }

            return null
        }
    }

}
