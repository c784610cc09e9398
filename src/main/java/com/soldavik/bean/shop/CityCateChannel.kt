/*
 * Pairs a city and category, each by numeric id and name.
 */
package com.soldavik.bean.shop

data class CityCateChannel(
    val cityId: Int,
    val cateId: Int,
    val cityName: String,
    val cateName: String
)
