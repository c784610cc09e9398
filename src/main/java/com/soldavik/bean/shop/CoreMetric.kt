/*
 * Named string-valued metric; sub-metrics default to null when omitted.
 */
package com.soldavik.bean.shop

data class CoreMetric(
    val key: String,
    val name: String,
    val value: String,
    val subMetrics: List<SubMetric>? = null
)
