/*
 * Shows a merchant ranking card in a RecyclerView row, made of a title and a nested vertical list.
 * Each bind sets the title and submits the merchants to MerchantRankAdapter, which renders the
 * rows.
 */
package com.soldavik.holder.shop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldavik.R
import com.soldavik.bean.shop.MerchantRankingData

class MerchantRankingViewHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.item_shop_merchant_ranking, parent, false)
) {

    private val tvTitle: TextView =
        itemView.findViewById(R.id.tvTitle)

    private val recyclerView: RecyclerView =
        itemView.findViewById(R.id.rerchantRankingRecyclerView)

    private val adapter = MerchantRankAdapter()

    init {
        recyclerView.layoutManager = LinearLayoutManager(itemView.context)
        recyclerView.adapter = adapter
        // With no item animator, list updates from submitList show without change animations.
        recyclerView.itemAnimator = null
    }

    fun bind(data: MerchantRankingData) {
        tvTitle.text = data.title
        adapter.submitList(data.merchants)
    }
}
