/*
 * Shows city-and-category channels as one-line labels and reports a tap through the callback
 * passed in. The adapter keeps its own copy of the items. setData replaces that copy and addData
 * appends to it, and both refresh the whole list.
 */
package com.soldavik.adapter.shop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.soldavik.R
import com.soldavik.bean.shop.CityCateChannel

class CityCateAdapter(
    private val onClick: (CityCateChannel) -> Unit
) : RecyclerView.Adapter<CityCateAdapter.VH>() {

    /**
     * Private and changed only by setData and addData, which copy the caller's items in instead of
     * holding the caller's list.
     */
    private val list = mutableListOf<CityCateChannel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.shop_trial_item_city_cate, parent, false)
        return VH(v)
    }



    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = list[position]
        holder.bind(item)
        // The listener captures the item bound now, so the callback receives the channel shown in
        // that row.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    override fun getItemCount(): Int = list.size

    fun setData(newList: List<CityCateChannel>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    fun addData(newList: List<CityCateChannel>) {
        // Empty input returns early and skips a full refresh.
        if (newList.isEmpty()) return
        val start = list.size
        list.addAll(newList.toMutableList())
        notifyDataSetChanged()
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvCityName: TextView = itemView.findViewById(R.id.tv_trial_city_cate)

        fun bind(item: CityCateChannel) {
            // The string resource combines city name then category name into one label.
            val text = itemView.context.getString(
                R.string.city_category,
                item.cityName,
                item.cateName
            )
            tvCityName.text = text
        }
    }




}
