/*
 * One merchant ranking row; rank is a string, and name, avatar and both tag lists may be null.
 */
package com.soldavik.bean.shop

data class MerchantRankItem(
    val rank: String,
    val type: String,
    val isCurrentUser: Boolean,
    val merchantName: String?, // 商家名称
    val avatar: String?, //头像
    val dataTags: List<String>?,
    val advantageTags: List<String>?
)
