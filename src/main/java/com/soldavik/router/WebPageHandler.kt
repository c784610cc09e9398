/*
 * Handles web page route events by reading display flags from the event's transfer params and
 * starting CommonHybridActicity with the title, the URL and those flags as strings. Each flag
 * accepts a Boolean or a String parsed with toBoolean, and falls back to its default when the key
 * is absent or holds another type.
 */
package com.soldavik.router

import android.util.Log
import com.view.base.CommonHybridActicity
import com.dortefen.huangye.hrouter.action.base.HRouterEvent
import com.dortefen.huangye.hrouter.action.base.IHandler

/**
 *webpage 条件对应的handler类
 */
class WebPageHandler : IHandler() {


    override fun call(event: HRouterEvent) {
        Log.d("HyRouter", "WebPageEvent")
        val params = event.transferEntity.params
        var isShowCloseBtn = true
        var isShowBar = true
        var isClear = false
        var windowHeight= ""
        var isCloseTitleBar = true
        try {
            if (params.containsKey("isTitleBarShow")) {
                val data = params["isTitleBarShow"]
                // A String counts as true only when it equals "true" ignoring case, so "1" and "0"
                // both give false.
                isShowBar = data as? Boolean ?: (data as? String)?.toBoolean() ?: true
            }

            if (params.containsKey("isTitleCloseShow")) {
                val data = params["isTitleCloseShow"]
                isCloseTitleBar = data as? Boolean ?: (data as? String)?.toBoolean() ?: true
            }

            if (params.containsKey("isClearCache")) {
                val data = params["isClearCache"]
                // The isClearCache key fills isShowCloseBtn, which is passed as the sixth
                // newIntent argument, while openWebCache fills isClear.
                isShowCloseBtn=data as? Boolean ?: (data as? String)?.toBoolean() ?: true
            }
            if (params.containsKey("openWebCache")) {
                val data2 = params["openWebCache"]
                isClear=data2 as? Boolean ?: (data2 as? String)?.toBoolean() ?: false
            }

            val data3 = params["windowHeight"]
            if (data3 is String) {
                windowHeight= data3
            }
        } catch (e: Exception) {
            e.printStackTrace()
            windowHeight = ""
        }
        val intent = CommonHybridActicity.newIntent(event.context, params["title"], params["url"], isShowBar.toString(), isCloseTitleBar.toString(), isShowCloseBtn.toString(),isClear.toString(),windowHeight
                , CommonHybridActicity::class.java)
        event.context.startActivity(intent)
    }




}
