/*
 * One shortcut entry: a title and the URL it targets.
 */
package com.soldavik.hychat.entity.serviceaccount

data class ServiceAccountShortCutConfigItemBean(
    val title: String,
    val jumpUrl: String
)
