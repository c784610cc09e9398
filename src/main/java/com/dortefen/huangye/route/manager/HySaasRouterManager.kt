/*
 * Singleton route table for two native page keys and four native function keys. initMapping fills
 * them and rebuilds allMapping as the merged view, which stays empty until that first call.
 */
package com.dortefen.huangye.route.manager

class HySaasRouterManager private constructor() {

    val nativePageMapping = mutableMapOf<String, String>()
    val flutterPagerMapping = mutableMapOf<String, String>()
    val webPageMapping = mutableMapOf<String, String>()
    val nativeFunctionMapping = mutableMapOf<String, String>()
    val allMapping = mutableMapOf<String, String>()

    fun initMapping() {
        //Native页面
        nativePageMapping["alltoolsedit"] = "com.soldavik.saas.activity.AllServiceActivity"
        nativePageMapping["saasChatList"] ="com.soldavik.saas.activity.SConversionListActivity"

        //Native方法
        nativeFunctionMapping["meeting"] = "com.soldavik.saas.api.JumpApi#openMeetingPage"
        nativeFunctionMapping["saasCallPhone"] = "com.soldavik.saas.api.JumpApi#saasCallPhone"
        nativeFunctionMapping["markUnReadMessage"] = "com.soldavik.saas.api.JumpApi#saasMarkUnReadMessage"
        nativeFunctionMapping["agentAiState"] = "com.soldavik.saas.api.JumpApi#saasAgentAiState"
        // 合并所有数据
        allMapping.clear()
        // Later putAll calls replace earlier values for the same key, so function entries win over
        // page entries, which win over web and flutter entries.
        allMapping.putAll(flutterPagerMapping)
        allMapping.putAll(webPageMapping)
        allMapping.putAll(nativePageMapping)
        allMapping.putAll(nativeFunctionMapping)
    }

    companion object {
        val INSTANCE = HySaasRouterManager()
    }

}
