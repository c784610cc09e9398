/*
 * Wraps a Retrofit instance and defines OkHttp interceptors for requests tagged with the
 * "#Tradeline-Type" header that WBRetrofitCallFactory adds. CommonHeaderInterceptor,
 * DispatchInterceptor and RestoreHeaderInterceptor pass untagged requests straight on. For tagged
 * requests they add per-URL common headers, hand the request to its trade line's config, or strip
 * the tag. GZipInterceptor acts on every response and decompresses gzip bodies.
 */
package com.dortefen.commoncode.network

import com.dortefen.commoncode.network.rx.engine.okhttp.OkHttpHandler
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit

/**
 * Retrofit封装
 * 提供业务线路分离及日志打印，Gzip解压功能
 */
class WBRetrofit constructor(private val realRetrofit: Retrofit) {

    @Deprecated("直接调用create()方法生成网络请求接口")
    fun getRetrofit() = realRetrofit

    fun <T> create(service: Class<T>): T = realRetrofit.create(service)

    /**
     * 通用Header拦截器
     */
    internal class CommonHeaderInterceptor: Interceptor {
        // Common headers are keyed by the request's full URL string, query included.
        override fun intercept(chain: Interceptor.Chain): Response = runWithTradeLineHeader(chain) { _, request ->
            val tempRequest = request
            val url = request.url().toString()
            val commonHeader = OkHttpHandler.getInstance().getCommonHeader()?.get(url)
            if (commonHeader == null || commonHeader.isEmpty()) {
                chain.proceed(tempRequest)
            } else {
                val oldHeaders = tempRequest.headers()
                val oldHeaderNames = oldHeaders.names()
                val headerBuilder = oldHeaders.newBuilder()
                // A header the request already has keeps its value, and only missing names are
                // filled in, e.g. a request with Token=a and common {Token=b, Lang=zh} goes out
                // with Token=a and Lang=zh.
                for (entry in commonHeader) {
                    // 已存在同名Header时不再添加
                    if (!oldHeaderNames.contains(entry.key)) {
                        headerBuilder[entry.key] = entry.value
                    }
                }
                val requestBuilder = tempRequest.newBuilder()
                requestBuilder.headers(headerBuilder.build())
                chain.proceed(requestBuilder.build())
            }
        }
    }

    /**
     * 派发拦截器
     */
    internal class DispatchInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response = runWithTradeLineHeader(chain) { tradeLine, request ->
            dispatchInterceptor(tradeLine, request, chain)
        }

        /**
         * If dispatching throws, the exception handler decides what happens: a true result sends
         * the original request on unchanged, otherwise the error is rethrown wrapped.
         */
        private fun dispatchInterceptor(tradeLine: String, request: Request, chain: Interceptor.Chain): Response = safeRun(action = {
            dispatchRequest(tradeLine, chain, request)
        }, default = {
            chain.proceed(request)
        })
    }

    /**
     * 还原请求拦截器
     */
    internal class RestoreHeaderInterceptor : Interceptor {
        /**
         * Removes the internal tag so it is not sent to the server; any interceptor after this one
         * sees no tag and passes requests through.
         */
        override fun intercept(chain: Interceptor.Chain): Response = runWithTradeLineHeader(chain) { _, request ->
            chain.proceed(
                    request.newBuilder()
                            .removeHeader("#Tradeline-Type")
                            .build()
            )
        }
    }


    /**
     * Gzip解压拦截器
     */
    internal class GZipInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            var response = chain.proceed(request)
            // Only responses whose Content-Encoding mentions gzip and that have a body are
            // rewritten; all others are returned as received.
            if (isGzipContent(response) && okhttp3.internal.http.HttpHeaders.hasBody(response)) {

                val responseBuilder = response
                        .newBuilder()
                        .request(request)

                // GzipSource
                response.body()?.also {
                    // A length of -1 marks the decompressed size as unknown, and Content-Encoding
                    // and Content-Length are dropped because they describe the compressed bytes.
                    val responseBody =
                            okhttp3.internal.http.RealResponseBody(response.header("Content-Type"), -1L,
                                    okio.Okio.buffer(okio.GzipSource(it.source())))

                    responseBuilder
                            .headers(
                                    response.headers()
                                            .newBuilder()
                                            .removeAll("Content-Encoding")
                                            .removeAll("Content-Length")
                                            .build()
                            )
                            .body(responseBody)
                }
                response = responseBuilder.build()
            }
            return response
        }

        private fun isGzipContent(response: Response): Boolean {
            // A missing header means the response is not gzip; the lowercase contains check also
            // matches values like "GZIP" or "x-gzip".
            val encoding = response.header("Content-Encoding")?.toLowerCase(Locale.getDefault()) ?: return false

            return encoding.contains("gzip")
        }

    }
}
