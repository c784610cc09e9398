/*
 * A titled list of merchant rows that make up one ranking.
 */
package com.soldavik.bean.shop

data class MerchantRankingData(
    val title: String,
    val merchants: List<MerchantRankItem>
)
