package com.dortefen.rn.strategy

/**
 * Every field has a default, so an instance can be built with no arguments. Only url is non-null.
 */
data class PrefetchBean(
        /**
         * 请求url
         */
        var url : String = "",
        /***
         * 请求的类型(取值：TYPE_API | TYPE_RES | TYPE_RES_IMG) 优先自动选择 默认值为 TYPE_API
         */
        var type: String? = null,
        /**
         * 请求接里的headers
         */
        var headers: Map<String, String>? = null,

        /**
         * 请求方式 post get
         */
        var method: String? = null,

        /**
         * 请求里的参数
         */
        var params: Map<String, String>? = null,

        /**
         * 请求里的扩展参数
         */
        var feature: PrefetchFeatureBean? = null,
        /**
         * actionCallback的参数
         */
        var actionReqParam: Map<String, String>? = null) {
}
