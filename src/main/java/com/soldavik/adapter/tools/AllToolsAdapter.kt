/*
 * Shows a vertical list of tool groups. Each row has a title, an edit label that appears only for
 * one group symbol, and a nested four-column grid whose cells are built by ToolsItemAdapter from
 * the group's content.
 */
package com.soldavik.adapter.tools

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldavik.R
import com.soldavik.bean.service.CommonBean
import com.utils.router.HyPageRouterUtils

class AllToolsAdapter(var mData: List<CommonBean>) : RecyclerView.Adapter<AllToolsAdapter.CommonVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = getViewHolderByViewType(parent, viewType)

    /**
     * viewType is ignored; every row uses the same layout.
     */
    private fun getViewHolderByViewType(parent: ViewGroup, viewType: Int): CommonVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tools_common, parent, false)
        return CommonVH(view)
    }

    override fun onBindViewHolder(holder: CommonVH, position: Int) = bindCommon(holder, position)

    private fun bindCommon(holder: CommonVH, position: Int) {
        val bean = mData[position]
        holder.tvTitle?.text = bean?.title
        // A new grid layout manager is created on every bind. When content is null, the grid keeps
        // whatever adapter the recycled holder had before.
        holder.rvData?.layoutManager = GridLayoutManager(holder.itemView.context, 4, RecyclerView.VERTICAL, false)
        bean?.content?.let { adapter ->
            holder.rvData?.adapter = ToolsItemAdapter(adapter)
        }
        // The click listener is set for every row, but a GONE label cannot be tapped, so only the
        // matching group can open the edit page.
        holder.tvEdit?.visibility = if ("wdyy" == bean?.symbol) View.VISIBLE else View.GONE
        holder.tvEdit?.setOnClickListener { HyPageRouterUtils.openPageByUrl(holder.itemView.context, "hysjt://native/page/core/allserviceedit", null) }
    }

    class CommonVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val tvEdit: TextView = itemView.findViewById(R.id.tv_edit)
        val rvData: RecyclerView = itemView.findViewById(R.id.rv_data)
    }

    override fun getItemCount() = mData.size
}
