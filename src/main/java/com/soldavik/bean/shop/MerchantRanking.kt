/*
 * Wraps merchant ranking data as a module whose type tag is fixed at merchantRankingList.
 */
package com.soldavik.bean.shop

data class MerchantRanking(
    val data: MerchantRankingData
) : IShopTrialModule {
    override val type: String = "merchantRankingList"
}
