/*
 * Lists second-level trade categories from an internal list that updateList replaces, colouring
 * the row whose dispCateId matches the selected id. A click stores that row as selected, rebinds
 * all rows and passes the raw, possibly null, name and id to the listener. onFirstTradeClick and
 * setSelectedTrade change the selection without redrawing, so the caller decides when rows rebind.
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

class SecondTradeAdapter(val context: Context) : RecyclerView.Adapter<TradeNameViewHolder>() {
    private var mOnItemClickListener: OnRecyclerViewItemClickListener? = null
    private var mSelectedTradeName: String = ""

    private var mSelectedTradeId: String = ""

    /**
     * Owned by the adapter; updateList copies entries into it rather than keeping the caller's
     * list.
     */
    private var mListTradeBean: ArrayList<TradeListBean>? = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TradeNameViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_second_trade_select, parent, false)
        return TradeNameViewHolder(view)
    }

    override fun onBindViewHolder(holder: TradeNameViewHolder, position: Int) {
        with(holder) {
            val bean = mListTradeBean?.get(position)
            val secondTradeName = bean?.cateName
            val secondTradeId = bean?.dispCateId

            tradeName.text = secondTradeName
            // A null dispCateId never equals the stored id, which is never null, so such a row is
            // never highlighted.
            tradeName.setTextColor(tradeName.getColor(if (mSelectedTradeId == secondTradeId) R.color.common_orange else R.color.lc_333333))
            itemView.setOnClickListener {
                // Null values are stored as empty strings because the selection fields are
                // non-null.
                this@SecondTradeAdapter.mSelectedTradeName = secondTradeName ?: ""
                this@SecondTradeAdapter.mSelectedTradeId = secondTradeId ?: ""
                this@SecondTradeAdapter.notifyDataSetChanged()
                // Unlike the stored selection, the listener gets the original values and must
                // handle null.
                mOnItemClickListener?.onItemClick(
                    it,
                    secondTradeName,
                    secondTradeId
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return this.mListTradeBean?.size ?: 0
    }

    /**
     * Passing null just empties the list before the rebind.
     */
    fun updateList(list: List<TradeListBean>?) {
        mListTradeBean?.clear()
        list?.let { mListTradeBean?.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Clears the selection without notifying, so the old highlight stays until the next rebind,
     * such as updateList.
     */
    fun onFirstTradeClick() {
        this.mSelectedTradeName = ""
        this.mSelectedTradeId = ""
    }

    fun setSelectedTrade(tradeName: String, tradeId: String) {
        this.mSelectedTradeName = tradeName
        this.mSelectedTradeId = tradeId
    }

    fun setOnItemClickListener(listener: OnRecyclerViewItemClickListener) {
        this.mOnItemClickListener = listener
    }

    interface OnRecyclerViewItemClickListener {
        fun onItemClick(view: View, tradeName: String?, tradeId: String?)
    }
}
