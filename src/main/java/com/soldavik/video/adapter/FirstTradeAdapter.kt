/*
 * Lists first-level trade categories and colours the row whose dispCateId equals the selected id
 * common_orange, all others lc_333333. A click stores that row's name and id as the selection and
 * rebinds every row through notifyDataSetChanged so the highlight moves. It then reports the name,
 * id and position to the registered listener.
 */
package com.soldavik.video.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldavik.R
import com.soldavik.extend.getColor
import com.soldavik.video.bean.TradeListBean
import com.soldavik.video.holder.TradeNameViewHolder

class FirstTradeAdapter(
    val context: Context,
    private var list: MutableList<TradeListBean>?
) : RecyclerView.Adapter<TradeNameViewHolder>() {
    private var mOnItemClickListener: OnRecyclerViewItemClickListener? = null
    private var mSelectedTradeName: String = ""

    private var mSelectedTradeId: String = ""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TradeNameViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_trade_select, parent, false)
        return TradeNameViewHolder(view)
    }

    override fun onBindViewHolder(holder: TradeNameViewHolder, position: Int) {
        with(holder) {
            val bean = list?.get(position)
            // Null cateName or dispCateId becomes an empty string, so the listener always receives
            // non-null values.
            val firstTradeName = bean?.cateName ?: ""
            val firstTradeId = bean?.dispCateId ?: ""

            tradeName.text = firstTradeName
            tradeName.setTextColor(tradeName.getColor(if (mSelectedTradeId == firstTradeId) R.color.common_orange else R.color.lc_333333))
            itemView.setOnClickListener {
                mSelectedTradeName = firstTradeName
                mSelectedTradeId = firstTradeId
                // Rebinding every row is what clears the previous row's highlight, since each bind
                // recomputes its colour from the stored id.
                notifyDataSetChanged()
                mOnItemClickListener?.onItemClick(
                    it,
                    firstTradeName,
                    firstTradeId,
                    position
                )
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so onBindViewHolder is never reached for it.
        return this.list?.size ?: 0
    }

    /**
     * Only updates the stored selection; the highlight shows after the next rebind, such as
     * notifyDataSetChanged.
     */
    fun setSelectedTrade(tradeName: String, tradeId: String) {
        this.mSelectedTradeName = tradeName
        this.mSelectedTradeId = tradeId
    }

    fun setOnItemClickListener(listener: OnRecyclerViewItemClickListener) {
        this.mOnItemClickListener = listener
    }

    interface OnRecyclerViewItemClickListener {
        fun onItemClick(view: View, tradeName: String, tradeID: String, position: Int)
    }
}
