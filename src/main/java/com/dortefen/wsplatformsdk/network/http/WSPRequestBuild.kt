/*
 * Builds the request pieces used by WSPRequest: a JSON body holding the caller's parameters plus
 * an "sn" value derived from them, and a URL-encoded User-Agent.
 */
package com.dortefen.wsplatformsdk.network.http

import com.dortefen.wsplatformsdk.network.encrypt.ASCIICrypt
import com.dortefen.wsplatformsdk.utils.LogUtil
import com.dortefen.wsplatformsdk.utils.WSPAppUtil
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import org.json.JSONException
import org.json.JSONObject

object WSPRequestBuild {

    @Throws(JSONException::class)
    fun generateRequestBody(params: Map<String, Any>): JSONObject {
        // Empty input returns an empty object that has no "sn" field.
        if (params.isEmpty()) {
            return JSONObject()
        }

        val jsonBody = JSONObject()
        for (entry in params.entries) {
            jsonBody.put(entry.key, entry.value)
        }

        // sn is computed from the original map, so it is not part of its own input, and a caller
        // key named "sn" is overwritten here.
        val sn: String = ASCIICrypt.generateASCIIKey(params)
        jsonBody.put("sn", sn)

        LogUtil.d("Http Request Body = $jsonBody")

        return jsonBody
    }

    @Throws(UnsupportedEncodingException::class)
    fun generateUserAgent(): String {
        val userAgent = URLEncoder.encode(
            WSPAppUtil.appName + "/" + WSPAppUtil.versionName + "/1.3.0.3",
            "UTF-8"
        )
        return userAgent
    }
}
