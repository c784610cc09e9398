/*
 * Keeps a process-wide registry that maps placeholders of the form ${name} to value getters, and
 * rewrites URLs with it. Callers first register getters through addBuzPreloadDynamicParams.
 * injectDynamicParams then replaces each registered placeholder with its current value and passes
 * the result to removeNotConfigureParams. That step drops any query parameter that still holds an
 * unreplaced placeholder.
 */
package com.dortefen.rn.buzpreload

import android.text.TextUtils
import java.util.Collections

object BuzParamsManager {
    private val prefix = "\${"
    private val suffix = "}"
    /**
     * A synchronized map, because registration and injection can run on different threads.
     */
    private val buzParams = Collections.synchronizedMap(HashMap<String, ValueGetter>())

    /**
     * 注册动态参数，参数形式为：${buzPrefix + key}
     */
    fun addBuzPreloadDynamicParams(buzPrefix: String?, params: Map<String?, ValueGetter?>?) {
        // An empty prefix or a null map is ignored. Entries with a null key or a null getter are
        // skipped one by one.
        if (TextUtils.isEmpty(buzPrefix) || params == null) {
            return
        }

        params.forEach { entry ->
            entry.key?.let { key ->
                entry.value?.let {
                    val fullKey = createKey(buzPrefix + key)
                    // Registering the same full key twice throws. Entries processed before the
                    // duplicate stay registered.
                    if (buzParams.containsKey(fullKey)) {
                        throw IllegalArgumentException("重复注册:$fullKey")
                    }
                    buzParams[fullKey] = it
                }
            }
        }
    }

    /**
     * 替换url中已注册的参数，未配置的参数会被清除
     */
    fun injectDynamicParams(url: String?): String? {
        if (url == null || url == "") {
            return url
        }
        var result = url
        // Iterates over a copy taken under the map's lock, so a registration made during injection
        // cannot break the loop.
        synchronized(buzParams) { buzParams.toMap() }.forEach { entry ->
            if (result!!.contains(entry.key)) {
                // Every occurrence is replaced, and a null value becomes an empty string. For
                // example, with prefix "biz." and key "city", "a?x=${biz.city}" becomes "a?x=bj".
                result = result!!.replace(entry.key, entry.value.get() ?: "", false)
            }
        }
        result = removeNotConfigureParams(result)
        return result
    }

    /**
     * 删除url中未配置的参数
     */
    fun removeNotConfigureParams(url: String?): String? {
        // If the URL contains no "${" at all, it is returned unchanged.
        if (url == null || url == "" || !url.contains(prefix)) {
            return url
        }
        val split = url.split("?")
        // The URL is left as is unless it contains exactly one "?". A placeholder in the path, or
        // a URL with no query, is therefore kept.
        if (split.size != 2) {
            return url
        }
        val params = split[1].split("&")
        var removeParamsUrl: String = split[0]
        if (params.isNotEmpty()) {
            removeParamsUrl += "?"
            params.forEach {
                // Parameters are dropped by checking only for "${". For example,
                // "a?x=bj&y=${other}" first builds "a?x=bj&" and then ends as "a?x=bj".
                if (!it.contains(prefix)) {
                    removeParamsUrl += "$it&"
                }
            }
            // Removes the trailing "&", or a lone "?" when every parameter was dropped.
            if (removeParamsUrl.endsWith("&") || removeParamsUrl.endsWith("?")) {
                removeParamsUrl = removeParamsUrl.substring(0, removeParamsUrl.length - 1)
            }
        }
        return removeParamsUrl
    }


    private fun createKey(key: String?): String {
        return prefix + key + suffix
    }
}
