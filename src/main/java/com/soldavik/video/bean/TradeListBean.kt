/*
 * One category node whose subcategories nest as the same type, forming a tree.
 */
package com.soldavik.video.bean

data class TradeListBean(
    val cateName:String,
    val dispCateId:String,
    val subCateList:List<TradeListBean>
)
