/*
 * Keeps a list of image path strings shown in a RecyclerView, where each cell is a layout plus an
 * image view supplied by SDKInnerConfig.viewAdapter. addItem appends a path and scrolls to it, and
 * each cell's delete button removes its entry. The adapter also controls the RecyclerView's
 * visibility: it shows it on add and hides it once the list becomes empty.
 */
package com.dortefen.lbg.post.selector.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortefen.lbg.post.selector.R
import com.dortefen.lbg.post.selector.config.SDKInnerConfig
import com.dortefen.lbg.sdk.common.util.ViewUtils

/**
 * The given list is stored as-is and mutated in place, so the caller's list sees every addition
 * and deletion.
 */
class CameraShotImageAdapter(var list: MutableList<String>,val recyclerView: RecyclerView) : RecyclerView.Adapter<CameraShotImageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = View.inflate(parent.context, R.layout.item_camera_shot_container, null)
        return ViewHolder(view)
    }

    fun addItem(
        item: String
    ) {
        if (recyclerView.visibility != View.VISIBLE){
            recyclerView.visibility =  View.VISIBLE
        }
        list.add(item)
        notifyDataSetChanged()
        // Requires the layout manager to be a LinearLayoutManager; after a third add, for example,
        // it scrolls to position 2.
        recyclerView.layoutManager.let { (it as LinearLayoutManager).scrollToPosition(list.size-1) }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.apply {
            imageView?.let {
                SDKInnerConfig.viewAdapter?.loadImage(it, list[position], 8f)
            }
            iv_delete.setOnClickListener {
                // The full refresh after removal rebinds the remaining cells, so each listener
                // captures its shifted position.
                list.removeAt(position)
                if (list.isEmpty()&&recyclerView.visibility!=View.INVISIBLE){
                    recyclerView.visibility =  View.INVISIBLE
                }
                notifyDataSetChanged()
            }
        }
    }


    override fun getItemCount(): Int = list.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_delete: ImageView
        var rootView:FrameLayout
        var imageView:View? = null
        init {
            iv_delete = itemView.findViewById(R.id.iv_delete)
            rootView = itemView.findViewById(R.id.fl_root)
            // When viewAdapter is null, imageView stays null and binding skips loading. Index 0
            // places the 50dp image beneath the layout's own children, such as the delete icon,
            // since a FrameLayout draws later children on top.
            imageView = SDKInnerConfig.viewAdapter?.buildImageView(itemView.context,8f)
            imageView?.let { rootView.addView(it,0, FrameLayout.LayoutParams(ViewUtils.dp2px(50f), ViewUtils.dp2px(50f))) }
        }
    }


}
