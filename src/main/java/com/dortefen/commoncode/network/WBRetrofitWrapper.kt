package com.dortefen.commoncode.network

/**
 * @suppress
 */
internal class WBRetrofitWrapper(val retrofitConfig: WBRetrofitConfig, val wbRetrofit: WBRetrofit)
