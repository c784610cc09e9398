/*
 * Pairs a non-null title with non-null content, compared by value.
 */
package com.soldavik.hychat.entity.userdemand

data class UserDemandItem(
    val title: String,
    val content: String
)
