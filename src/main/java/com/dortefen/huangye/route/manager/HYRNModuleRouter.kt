/*
 * Singleton route table with one native page key; initMapping adds it and rebuilds allMapping from
 * the four kind-specific maps in flutter, web, native page, native function order.
 */
package com.dortefen.huangye.route.manager

class HYRNModuleRouter private constructor() {

    val nativePageMapping = mutableMapOf<String, String>()
    val flutterPagerMapping = mutableMapOf<String, String>()
    val webPageMapping = mutableMapOf<String, String>()
    val nativeFunctionMapping = mutableMapOf<String, String>()
    val allMapping = mutableMapOf<String, String>()

    fun initMapping() {
        //Native页面
        nativePageMapping["rnPage"] = "com.dortefen.wbrn.RNActivity"
        // 合并所有数据
        allMapping.clear()
        allMapping.putAll(flutterPagerMapping)
        allMapping.putAll(webPageMapping)
        allMapping.putAll(nativePageMapping)
        allMapping.putAll(nativeFunctionMapping)
    }


    companion object {
       /**
        * Created once when the companion object initialises; the private constructor keeps this
        * the only instance.
        */
       val INSTANCE = HYRNModuleRouter()
    }

}
