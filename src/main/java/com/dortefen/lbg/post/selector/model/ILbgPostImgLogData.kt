package com.dortefen.lbg.post.selector.model

/**
 * 图片选择上报
 * @param pageType 需要上报到那个页面
 * @param actionType 点击、PV、住左滑、右滑
 * @param eventId PV事件id 点击、左右滑事件id
 * @param logParams 上报埋点，未提供则为null
 */
class ILbgPostImgLogData(
    val pageType: String,
    val actionType: String,
    val eventId: Long,
    val logParams: Map<String, Any>? = null
)
