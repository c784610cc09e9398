/*
 * One service account: the identifiers passed on when it is opened, plus its display name and icon
 * URL.
 */
package com.soldavik.hychat.entity.serviceaccount

data class ServiceAccountItemBean(
    val talkType: String,
    val serviceAccountId: String,
    val serviceAccountSource: String,
    val serviceAccountName: String,
    val serviceAccountIcon: String
)
