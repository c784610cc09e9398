/*
 * Shows publish categories as icon-and-title items from a list given once in the constructor,
 * where a null list means no items. Binding loads the category image and sets the title. A tap
 * runs the publish permission check for that category and then logs an event carrying its title
 * and link.
 */
package com.soldavik.adapter.publish

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.soldavik.R
import com.soldavik.bean.publish.PublishListBean
import com.soldavik.utils.AuthCheckUtils
import com.utils.maidian.WMDAUtils

class PublishListAdapter(val mData: List<PublishListBean>?) : RecyclerView.Adapter<PublishListAdapter.ItemViewHolder>() {


    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mImage: ImageView? = itemView.findViewById(R.id.iv_publish_category_icon)
        val mTitle: TextView? = itemView.findViewById(R.id.tv_publish_category_title)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // With a null root the row has no layout params, so RecyclerView asks the layout manager
        // for default ones when adding it.
        return ItemViewHolder(View.inflate(parent.context, R.layout.item_publish_category, null))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = mData?.get(position)
        if (data != null) {
            // The image loads only for a non-empty url and while the host Activity is neither
            // finishing nor destroyed, since Glide rejects requests tied to a destroyed Activity.
            if (!TextUtils.isEmpty(data.img) && holder.itemView.context is Activity && !(holder.itemView.context as Activity).isFinishing && !(holder.itemView.context as Activity).isDestroyed) {
                // The same fallback image serves as placeholder and error image, and
                // DiskCacheStrategy.ALL keeps both the source and the resized copy on disk.
                Glide.with(holder.itemView.context)
                    .load(data.img).crossFade().priority(Priority.NORMAL)
                    .placeholder(R.mipmap.info_list_no_video)
                    .error(R.mipmap.info_list_no_video)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.mImage)
            }
            holder.mTitle?.text = data.title
            holder.itemView.setOnClickListener {
                // The whole bean goes to the permission check, and the event below is logged on
                // every tap once that call returns.
                AuthCheckUtils.publishAuthCheck(holder.itemView.context, data)
                // A capacity of 2 matches the two parameters put in.
                val map = HashMap<String, String>(2).apply {
                    put("button_name", data.title)
                    put("url", data.link)
                }
                WMDAUtils.points(10454, holder.itemView.context, map as Map<String, String>?)
            }
        }
    }

    override fun getItemCount(): Int {
        return if (mData != null) {
            mData.size
        } else {
            0
        }
    }
}
