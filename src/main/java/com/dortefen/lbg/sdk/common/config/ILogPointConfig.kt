/*
 * Hook for tracking events. getCommonLogParams defaults to an empty insertion-ordered map, and
 * every implementation must supply onTrackLog, which takes an event id, page and action plus
 * optional, nullable parameters.
 */
package com.dortefen.lbg.sdk.common.config

import android.content.Context

interface ILogPointConfig : ReleaseAble {
    //一些通用信息
    fun getCommonLogParams(): Map<String, Any> {
        return LinkedHashMap<String, Any>()
    }

    /**
     * 事件
     * 统一做了泛性入参，比如页面，事件，参数
     */
    fun onTrackLog(
        context: Context,
        eventId: Long,
        pageType: String,
        actionType: String,
        logParams: Map<String, Any?>?
    )
}
