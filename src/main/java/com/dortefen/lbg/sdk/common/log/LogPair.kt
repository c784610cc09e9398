/*
 * Immutable event key: id, page and action, plus an optional description.
 */
package com.dortefen.lbg.sdk.common.log

data class LogPair(
    val eventId: Long,
    val pageType: String,
    val actionType: String,
    val des: String? = null
)
