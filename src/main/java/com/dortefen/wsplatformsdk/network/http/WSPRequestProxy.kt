/*
 * Provides static entry points that create a fresh WSPRequest for each post. One sends a ready
 * JSONObject as it is, and the other first turns a parameter map into a body carrying an "sn"
 * field.
 */
package com.dortefen.wsplatformsdk.network.http

import java.io.UnsupportedEncodingException
import org.json.JSONException
import org.json.JSONObject

class WSPRequestProxy {

    companion object {
        @Throws(UnsupportedEncodingException::class)
        fun postRequest(
            path: String,
            params: JSONObject,
            callback: WSPRequestCallback
        ) {
            WSPRequest().postToServer(path, params, callback)
        }

        @Throws(UnsupportedEncodingException::class, JSONException::class)
        fun postEncryptSNRequest(
            path: String,
            params: Map<String, Any>,
            callback: WSPRequestCallback
        ) {
            // A JSONException from building the body propagates before any request is made.
            val requestBody = WSPRequestBuild.generateRequestBody(params)
            WSPRequest().postToServer(path, requestBody, callback)
        }
    }
}
