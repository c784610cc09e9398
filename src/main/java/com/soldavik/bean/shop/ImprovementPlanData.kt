/*
 * A titled list of improvement tabs plus a string naming the default active tab.
 */
package com.soldavik.bean.shop

data class ImprovementPlanData(
    val title: String,
    val tabs: List<ImprovementTab>,
    val defaultActiveTab: String
)
