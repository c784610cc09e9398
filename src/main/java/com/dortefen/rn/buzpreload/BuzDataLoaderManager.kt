/*
 * Holds two optional process-wide hooks that BuzDataPreLoader reads while building requests: a
 * loader that builds the observable for requests of type "encrypt", and an injector whose params
 * are merged into every request. Passing null clears a hook.
 */
package com.dortefen.rn.buzpreload

import com.dortefen.rn.strategy.PrefetchFeatureBean
import rx.Observable

/**
 * 业务自定义数据加载接口管理类，设置外部定制的数据加载参数。
 */
object BuzDataLoaderManager {

    // 定制的，加密请求流程
    internal var goldenShieldDataLoader: GoldenShieldDataLoader? = null

    // 业务定制参数
    internal var customParamInjector: CustomParamInjector? = null

    fun setGoldenShieldDataLoader(dataLoader: GoldenShieldDataLoader?) {
        goldenShieldDataLoader = dataLoader
    }

    fun setCustomParamInjector(paramInjector: CustomParamInjector?) {
        this.customParamInjector = paramInjector
    }

    /**
     * If this returns null, the preloader answers with code 500.
     */
    interface GoldenShieldDataLoader {
        // 外部请求绑定
        fun createLoaderObservable(url: String,
                                   method: Int,
                                   headers: Map<String, String>?,
                                   params: Map<String, String>?
        ): Observable<Map<String, Any?>>?
    }

    interface CustomParamInjector {
        /**
         * Returned entries overwrite same-named URL and prefetch params.
         */
        fun createNativeCustomParams(bean: PrefetchFeatureBean?): Map<String, String>?
    }
}
