/*
 * One tab with key, name and items; count is a separate string, not derived from items.
 */
package com.soldavik.bean.shop

data class ImprovementTab(
    val key: String,
    val name: String,
    val items: List<ImprovementItem>,
    val count: String,
    val active: Boolean
)
