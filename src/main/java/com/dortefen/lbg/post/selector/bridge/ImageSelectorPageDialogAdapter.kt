/*
 * Lets the host build the selection dialog from the count of already selected images; it may
 * return null.
 */
package com.dortefen.lbg.post.selector.bridge

import android.content.Context

import androidx.appcompat.app.AppCompatDialog

/**
 * 选择弹窗
 */
interface ImageSelectorPageDialogAdapter<dialog: AppCompatDialog> {

    fun buildDialog(context: Context, selectedImgCount: Int): dialog?

}
