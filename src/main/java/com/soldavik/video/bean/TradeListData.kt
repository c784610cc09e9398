/*
 * Wraps the top-level list of category trees in a data field.
 */
package com.soldavik.video.bean

data class TradeListData(
    val data:List<TradeListBean>
)
