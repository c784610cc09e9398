/*
 * Holds per-trade-line configuration: the base URL, converter and call-adapter factories, and an
 * intercept hook that dispatchRequest invokes for requests of the matching trade line. The factory
 * defaults are computed when an instance is created, from the lists registered in
 * WBRetrofitManager.
 */
package com.dortefen.commoncode.network

import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 *
 * 提供拦截器及转换器配置
 *
 */
abstract class WBRetrofitConfig {

    var baseUrl: String = ""

    /**
     * This reads WBRetrofitManager at construction, so factories have to be registered before the
     * config is constructed.
     */
    var converterFactories: List<Converter.Factory> = createDefaultConverterFactories()

    /**
     * 默认为RxJava
     */
    var callAdapterFactories: List<CallAdapter.Factory> = createDefaultCallAdapterFactories()


    /**
     * The default passes the request on untouched; overrides must call chain.proceed themselves to
     * continue the chain.
     */
    open fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }

    companion object {

        /**
         * Gson, Scalar默认处理
         */
        @JvmStatic
        fun createDefaultConverterFactories(): List<Converter.Factory> {
            val converterFactories = WBRetrofitManager.instance.getConverterFactories()

            return if (converterFactories.isEmpty()) {
                // Scalars comes first because Retrofit tries converters in order, so String and
                // primitive bodies are handled before Gson sees them.
                listOf(
                        ScalarsConverterFactory.create(),
                        GsonConverterFactory.create()
                )
            } else {
                converterFactories
            }
        }

        /**
         * RxJava默认处理
         */
        @JvmStatic
        fun createDefaultCallAdapterFactories(): List<CallAdapter.Factory> {
            val callAdapterFactories = WBRetrofitManager.instance.getCallAdapterFactories()

            return if (callAdapterFactories.isEmpty()) {
                listOf(RxJavaCallAdapterFactory.create())
            } else {
                callAdapterFactories
            }
        }
    }
}
