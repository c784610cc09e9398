/*
 * Feeds a grid of media tiles to a RecyclerView from a caller-owned mutable list and chooses a
 * layout for each item kind. Image tiles load through an optional image adapter from the SDK
 * config, show their selection order, and show a cover when limitCount is set. Other tiles only
 * forward taps. Selection taps go to onExpectSelected before onSelected, and the adapter never
 * changes an item's selection itself, so the listener must update the items and trigger a rebind.
 */
package com.dortefen.lbg.post.selector.select

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dortefen.lbg.post.selector.R
import com.dortefen.lbg.post.selector.bridge.ImageSelectorViewAdapter
import com.dortefen.lbg.post.selector.config.SDKInnerConfig
import com.dortefen.lbg.post.selector.model.LbgMediaItemSelectedItemWrapperLbg

class MediaSelectorAdapter(
    private val dataList: MutableList<LbgMediaItemSelectedItemWrapperLbg>,
    private val onSelectedListener: OnSelectedListener
) : RecyclerView.Adapter<SelectImageViewHolder>() {

    /**
     * When true, unselected image tiles show the cover. The owner sets it, and it takes effect on
     * the next bind.
     */
    var limitCount: Boolean = false
    /**
     * Built once from the SDK view config. When it is null, no pictures load, but tiles still bind
     * their labels and clicks.
     */
    val buildImageViewAdapter: ImageSelectorViewAdapter<View>? = SDKInnerConfig.viewConfig?.buildImageViewAdapter()

    @SuppressLint("NotifyDataSetChanged")
    fun add2Tail(data: List<LbgMediaItemSelectedItemWrapperLbg>) {
        if (data.isNotEmpty()) {
            // New rows start at the old size; for example, 9 items plus 3 new ones notifies
            // inserts at 9 through 11.
            val startIndex = dataList.size
            dataList.addAll(data)
            notifyItemRangeInserted(startIndex, data.size)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun add2Head(data: List<LbgMediaItemSelectedItemWrapperLbg>) {
        if (data.isNotEmpty()) {
            dataList.addAll(0, data)
            notifyItemRangeInserted(0, data.size)
            // Every old item has shifted down by data.size, and its bound click lambdas captured
            // the old position, so they are rebound; for example, 2 new items before 5 old ones
            // rebinds positions 2 through 6.
            val endIndex = data.size
            if (dataList.size - endIndex > 0) {
                notifyItemRangeChanged(endIndex, dataList.size - endIndex)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun add2Head(item: LbgMediaItemSelectedItemWrapperLbg) {
        // A single-item head insert redraws the whole list rather than notifying a range.
        dataList.add(0, item)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectImageViewHolder {
        val view = when (viewType) {
            // View types are the hashCode of the item_type string, matching the values
            // getItemViewType returns.
            LbgMediaItemSelectedItemWrapperLbg.item_type_img.hashCode() -> {
                LayoutInflater.from(parent.context).inflate(R.layout.lbg_item_image_select, parent, false)
            }

            LbgMediaItemSelectedItemWrapperLbg.item_type_take_photo.hashCode() -> {
                LayoutInflater.from(parent.context).inflate(R.layout.lbg_item_take_photo, parent, false)
            }

            else -> {
                // Unknown types get a bare TextView, so every id lookup in the holder finds
                // nothing and stays null.
                TextView(parent.context)
            }
        }
        return SelectImageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        if (dataList.size > position) {
            return dataList[position].item_type.hashCode()
        }
        // An out-of-range position returns -1, which falls to the TextView branch in
        // onCreateViewHolder.
        return -1
    }

    @SuppressLint("ClickableViewAccessibility", "SuspiciousIndentation")
    override fun onBindViewHolder(holder: SelectImageViewHolder, @SuppressLint("RecyclerView") position: Int) {

        // The item and position are captured by the click lambdas below, so they stay correct only
        // while the list isn't shifted without a rebind.
        val item = dataList[position]

        when (item.item_type) {
            LbgMediaItemSelectedItemWrapperLbg.item_type_img -> {
                bindPic(item, holder, position)
            }

            else -> {
                // Non-image tiles, such as take-photo, have no selection UI, so a tap just
                // forwards the position and item.
                holder.itemView.setOnClickListener {
                    onSelectedListener.onClickImage(position, item)
                }
            }
        }

    }

    /**
     * 展示图片
     */
    @SuppressLint("ClickableViewAccessibility", "SuspiciousIndentation")
    private fun bindPic(itemData: LbgMediaItemSelectedItemWrapperLbg, holder: SelectImageViewHolder, position: Int) {
        val imageView = holder.imageView
        imageView?.let {
            // A null local path is passed as an empty string.
            buildImageViewAdapter?.loadImage(it, itemData.localPath ?: "", 0f)
        }
        // 点击选中|取消按钮
        holder.fl_selected?.setOnClickListener {
            // Selecting asks onExpectSelected first and calls onSelected only if it returns true.
            // Deselecting is never vetoed.
            if (!itemData.selected) {
                // 预期 是选中
                if (onSelectedListener.onExpectSelected(true, itemData)) {
                    onSelectedListener.onSelected(true, itemData)
                }
            } else {
                onSelectedListener.onSelected(false, itemData)
            }
        }
        // 显示序号
        val index = itemData.selectedIndex
        // An index of 0 shows a fixed label, and any other index shows index+1; for example,
        // selectedIndex 2 shows 3.
        if (itemData.selected) {
            // 选中
            holder.tv_index?.let { tv ->
                val text: String = if (index == 0) {
                    "封"
                } else {
                    "${index + 1}"
                }
                tv.text = text
                tv.isSelected = true
            }
        } else {
            // 取消选中
            holder.tv_index?.let { tv ->
                tv.isSelected = false
                // The text and selected state are cleared because a recycled holder still carries
                // the previous item's values.
                tv.text = ""
            }
        }
        // 遮罩 和 限制逻辑
        if (limitCount && !itemData.selected) {
            // 显示遮罩
            holder.v_cover?.visibility = View.VISIBLE
        } else {
            // Selected tiles never get the cover, even at the limit, so they stay visible for
            // deselecting.
            holder.v_cover?.visibility = View.GONE
        }

        // Tapping elsewhere on the tile reports the bound position and item to onClickImage.
        holder.itemView.setOnClickListener {
            onSelectedListener.onClickImage(position, itemData)
        }
    }

}
