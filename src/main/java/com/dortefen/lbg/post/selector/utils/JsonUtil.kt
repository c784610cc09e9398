package com.dortefen.lbg.post.selector.utils

import org.json.JSONObject

/**
 * JSON 与 Map 的转换
 */
object JsonUtil {

    /**
     * 把 JSON 对象字符串的顶层键值转成 Map，无法解析时返回空 Map
     */
    @JvmStatic
    fun jsonToMap(json: String): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        try {
            val obj = JSONObject(json)
            obj.keys().forEach { key ->
                map[key] = obj.get(key)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return map
    }
}
