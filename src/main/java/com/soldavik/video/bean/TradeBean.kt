/*
 * Holds one trade's display name and its id as strings.
 */
package com.soldavik.video.bean

data class TradeBean(
    val tradeName:String,
    val tradeId:String
)
