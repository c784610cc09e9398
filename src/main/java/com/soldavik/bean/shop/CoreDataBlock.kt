/*
 * Groups a list of core metrics under a title and subtitle.
 */
package com.soldavik.bean.shop

data class CoreDataBlock(
    val title: String,
    val subtitle: String,
    val metrics: List<CoreMetric>
)
