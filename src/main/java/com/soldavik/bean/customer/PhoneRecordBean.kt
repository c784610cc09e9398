/*
 * Holds one call record with timing strings, tags and an integer connect type used to classify it.
 */
package com.soldavik.bean.customer

data class PhoneRecordBean(
    val sim: String,
    val id: String,
    val callType: String,
    val connectType: Int,
    val mboDetailUrl: String,
    val callStartTime: String,
    val callStartTimeStr: String,
    val createTime: String,
    val updateTime: String,
    val tags: List<CustomerTagItemBean>
) {
    /**
     * 判断是否为未接来电
     */
    fun isMissedCall(): Boolean {
        // True only for connect types 1 to 4.
        return connectType == 1 || connectType == 2 || connectType == 3 || connectType == 4
    }
}
