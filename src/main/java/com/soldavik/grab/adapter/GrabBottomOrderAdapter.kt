/*
 * Shows each GrabOrderBean as a card in a RecyclerView, filling its title, merchant location,
 * price tag with its network icon, optional struck-through original price, optional tag and a
 * progress label. Each card holds its own nested list, which gets a new
 * GrabBottomOrderContentAdapter over the bean's list36 on every bind. Every field is rewritten on
 * each bind, so recycled holders never keep the previous card's values.
 */
package com.soldavik.grab.adapter

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.soldavik.R
import com.soldavik.grab.bean.GrabOrderBean
import com.utils.GlideUtils

import java.util.Locale

class GrabBottomOrderAdapter(
    val mList: List<GrabOrderBean>,
    val mContext: Context
) : RecyclerView.Adapter<GrabBottomOrderAdapter.GrabOrderViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GrabOrderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_grab_bottom_order, parent, false)
        return GrabOrderViewHolder(view)
    }

    override fun onBindViewHolder(holder: GrabOrderViewHolder, position: Int) {
        // The adapter position indexes mList directly, so the list must hold at least
        // getItemCount() entries while the adapter is attached.
        val orderAttributeBean = mList[position]
        holder.tvTitle.text = orderAttributeBean.title36

        //商家位置
        holder.mBusinessLocal.text = orderAttributeBean.leftCorner

        //设置限时最低价左侧图标
        GlideUtils.loadNetworkImage(
            mContext,
            holder.ivLimitedTimeLowPrice,
            orderAttributeBean.rightTagImg
        )

        //设置限时最低价
        holder.tvLimitedTimeLowPrice.text = orderAttributeBean.rightCorner

        //设置数字字体
        try {
            // The font is loaded from assets again on every bind; if loading fails, the exception
            // is only printed and the price keeps whatever typeface the view already had.
            val typeface =
                Typeface.createFromAsset(mContext.assets, "fonts/don58-Medium_V1.31.ttf");
            holder.tvLimitedTimeLowPrice.setTypeface(typeface);

        } catch (e: Exception) {
            e.printStackTrace();
        }

        //原价
        if(!TextUtils.isEmpty(orderAttributeBean.lineText)) {
            holder.llLimitedTimeLowLinePrice.visibility = View.VISIBLE
            holder.tvLimitedTimeLowLinePrice.text = "\u00a5" + orderAttributeBean.lineText
            // The strike-through flag is OR'd into the paint flags, so the text's other paint
            // flags stay set.
            holder.tvLimitedTimeLowLinePrice
                .paint.flags = holder.tvLimitedTimeLowLinePrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG //添加删除线
        }else{
            // Hiding the whole row is needed because a recycled holder could still be showing the
            // previous card's original price.
            holder.llLimitedTimeLowLinePrice.visibility = View.GONE
        }

        //标签
        holder.tvFlag.text = orderAttributeBean.tag
        //判断是否显示
        holder.tvFlag.visibility =  if (!TextUtils.isEmpty(orderAttributeBean.tag)) View.VISIBLE else View.GONE
        // A fresh layout manager and adapter are set on every bind, which replaces any rows left
        // from a recycled card.
        holder.rvInfoList.layoutManager =
            LinearLayoutManager(holder.rvInfoList.context)
        holder.rvInfoList.adapter = GrabBottomOrderContentAdapter(orderAttributeBean.list36)
        //设置进度
        val format = String.format(
            Locale.getDefault(),
            "%s %d/%d", "待抢商机", (position + 1), mList.size
        )
        // The label shows a 1-based position against the list size, so position 0 of a 3-item list
        // reads as the prefix followed by 1/3.
        holder.mProgress.text = format

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * All child views are looked up once when the holder is created and reused on every later
     * bind.
     */
    class GrabOrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        //头部标题
        val tvTitle: TextView =
            itemView.findViewById(R.id.iv_grab_order_title)

        //内容
        val rvInfoList: RecyclerView =
            itemView.findViewById(R.id.rv_grab_order_info)

        //标签
        val tvFlag: TextView =
            itemView.findViewById(R.id.iv_grab_order_flag)

        //进度
        val mProgress: TextView =
            itemView.findViewById(R.id.tv_bottom_order_progress)

        //商家位置
        val mBusinessLocal: TextView =
            itemView.findViewById(R.id.tv_business_local)

        //限时最低价后面价格
        val tvLimitedTimeLowPrice: TextView =
            itemView.findViewById(R.id.tv_limited_time_low_price)


        //原价
        val tvLimitedTimeLowLinePrice: TextView =
            itemView.findViewById(R.id.tv_limited_time_low_line_price)

        //限时最低价左侧图标
        val ivLimitedTimeLowPrice: ImageView =
            itemView.findViewById(R.id.iv_limited_time_low_price)

        /**
         * Wraps the original price, so its visibility is switched as one unit instead of hiding
         * only the text.
         */
        val llLimitedTimeLowLinePrice: LinearLayout =
            itemView.findViewById(R.id.ll_limited_time_low_line_price)



    }
}
