/*
 * Holds one metric entry as key, name and value, all strings.
 */
package com.soldavik.bean.shop

data class SubMetric(
    val key: String,
    val name: String,
    val value: String
)
