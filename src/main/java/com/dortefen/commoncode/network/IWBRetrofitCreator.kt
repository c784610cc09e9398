package com.dortefen.commoncode.network

/**
 * 由注解处理器为每个 [com.dortefen.commoncode.network.annotation.WBRetrofit] 配置类生成，
 * 类名见 WBRetrofitManager.generateRetrofit
 */
interface IWBRetrofitCreator {
    fun createRetrofitConfig(): WBRetrofitConfig
}
