/*
 * Binds the detail rows nested inside each bottom order card, one row per GrabOrderContentBean,
 * with a colored title and a colored description. A null entry still counts toward getItemCount()
 * and is shown as blank title and content. Both text colors come from strings in the bean.
 */
package com.soldavik.grab.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.soldavik.R
import com.soldavik.grab.bean.GrabOrderContentBean

/**
 * Entries may be null. A null entry still takes a row and is shown with empty text.
 */
class GrabBottomOrderContentAdapter(val mList: List<GrabOrderContentBean?>) :
    RecyclerView.Adapter<GrabBottomOrderContentAdapter.GrabOrderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GrabOrderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_grab_bottom_content, parent, false)
        return GrabOrderViewHolder(view)
    }

    override fun onBindViewHolder(holder: GrabOrderViewHolder, position: Int) {
        val attributeBean = mList[position]
        if (attributeBean != null) {
            holder.tvTitle.text = attributeBean.title
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // each color string must be a valid color.
            holder.tvTitle.setTextColor(Color.parseColor(attributeBean.titleColor))
            holder.tvContent.text = attributeBean.desc
            holder.tvContent.setTextColor(Color.parseColor(attributeBean.descColor))
            // The typeface is set in both branches so a recycled row doesn't keep bold text from
            // an earlier entry.
            holder.tvContent.typeface = if (attributeBean.isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        } else {
            // Blanking both texts is needed because the holder may be recycled from a row that
            // showed a non-null entry.
            holder.tvTitle.text = ""
            holder.tvContent.text = ""
            holder.tvContent.typeface = Typeface.DEFAULT
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class GrabOrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //标题
        val tvTitle: TextView

        //内容部分
        val tvContent: TextView

        init {
            tvTitle = itemView.findViewById(R.id.tv_grab_title)
            tvContent =
                itemView.findViewById(R.id.tv_grab_content)
        }
    }
}
