/*
 * Shows place search results with one row layout per result, filling in the name and the address.
 * Tapping a row records the click with WmdaAgent and then passes that PoiInfo to the listener.
 */
package com.dortefen.lbg.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.search.core.PoiInfo
import com.dortefen.lbg.R
import com.dortefen.lbg.listener.OnItemClickListener
import com.dortefen.wmda.autobury.WmdaAgent

/**
 * desc   : 位置检索列表
 */
class PoiInfoListAdapter(
    private var sourceData: List<PoiInfo>,
    private val onItemClickListener: OnItemClickListener<PoiInfo>
) : RecyclerView.Adapter<PoiInfoListAdapter.PoiInfoVM>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoiInfoVM {
        return PoiInfoVM(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.lbg_map_core_item_location_search, parent, false)
        )
    }

    override fun getItemCount(): Int = sourceData.size

    /**
     * Each bind writes over the texts and the click listener of a possibly recycled row, so
     * nothing from a previous position is carried over.
     */
    override fun onBindViewHolder(holder: PoiInfoVM, position: Int) {
        val poiInfo = sourceData[position]
        holder.tvName.text = poiInfo.name
        holder.tvAddress.text = poiInfo.address
        holder.itemView.setOnClickListener { view ->
            WmdaAgent.onViewClick(view)
            onItemClickListener.onClick(poiInfo)
        }
    }

    class PoiInfoVM(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_location_name)
        val tvAddress: TextView = itemView.findViewById(R.id.tv_location_address)
        val divider: View = itemView.findViewById(R.id.view_location_divider)
    }


}
