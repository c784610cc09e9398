/*
 * Prefetches the data declared for a React Native bundle and delivers each result to JS callbacks
 * as a native map. startBuzRequests reads the bundle manifest on an io thread and runs
 * singleRequest for each entry that has a URL. prefetch answers a JS caller from a stored result,
 * queues it behind a pending request, or in debug mode starts the request itself. requestResponses
 * is keyed by the entry's original URL: no key means never requested, a null value means in
 * flight, and a map means finished. onGetResponse stores results and drains the waiting callbacks
 * under the instance lock.
 */
package com.dortefen.rn.buzpreload

import android.text.TextUtils
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.dortefen.rn.common.log.WubaRNLogger
import com.dortefen.rn.net.WubaRNNetCenter
import com.dortefen.rn.strategy.ManifestFileManager
import com.dortefen.rn.strategy.PrefetchBean
import com.dortefen.rn.switcher.RNDebugSwitcher
import okhttp3.HttpUrl
import org.json.JSONObject
import rx.Observable
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * 单页面数据获取执行
 *
 * 业务自定义数据加载接口有，协议解析、动态参数拼接、自定义头等参数
 */
class BuzDataPreLoader {

    companion object {

        /**
         * get 请求
         */
        private const val HTTP_METHOD_GET = "GET"

        /**
         * post 请求
         */
        private const val HTTP_METHOD_POST = "POST"

    }


    /**
     * 业务/原生协议跳转参数
     */
    private var jumpProtocol: String? = null

    /**
     * 请求返回
     */
    private val requestResponses = HashMap<String, Map<String, Any?>?>()

    /**
     * 请求回调队列
     */
    private val callbacks: HashMap<String, MutableList<Callback?>> = HashMap()

    /**
     * 请求封装rx管理处理
     */
    private val subscriptions = CompositeSubscription()


    /**
     * 跳转协议
     */
    fun setJumpProtocol(jumpProtocol: String?) {
        // Read only by parseProtocolParams, so it must be set before requests start for action
        // params to be mapped.
        this.jumpProtocol = jumpProtocol
    }


    /**
     * Bundle 请求加载开始
     */
    fun startBuzRequests(bundleId: String?) {
        bundleId?.let { id ->
            val manifest = ManifestFileManager.getManifest(id)
            manifest
                .subscribeOn(Schedulers.io())
                .flatMap { manifest ->
                    Observable.from(manifest?.prefetchs ?: emptyList())
                }
                .filter { prefetchBean ->
                    !TextUtils.isEmpty(prefetchBean.url)
                }
                .subscribe({ prefetchBean ->
                    singleRequest(bundleId, prefetchBean)
                }) {
                    // A manifest failure is only logged; nothing is stored, so later prefetch
                    // calls for its URLs take the not-requested path.
                    WubaRNLogger.e("getManifest失败: $it")
                }
        }
    }


    /**
     * 发起业务单个数据请求
     */
    fun prefetch(prefetchBean: PrefetchBean?, callback: Callback?, bundleId: String?) {
        // A null bean, an empty URL or a null callback returns without invoking anything.
        var prefetchBean = prefetchBean ?: return
        if (prefetchBean.url.isEmpty()) {
            return
        }
        if (callback == null) {
            return
        }
        val url = prefetchBean.url
        synchronized(this@BuzDataPreLoader) {
            // containsKey separates a pending request, whose value is null, from a URL never
            // requested.
            if (requestResponses.containsKey(url)) {
                val resp = requestResponses[url]
                if (resp == null) {
                    cacheCallback(url, callback)
                } else {
                    // A finished response is delivered at once, on the calling thread.
                    callback.invoke(Arguments.makeNativeMap(resp))
                }
                return
            }
        }
        // for test
        val isDebugMode = RNDebugSwitcher.getInstance().isDebug
        // Outside debug mode an unrequested URL gets code 701 with no request, and that response
        // is not stored, so a later call gets 701 again unless startBuzRequests has requested the
        // URL since.
        if (isDebugMode) {
            cacheCallback(url, callback)
            singleRequest(bundleId, prefetchBean)
        } else {
            // 非调试模式下不发起请求，直接返回 701
            val response = BuzDataResponse(bundleId, url, null, 701)
            callback.invoke(Arguments.makeNativeMap(response.toMap()))
        }
    }

    @Synchronized
    private fun cacheCallback(url: String, callback: Callback) {
        if (callbacks[url] == null) {
            callbacks[url] = ArrayList()
        }
        callbacks[url]?.add(callback)
    }


    /**
     * 单接口请求处理
     */
    private fun singleRequest(bundleId: String?, prefetchBean: PrefetchBean) {

        // The unmodified URL stays the key for all stored state, even though the request goes to
        // the injected URL.
        val url = prefetchBean.url

        // 动态参数解析并注入
        val resultUrl = BuzParamsManager.injectDynamicParams(url)
        // Failed dynamic-param injection finishes the entry with code 702 without marking it
        // pending or sending a request.
        if (resultUrl == null) {
            val response = BuzDataResponse(bundleId, url, null, 702) // 702 dynamic params not identified
            onGetResponse(url, response)
            return
        }

        // 设置默认响应
        synchronized(this@BuzDataPreLoader) {
            // Marking the entry pending makes prefetch calls queue their callback instead of
            // starting a second request.
            requestResponses[url] = null
        }

        // post or get
        val isPOST = HTTP_METHOD_POST.equals(prefetchBean.method, ignoreCase = true)
        val method = if (isPOST) 1 else 0

        // 采用自定义数据请求库进行请求
        val type = prefetchBean.type

        // params 合并处理
        val finalRequestParams: MutableMap<String, String> = try {
            // An unparsable URL makes HttpUrl.get throw, which ends the entry with code 500.
            generateRequestParams(resultUrl, prefetchBean.params)
        } catch (e: Exception) {
            onGetResponse(url, BuzDataResponse(bundleId, url, null, 500))
            return
        }

        // post 请求url去掉所有query参数
        val finalUrl: String
        finalUrl = if (isPOST) {
            val index = resultUrl.indexOf("?")
            if (index >= 0) {
                resultUrl.substring(0, index)
            } else resultUrl
        } else resultUrl

        // 自定义参数注入
        val customParams = BuzDataLoaderManager.customParamInjector?.createNativeCustomParams(prefetchBean.feature)
        if (customParams != null) {
            finalRequestParams.putAll(customParams)
        }
        // 协议数据映射注入
        val jumpParams = parseProtocolParams(prefetchBean.actionReqParam)
        // Later putAll calls win on duplicate keys, so precedence rises from URL query to prefetch
        // params to custom params to protocol params.
        if (jumpParams != null) {
            finalRequestParams.putAll(jumpParams)
        }

        // request 发起请求
        var observable: Observable<Map<String, Any?>>? = null
        // With no loader registered, an error is logged and a 500 response is delivered.
        if (type == "encrypt") {
            if (BuzDataLoaderManager.goldenShieldDataLoader == null) {
                // 设置了非 GoldenShield 加密类型，但无法加载对应的 DataLoader
                WubaRNLogger.e("BuzDataLoader.goldenShieldDataLoader should not be null")
            }
            BuzDataLoaderManager.goldenShieldDataLoader?.let {
                observable = it.createLoaderObservable(finalUrl, method, prefetchBean.headers, finalRequestParams)
            }
        } else {
            observable = WubaRNNetCenter.requestUrl(finalUrl, method, prefetchBean, finalRequestParams)
        }

        observable?.let {
            // Success stores code 200 with the result map; any error stores code 500 with no data.
            val subscription = it.subscribe({ resultMap ->
                val response = BuzDataResponse(bundleId, url, resultMap, 200)
                onGetResponse(url, response)
            }, {
                val response = BuzDataResponse(bundleId, url, null, 500)
                onGetResponse(url, response)
            })
            subscriptions.add(subscription)
        }
        if (observable == null) {
            // Covers both a missing encrypt loader and a loader or net center that returns null.
            onGetResponse(url, BuzDataResponse(bundleId, url, null, 500))
        }

    }

    /**
     * 通过url获取请求参数,并合并给的 params参数数据
     */
    private fun generateRequestParams(url: String, params: Map<String, String>?): MutableMap<String, String> {
        // Insertion order is kept: query parameters come in URL order, then prefetch params, which
        // replace same-named query values in place.
        val resultParams: MutableMap<String, String> = LinkedHashMap()

        val httpUrl = HttpUrl.get(url)
        val queryParams = httpUrl.queryParameterNames()
        for (queryParam in queryParams) {
            // A repeated name keeps only its first value, and a name without a value maps to an
            // empty string.
            resultParams[queryParam] = httpUrl.queryParameter(queryParam) ?: ""
        }
        if (params != null) {
            resultParams.putAll(params)
        }

        return resultParams
    }

    /**
     * 参数按协议解析注入,映射前后的key一致
     */
    private fun parseProtocolParams(actionReqParam: Map<String, String>?): Map<String, String>? {
        // With no protocol or no mapping, no protocol params are merged.
        if (jumpProtocol.isNullOrEmpty() || actionReqParam.isNullOrEmpty()) {
            return null
        }

        return try {
            val resultParams: MutableMap<String, String> = LinkedHashMap()
            // The protocol is wrapped under "content", so each mapping path must start there: for
            // protocol {"p":{"id":"7"}} and mapping uid to "content.p.id", uid becomes "7".
            // Invalid protocol JSON drops all protocol params.
            val protocolJson = generateProtocolJson(JSONObject(jumpProtocol))
            for (entry in actionReqParam.entries) {
                val k = entry.key
                val v = entry.value
                val value = parseJsonPath(protocolJson, v)
                resultParams[k] = value
            }
            resultParams
        } catch (ignore: Exception) {
            null
        }
    }

    /**
     * 获取 json里指定位置的值.
     */
    private fun parseJsonPath(jsonObject: JSONObject, jsonPath: String): String {
        val path = jsonPath.split(".")
        if (path.isEmpty()) {
            return ""
        }
        // 开始遍历获取 path的相关字段
        return try {
            var jObj = jsonObject
            for ((i, s) in path.withIndex()) {
                if (i < path.lastIndex) {
                    // A missing or non-object segment gives null here, which fails on the next
                    // step and is caught, returning an empty string.
                    jObj = jObj.optJSONObject(s)
                    continue
                }
                return jObj.optString(s, "")
            }
            return ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 外部传入不符合格式，先处理一下(原始数据为非"content:protocol" 的一级保护结构)
     */
    private fun generateProtocolJson(jObj: JSONObject): JSONObject {
        val formatJson = JSONObject()
        formatJson.put("action", "pagetrans")
        formatJson.put("tradeline", "RN")
        formatJson.put("content", jObj)
        return formatJson
    }


    /**
     * RN 业务数据返回处理
     */
    @Synchronized
    private fun onGetResponse(url: String, response: BuzDataResponse) {
        // 获取到对应 url 的 response
        requestResponses[url] = response.toMap()
        // 回调给前端
        callbacks[url]?.let {
            // Each waiter gets the stored map, and the result stays stored, so later prefetch
            // calls are answered from it without a new request until release.
            for (callback in it) {
                callback?.invoke(Arguments.makeNativeMap(requestResponses[url]))
            }
            // Removing the list means each queued callback runs only once.
            callbacks.remove(url)
        }
    }


    /**
     * 释放操作
     */
    fun release() {
        // An unsubscribed CompositeSubscription also unsubscribes any subscription added later, so
        // requests started afterwards are cancelled as soon as they are added.
        subscriptions.unsubscribe()
        synchronized(this@BuzDataPreLoader) {
            requestResponses.clear()
            callbacks.clear()
        }
    }

}
