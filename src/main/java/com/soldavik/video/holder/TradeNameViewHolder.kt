/*
 * Holds one RecyclerView row and finds its trade-name TextView once, when the holder is created.
 */
package com.soldavik.video.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.soldavik.R

class TradeNameViewHolder(var view: View) : RecyclerView.ViewHolder(view)  {

    //行业名称
    var tradeName: TextView = view.findViewById(R.id.tv_trade_name)

}
