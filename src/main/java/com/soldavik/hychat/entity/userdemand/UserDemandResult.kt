/*
 * Wraps exactly one non-null UserDemandData under the property data.
 */
package com.soldavik.hychat.entity.userdemand

data class UserDemandResult(
    val data: UserDemandData
)
