package com.dortefen.wsplatformsdk.protocol.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * 描述：页面管理，页面即承载它的 Activity；新页面交给系统打开
 */
class WSPPageManager private constructor() {

    companion object {
        private val sInstance = WSPPageManager()

        @JvmStatic
        fun getInstance(): WSPPageManager = sInstance
    }

    fun getWSPPage(activity: Activity): Activity = activity

    fun jump2H5(activity: Activity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
