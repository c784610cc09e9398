/*
 * Wraps improvement plan data as a module whose type tag is fixed at improvementPlan.
 */
package com.soldavik.bean.shop

data class ImprovementPlan(
    val data: ImprovementPlanData
) : IShopTrialModule {
    override val type: String = "improvementPlan"
}
