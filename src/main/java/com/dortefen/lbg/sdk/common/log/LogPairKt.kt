/*
 * Holds a shared LogPair whose first three fields match onTrackLog's eventId, pageType and
 * actionType in name and type.
 */
@file:JvmName("LogPairKt")

package com.dortefen.lbg.sdk.common.log

val WMDA_NATIVE_LOG = LogPair(
    90163,
    "wmda_native_log",
    "native_log_up",
    "公共埋点"
)
