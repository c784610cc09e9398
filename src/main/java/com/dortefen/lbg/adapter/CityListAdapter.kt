/*
 * Shows a flat list of city entries in which each entry's type field chooses either a clickable
 * city row or a letter header row. The same list drives the view type, the binding and the letter
 * lookup, so the entries must already be in display order with each header placed before its
 * cities. Clicking a city row records the click with WmdaAgent and then passes that entry to the
 * listener. findLetterPosition lets a caller jump to the section for a letter.
 */
package com.dortefen.lbg.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.lbg.R
import com.dortefen.lbg.bean.CityNameBean
import com.dortefen.lbg.listener.OnItemClickListener
import com.dortefen.wmda.autobury.WmdaAgent

/**
 * desc   : 城市列表适配器
 */
class CityListAdapter(
    private var sourceData: List<CityNameBean>,
    private val onItemClickListener: OnItemClickListener<CityNameBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val ITEM_NORMAL = 0
        const val ITEM_HEADER = 1
    }

    /**
     * Any view type other than ITEM_NORMAL gets a header holder, so a type value other than 0 or 1
     * is shown as a header.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_NORMAL) {
            ItemVM(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.lbg_map_core_item_city_name, parent, false)
            )
        } else {
            ItemHeaderVm(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.lbg_map_core_item_city_letter, parent, false)
            )
        }
    }

    override fun getItemCount(): Int = sourceData.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentCityData = sourceData[position]
        when (holder) {
            is ItemVM -> {
                holder.tvCityName.text = currentCityData.localName
                // A new listener is set on every bind and replaces the one left on a recycled
                // view, so a click always reports the entry at the current position.
                holder.itemView.setOnClickListener { view ->
                    WmdaAgent.onViewClick(view)
                    onItemClickListener.onClick(currentCityData)
                }
            }
            is ItemHeaderVm -> holder.tvHeaderName.text = currentCityData.localName
        }
    }

    /**
     * Returns the index of the first header whose name starts with the letter, or -1 if there is
     * none. For example, with a header "B" at index 5, the letter "B" gives 5. An empty localName
     * makes first() throw.
     */
    fun findLetterPosition(letter:String):Int{
        sourceData.forEachIndexed { index, data ->
            if (data.localName.first().toString() == letter && data.type == ITEM_HEADER) {
                return index
            }
        }
        return -1
    }

    /**
     * The entry's own type becomes the view type, which onCreateViewHolder and onBindViewHolder
     * use to pick the holder.
     */
    override fun getItemViewType(position: Int): Int {
        return sourceData[position].type
    }

    class ItemVM(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvCityName: TextView = itemView.findViewById(R.id.tv_city)
    }

    class ItemHeaderVm(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvHeaderName: TextView = itemView.findViewById(R.id.tv_header)
    }


}
