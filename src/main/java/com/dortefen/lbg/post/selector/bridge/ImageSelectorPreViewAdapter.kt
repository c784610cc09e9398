/*
 * Host-built big-image preview: a preview view, a state view, and loading a URL into them; the
 * preview adapter passes its fallback image URL as stateUrl.
 */
package com.dortefen.lbg.post.selector.bridge

import android.content.Context
import android.view.View

/**
 * 媒体预览，业务实现
 */
interface ImageSelectorPreViewAdapter<PreView: View,StateView:View> {

    fun buildBigImageStateView(context: Context): StateView

    fun buildBigImagePreView(context: Context): PreView

    fun loadImage(preView:PreView,stateView: StateView,url: String,stateUrl: String)

}
