/*
 * Holds a current rank, its change text and a RankChangeType.
 */
package com.soldavik.bean.shop

data class RankingInfo(
    val currentRank: String,
    val rankChange: String,
    val rankChangeType: RankChangeType
)
