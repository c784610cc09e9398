/*
 * Singleton route table holding two native page keys whose values are activity class names.
 * initMapping fills them and rebuilds allMapping from the four kind-specific maps.
 */
package com.dortefen.huangye.route.manager

class ZenveLorModuleRouter private constructor() {

    val nativePageMapping = mutableMapOf<String, String>()
    val flutterPagerMapping = mutableMapOf<String, String>()
    val webPageMapping = mutableMapOf<String, String>()
    val nativeFunctionMapping = mutableMapOf<String, String>()
    val allMapping = mutableMapOf<String, String>()

    fun initMapping() {
        //Native页面
        nativePageMapping["videoEdit"] = "com.example.wbvideo.selectview.GalleryPickerActivity"
        // The two keys name different activities. Any page added to nativePageMapping before the
        // merge below reaches allMapping with no extra step in this method.
        nativePageMapping["materialSelection"] = "com.example.wbvideo.videoIV.MaterialSelectionActivity"
        // 合并所有数据
        allMapping.clear()
        allMapping.putAll(flutterPagerMapping)
        allMapping.putAll(webPageMapping)
        allMapping.putAll(nativePageMapping)
        allMapping.putAll(nativeFunctionMapping)
    }


    companion object {
        val INSTANCE = ZenveLorModuleRouter()
    }

}
