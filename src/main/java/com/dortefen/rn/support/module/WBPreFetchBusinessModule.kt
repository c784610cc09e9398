/*
 * Exposes two React Native bridge methods that build a PrefetchBean and pass it, with the JS
 * callback, to the inherited pageRNTrigger's prefetchBuz. prefetchData sets only the URL, while
 * prefetchDataAtDebug copies url, headers, type, method, params, feature and actionReqParam from a
 * JS object whose keys are the companion constants. Nested objects are flattened to string maps by
 * convertReadableMapToStringMap, which uses joinReadableArray for array values.
 */
package com.dortefen.rn.support.module

import android.text.TextUtils
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.dortefen.rn.IWubaRNTrigger
import com.dortefen.rn.base.ReactApplicationContextWrapper
import com.dortefen.rn.base.WubaReactContextBaseJavaModule
import com.dortefen.rn.strategy.PrefetchBean
import com.dortefen.rn.strategy.PrefetchFeatureBean

/**
 * 业务侧自动预加载配置，
 */
class WBPreFetchBusinessModule(reactContext: ReactApplicationContextWrapper) : WubaReactContextBaseJavaModule(reactContext) {

    @ReactMethod
    fun prefetchData(url: String?, callBack: Callback?) {
        val prefetchBean = PrefetchBean()
        // A null url becomes an empty string, so the request is still forwarded rather than
        // dropped.
        prefetchBean.url = url ?: ""

        // With a null pageRNTrigger the safe call skips the request, and the callback is never
        // invoked.
        pageRNTrigger?.prefetchBuz(prefetchBean, callBack)
    }

    /**
     *
     *test: {
     *     url: 'xxx',
     *     headers: {
     *         Cookie: 'xxx'
     *     },
     *     type: 'string',
     *     method: 'GET',
     *     params: {
     *         name: 'xxx',
     *         age: '18'
     *     },
     *     feature: {
     *         from: 'rn_prefetch_app',
     *         params: ['a', 'b']
     *     },
     *     actionReqParam: {
     *         loginMode: 'nosilent'
     *     }
     * }
     */
    @ReactMethod
    fun prefetchDataAtDebug(map: ReadableMap, callBack: Callback?) {
        val url = map.getString(KEY_MAP_URL)
        // A missing or empty url ends the call early without invoking the callback.
        if (url.isNullOrEmpty()) {
            return
        }
        val prefetchBean = PrefetchBean()
        prefetchBean.url = url
        if (map.hasKey(KEY_MAP_HEADERS)) {
            prefetchBean.headers = convertReadableMapToStringMap(map.getMap(KEY_MAP_HEADERS))
        }
        if (map.hasKey(KEY_MAP_TYPE)) {
            prefetchBean.type = map.getString(KEY_MAP_TYPE)
        }
        if (map.hasKey(KEY_MAP_METHOD)) {
            prefetchBean.method = map.getString(KEY_MAP_METHOD)
        }
        if (map.hasKey(KEY_MAP_PARAMS)) {
            prefetchBean.params = convertReadableMapToStringMap(map.getMap(KEY_MAP_PARAMS))
        }
        if (map.hasKey(KEY_MAP_FEATURE)) {
            // The feature bean is attached whenever the key exists, even if the nested map is null
            // and no fields get set.
            val prefetchFeatureBean = PrefetchFeatureBean()
            val rnFeature = map.getMap(KEY_MAP_FEATURE)
            if (rnFeature != null) {
                if (rnFeature.hasKey("from")) {
                    prefetchFeatureBean.from = rnFeature.getString("from")
                }
                if (rnFeature.hasKey("params")) {
                    val list = ArrayList<String>()
                    // params 的每一项都按 string 处理
                    rnFeature.getArray("params").toArrayList().forEach {
                        list.add(it.toString())
                    }
                    prefetchFeatureBean.params = list
                }
            }
            prefetchBean.feature = prefetchFeatureBean
        }
        if (map.hasKey(KEY_MAP_ACTION_REQ_PARAM)) {
            prefetchBean.actionReqParam = convertReadableMapToStringMap(map.getMap(KEY_MAP_ACTION_REQ_PARAM))
        }

        pageRNTrigger?.prefetchBuz(prefetchBean, callBack)
    }

    /**
     * Every value is turned into a string, arrays are comma-joined and empty results are dropped,
     * so {a: ['x','y'], b: ''} becomes {a: "x,y"}.
     */
    private fun convertReadableMapToStringMap(data: ReadableMap): Map<String, String> {
        val newHeaders = mutableMapOf<String, String>()
        data.toHashMap().forEach {
            // The type is read from the ReadableMap itself, because the HashMap entry value has
            // lost the ReadableArray type.
            val value = if (data.getType(it.key) == ReadableType.Array) {
                joinReadableArray(data.getArray(it.key))
            } else {
                it.value?.toString() ?: ""
            }
            // Keys whose value ends up empty are left out instead of being sent as empty strings.
            if (!TextUtils.isEmpty(value)) {
                newHeaders[it.key] = value
            }
        }
        return newHeaders.toMap()
    }

    /**
     * Null elements are skipped, so ['a', null, 'b'] gives "a,b".
     */
    private fun joinReadableArray(data: ReadableArray): String {
        val builder = StringBuilder()
        for (index in 0 until data.size()) {
            data.getString(index)?.let {
                builder.append(it.toString()).append(",")
            }
        }
        return if (builder.isNotEmpty()) {
            // Drops the comma appended after the last element.
            builder.subSequence(0, builder.length - 1).toString()
        } else {
            ""
        }
    }

    companion object {
        private const val KEY_MAP_ACTION_REQ_PARAM = "actionReqParam"
        private const val KEY_MAP_FEATURE = "feature"
        private const val KEY_MAP_HEADERS = "headers"
        private const val KEY_MAP_METHOD = "method"
        private const val KEY_MAP_PARAMS = "params"
        private const val KEY_MAP_TYPE = "type"
        private const val KEY_MAP_URL = "url"
    }
}
