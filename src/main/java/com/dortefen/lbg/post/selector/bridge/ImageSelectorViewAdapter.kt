/*
 * Host-built thumbnail view and loader; the camera-shot list passes the same radius, 8f, to both
 * calls.
 */
package com.dortefen.lbg.post.selector.bridge

import android.content.Context
import android.view.View

/**
 * 视图，业务实现
 */
interface ImageSelectorViewAdapter<T: View> {

    fun buildImageView(context: Context, radius: Float): T

    fun loadImage(view: T, url: String, radius: Float)

}
