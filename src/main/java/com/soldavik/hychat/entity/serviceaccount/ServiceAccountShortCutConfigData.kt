/*
 * Wrapper for a list of shortcut configuration entries.
 */
package com.soldavik.hychat.entity.serviceaccount

data class ServiceAccountShortCutConfigData(val data: MutableList<ServiceAccountShortCutConfigItemBean>)
