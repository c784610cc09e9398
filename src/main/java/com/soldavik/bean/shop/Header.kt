package com.soldavik.bean.shop

data class Header(
    val data: HeaderData
) : IShopTrialModule {
    override val type: String = "header"
}
