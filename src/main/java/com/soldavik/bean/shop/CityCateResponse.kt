/*
 * Wraps the channel list data, which itself may be null.
 */
package com.soldavik.bean.shop

data class CityCateResponse(
    val data: CityCateListData?
)
