/*
 * Groups a channel and ranking info with a mutable sticky flag for a header.
 */
package com.soldavik.bean.shop

data class HeaderData(
    val currentChannel: CurrentChannel,
    val rankingInfo: RankingInfo,
    var isSticky: Boolean
)
