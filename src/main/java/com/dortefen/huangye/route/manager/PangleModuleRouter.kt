/*
 * Singleton route table with a single native page key. initMapping adds it and rebuilds
 * allMapping, so callers that read allMapping must run initMapping first.
 */
package com.dortefen.huangye.route.manager

class PangleModuleRouter private constructor() {

    val nativePageMapping = mutableMapOf<String, String>()
    val flutterPagerMapping = mutableMapOf<String, String>()
    val webPageMapping = mutableMapOf<String, String>()
    val nativeFunctionMapping = mutableMapOf<String, String>()
    val allMapping = mutableMapOf<String, String>()

    fun initMapping() {
        //Native页面
        nativePageMapping["PangleDrama"] = "com.soldavik.pangle.drama.PangleDramaContainerActivity"
        // 合并所有数据
        allMapping.clear()
        // Clearing before merging means a repeated initMapping rebuilds the merged view from the
        // current kind-specific maps, instead of keeping entries those maps no longer hold.
        allMapping.putAll(flutterPagerMapping)
        allMapping.putAll(webPageMapping)
        allMapping.putAll(nativePageMapping)
        allMapping.putAll(nativeFunctionMapping)
    }


    companion object {
        val INSTANCE = PangleModuleRouter()
    }

}
