/*
 * Host-side UI configuration that supplies the selector's view adapters: one for thumbnails, one
 * for preview and, optionally, one for the selection dialog. Each type parameter is fixed by the
 * caller at the call site, so an implementation must return an adapter usable with whatever view
 * type is requested. The dialog adapter defaults to null, leaving the default selection box in
 * use.
 */
package com.dortefen.lbg.post.selector.config

import android.view.View

import androidx.appcompat.app.AppCompatDialog

import com.dortefen.lbg.post.selector.bridge.ImageSelectorPageDialogAdapter
import com.dortefen.lbg.post.selector.bridge.ImageSelectorPreViewAdapter
import com.dortefen.lbg.post.selector.bridge.ImageSelectorViewAdapter

/**
 * UI相关配置，业务实现
 */
interface IPostImageSelectorViewConfig {

    /**
     * 图片加载View适配
     */
    fun <V : View> buildImageViewAdapter(): ImageSelectorViewAdapter<V>

    /**
     * 图片预览View适配
     */
    fun <PreView : View, StateView: View> buildPreViewAdapter(): ImageSelectorPreViewAdapter<PreView, StateView>

    /**
     * 选择框View适配,可以:
     * 1.重写此函数,用定制的来适配
     * 2.或者使用默认选中框
     */
    fun <D: AppCompatDialog> buildSelectPageDialogAdapter(): ImageSelectorPageDialogAdapter<D>? {
        return null
    }

}
