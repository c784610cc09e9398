package com.soldavik.bean.shop

/**
 * 接口响应总结构
 */
data class ShopTrialHttpResponse(
    val status: String?,
    val androidStatus: String?,
    val msg: String?,
    val result: ShopTrialResult?
)
