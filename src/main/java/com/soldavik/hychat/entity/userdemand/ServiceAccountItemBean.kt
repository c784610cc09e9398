/*
 * Holds five non-null strings describing one service account entry, with value-based equality and
 * no logic.
 */
package com.soldavik.hychat.entity.userdemand

data class ServiceAccountItemBean(
        val talkType: String,
    val serviceAccountId: String,
    val serviceAccountSource: String,
    val serviceAccountName: String,
    val serviceAccountIcon: String
)
