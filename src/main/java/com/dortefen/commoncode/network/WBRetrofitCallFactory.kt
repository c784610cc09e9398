/*
 * Creates OkHttp calls for one trade line by adding a "#Tradeline-Type" header with its name,
 * which the WBRetrofit interceptors read to route the request and then strip.
 */
package com.dortefen.commoncode.network

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 为请求添加业务线路Header的[Call]工厂
 */
internal class WBRetrofitCallFactory(private val tradeLine: String,
                            private val okHttpClient: OkHttpClient) : Call.Factory {
    override fun newCall(request: Request): Call {
        val tempRequest = request.newBuilder().addHeader("#Tradeline-Type", tradeLine).build()
        WBLogger.d("Add tradeLine header to request: $tradeLine")
        return okHttpClient.newCall(tempRequest)
    }
}
