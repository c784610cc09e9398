/*
 * Unlike CityCateChannel, ids and the count are held as strings.
 */
package com.soldavik.bean.shop

data class CurrentChannel(
    val cityName: String,
    val cateName: String,
    val cityId: String,
    val cateId: String,
    val count: String
)
