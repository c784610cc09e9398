/*
 * Shared helpers for the interceptors: safeRun routes errors through the configured exception
 * handler, runWithTradeLineHeader skips untagged requests, and dispatchRequest hands a tagged
 * request to its trade line's config.
 */
package com.dortefen.commoncode.network

import com.dortefen.commoncode.network.exception.WBRetrofitException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * @suppress
 */
internal fun <T> safeRun(action: () -> T, default: (Throwable) -> T): T {
    try {
        return action()
    } catch (e: Throwable) {
        // A false result from the handler rethrows the error wrapped in WBRetrofitException
        // instead of using default.
        return if (WBRetrofitManager.exceptionHandler().catchException(WBRetrofitManager.debuggable(),
                        e)) {
            default(e)
        } else {
            throw WBRetrofitException(e)
        }
    }
}


internal fun runWithTradeLineHeader(chain: Interceptor.Chain, block: (String, Request) -> Response): Response {
    val request = chain.request()
    val tradeLine = request.header("#Tradeline-Type")
    // A null or empty tag means the request proceeds unchanged and block never runs.
    if (tradeLine.isNullOrEmpty()) {
        return chain.proceed(request)
    }

    return block(tradeLine, request)
}


/**
 * 交给该业务线路（生成 Retrofit 时的 WBRetrofitCreator 类名）的 WBRetrofitConfig.intercept 处理；
 * 没有对应配置时原样继续
 */
internal fun dispatchRequest(tradeLine: String, chain: Interceptor.Chain, request: Request): Response {
    val retrofitWrapper = WBRetrofitManager.instance.getRetrofitCache(tradeLine)
        ?: return chain.proceed(request)
    return retrofitWrapper.retrofitConfig.intercept(chain)
}
