package com.soldavik.bean.shop

import com.google.gson.JsonElement

/**
 * 容错模块兜底：记录类型与原始数据，避免解析失败影响整体。
 */
data class UnknownModule(
    override val type: String,
    val raw: JsonElement? = null,
    val error: String? = null
) : IShopTrialModule
