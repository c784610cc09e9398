/*
 * Wrapper for a list response of service account entries.
 */
package com.soldavik.hychat.entity.serviceaccount

data class ServiceAccountData(val data: MutableList<ServiceAccountItemBean>)
