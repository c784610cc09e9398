/*
 * Groups nullable strings and lists; every field may be null, including each list, so readers must
 * check before use.
 */
package com.soldavik.hychat.entity.userdemand

data class UserDemandData(
    val customerName: String?,
    val demandTitle: String?,
    val workTypeName: String?,
    val demandJumpUrl: String?,
    val demandInfoList: List<UserDemandItem>?,
    val demandJumpList: List<UserDemandShortCutItem>?,
    val bottomJumpList: List<UserDemandShortCutItem>?
)
