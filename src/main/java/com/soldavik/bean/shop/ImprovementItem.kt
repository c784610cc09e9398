/*
 * One improvement entry with an icon and action link; title, description and completion flag are
 * mutable, status is optional.
 */
package com.soldavik.bean.shop

data class ImprovementItem(
    val type: String,
    val icon: String,
    var title: String,
    var description: String,
    val actionText: String,
    val actionUrl: String,
    val currentStatus: String? = null, // 当前状态描述，可选字段
    var isCompleted: Boolean = false
)
