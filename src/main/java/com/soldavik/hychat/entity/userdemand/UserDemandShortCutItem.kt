/*
 * Holds non-null icon, name and jumpUrl strings, compared by value.
 */
package com.soldavik.hychat.entity.userdemand

data class UserDemandShortCutItem(
    val icon: String,
    val name: String,
    val jumpUrl: String
)
