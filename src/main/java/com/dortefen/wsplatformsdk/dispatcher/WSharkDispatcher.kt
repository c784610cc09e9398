/*
 * Keeps a cached server "shark" response fresh. init reads the cache from WSPTokenRuleCache and
 * requests new data at once if it is empty. Otherwise it decrypts the stored response's control
 * block to get a lifetime in minutes and compares that with the save time. requestShark is guarded
 * by WSPCaptchaClient.isRequestInit and, on success, saves the response with the current time;
 * errors and failures are ignored.
 */
package com.dortefen.wsplatformsdk.dispatcher

import com.dortefen.wsplatformsdk.WSPCaptchaClient
import com.dortefen.wsplatformsdk.network.WSPHttpControl
import com.dortefen.wsplatformsdk.network.encrypt.AESEncrypt
import com.dortefen.wsplatformsdk.network.http.WSPRequestCallback
import com.dortefen.wsplatformsdk.token.WSPTokenRuleCache
import com.dortefen.wsplatformsdk.utils.LogUtil
import org.json.JSONObject

class WSharkDispatcher {


    companion object {

        private const val TAG = "WSharkDispatcher"
        const val dataKey = "data"
        const val expireKey = "expire"


        /**
         * shark数据缓存初始化
         */
        fun init() {
            LogUtil.d("$TAG init, isRequestInit = ${WSPCaptchaClient.instance.isRequestInit}")
            val cacheData: String? = WSPTokenRuleCache.shark
            if (cacheData.isNullOrEmpty()) {
                LogUtil.d("$TAG init, requestShark(cacheData.isNullOrEmpty)")
                requestShark()
            } else {
                // Cache layout as written by requestShark: "expire" holds the raw server JSON,
                // "data" the save time in milliseconds.
                val jsonObject = JSONObject(cacheData)
                val expire = jsonObject.optString(expireKey)
                val data = jsonObject.optLong(dataKey)
                val expireJson = JSONObject(expire)
                val serverTime = expireJson.optString("server_time")//服务器时间
                val iv = expireJson.optString("i")
                val control = expireJson.optString("control")
                val decrypt = AESEncrypt.decrypt(control, iv)
                val decryptJson = if (decrypt.isNullOrEmpty()) JSONObject() else JSONObject(decrypt)
                // A missing or undecryptable control block gives 0 minutes, so any cached data
                // counts as expired.
                val expireTimeMinutes = decryptJson.optInt("expire")
                val currentTime = System.currentTimeMillis()
                // Example: data saved 20 minutes ago with expire 30 gives 1,200,000 < 1,800,000
                // ms, so the cache is kept.
                if ((currentTime - data) >= (60 * 1000 * expireTimeMinutes)) {
                    LogUtil.d("$TAG init, requestShark(cacheData timeout)")
                    requestShark()
                }
            }
        }

        /**
         * 请求shark数据缓存
         */
        fun requestShark() {
            //禁止频繁调用
            if (WSPCaptchaClient.instance.isRequestInit) {
                LogUtil.e("$TAG requestShark, 禁止频繁调用片段开关request接口请求数据")
                return
            }
            // Set before the request and not reset by any callback here, so later calls in this
            // process return at once.
            WSPCaptchaClient.instance.isRequestInit = true
            WSPHttpControl.antibotShark(
                    object : WSPRequestCallback {
                        override fun onSuccess(jsonData: String?) {
                            val jsonObject = JSONObject()
                            jsonObject.put(expireKey, jsonData)
                            jsonObject.put(dataKey, System.currentTimeMillis().toLong())
                            WSPTokenRuleCache.putShark(jsonObject.toString())
                        }

                        override fun onError(errorCode: Int, errorMsg: String?) {

                        }

                        override fun onFailure(msg: String?) {

                        }
                    })
        }
    }
}
