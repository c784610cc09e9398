/*
 * Wraps a list of call records as a single data payload.
 */
package com.soldavik.bean.customer

data class PhoneRecordData(
    val data: List<PhoneRecordBean>
)
