/*
 * Holds a nullable channel list; readers must check for null first.
 */
package com.soldavik.bean.shop

data class CityCateListData(
    val channels: List<CityCateChannel>?
)
