/*
 * Holds the views of one tile showing a selected item: the image container, delete button and
 * order label. Each one is null when the layout lacks its id.
 */
package com.dortefen.lbg.post.selector.select

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dortefen.lbg.post.selector.R
import com.dortefen.lbg.post.selector.config.SDKInnerConfig
import com.dortefen.lbg.post.selector.utils.buildLayoutParams

class SelectedImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    // 图片展示
    var iv_container: FrameLayout? = itemView.findViewById(R.id.iv_container)

    // 删除按钮
    var fl_delete: FrameLayout? = itemView.findViewById(R.id.fl_delete)

    // 序号
    var tv_index: TextView? = itemView.findViewById(R.id.tv_index)


    var imageView: View? = null

    /**
     * Same as the grid holder, but it builds the image view with 12f instead of 0f. The view is
     * attached only when both the view adapter and the container exist.
     */
    init {
        val viewAdapter = SDKInnerConfig.viewAdapter
        imageView = viewAdapter?.buildImageView(itemView.context, 12f)
        imageView?.let { iv_container?.addView(it, buildLayoutParams()) }
    }
}
