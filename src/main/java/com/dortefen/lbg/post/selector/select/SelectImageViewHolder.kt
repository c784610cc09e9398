/*
 * Holds the views of one picker grid tile. Each view is looked up by id, so any one is null when
 * the inflated layout lacks it; the take-photo layout and the TextView fallback may leave some or
 * all of them null, and the adapter uses safe calls throughout.
 */
package com.dortefen.lbg.post.selector.select

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dortefen.lbg.post.selector.R
import com.dortefen.lbg.post.selector.config.SDKInnerConfig
import com.dortefen.lbg.post.selector.utils.buildLayoutParams

class SelectImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    // 图片展示
    var iv_container: FrameLayout? = itemView.findViewById(R.id.iv_container)

    // 选中按钮
    var fl_selected: FrameLayout? = itemView.findViewById(R.id.fl_selected)

    // 序号
    var tv_index: TextView? = itemView.findViewById(R.id.tv_index)

    // 遮罩
    var v_cover: TextView? = itemView.findViewById(R.id.v_cover)

    var imageView: View? = null



    /**
     * Builds the image view through the SDK view adapter with 0f and adds it to the container. If
     * the adapter is null, imageView stays null and bindPic skips loading.
     */
    init {
        val viewAdapter = SDKInnerConfig.viewAdapter
        imageView = viewAdapter?.buildImageView(itemView.context, 0f)
        imageView?.let { iv_container?.addView(it, buildLayoutParams()) }
    }
}
