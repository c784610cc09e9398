/*
 * Fills each tool grid cell with an icon loaded by Glide, the tool name and a click handler. A
 * click records the tool's id through ToolsSpUtils. For one symbol, it then asks for confirmation
 * in a CommonBottomSheet before running AuthCheckUtils.authCheck with the tool's parameters and
 * URL. For all other symbols, authCheck runs right away. Each bind sends a show event through
 * WMDAUtils, and each click sends a click event. Both events carry the same name, symbol and page
 * fields.
 */
package com.soldavik.adapter.tools

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.soldavik.R
import com.soldavik.sp.ToolsSpUtils
import com.soldavik.utils.AuthCheckUtils
import com.peltavan.RouterCommonBean
import com.utils.maidian.WMDAUtils
import com.view.dialog.CommonBottomSheet

class ToolsItemAdapter(private val mData: ArrayList<RouterCommonBean>) : RecyclerView.Adapter<ToolsItemAdapter.ToolsItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolsItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tools_data, parent, false)
        return ToolsItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ToolsItemViewHolder, position: Int) {
        val bean = mData[position]
        // DiskCacheStrategy.ALL caches both the source image and the resized result. The default
        // shop icon is shown while loading and also when loading fails.
        Glide.with(holder.itemView.context)
            .load(bean?.norIcon)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.mipmap.shop_icon_default)
            .error(R.mipmap.shop_icon_default)
            .into(holder.ivIcon)
        holder.tvTitle.text = bean?.name
        // The bind position is kept in the tag and read back on click to look up the tool used for
        // the usage record and the click event.
        holder.rlBg.tag = position
        holder.rlBg.setOnClickListener { view ->
            val intValue = view.tag as Int
            ToolsSpUtils.instance.onToolUsed(mData[intValue]?.id)
            // For this symbol, navigation happens only on confirm; cancel does nothing beyond the
            // usage already recorded.
            if ("smallprogram" == bean?.symbol) {
                CommonBottomSheet(holder.itemView.context,

                    "即将跳转至第三方应用程序", "使用该功能跳转到「微信」", "跳转", "取消") .setOnItemClickListener(object : CommonBottomSheet.OnBottomSheetClickListener {
                    override fun onConfirmClick() {
                        AuthCheckUtils.authCheck(holder.itemView.context, bean?.authCheckParam, bean?.url)
                    }

                    override fun onCancelClick() = Unit
                })?.show()
            } else AuthCheckUtils.authCheck(holder.itemView.context, bean?.authCheckParam, bean?.url)
            // Any exception while building or sending the click event is swallowed, so tracking
            // problems do not interrupt the click.
            try {
                val params = HashMap<String, String>()
                // A missing name or symbol is reported as an empty string.
                params["icon_name"] = mData[intValue]?.name ?: ""
                params["icon_value"] = mData[intValue]?.symbol ?: ""
                params["page"] = "my_more"
                params["pagetype"] = "function"
                params["actiontype"] = "icon_click"
                WMDAUtils.points(6666, holder.itemView.context, params)
            } catch (e: Exception) {
            }
        }
        // The show event is sent on every bind, so a cell scrolled back into view and rebound
        // reports it again.
        try {
            val params = HashMap<String, String>()
            params["icon_name"] = mData[position]?.name ?: ""
            params["icon_value"] = mData[position]?.symbol ?: ""
            params["page"] = "my_more"
            params["pagetype"] = "function"
            params["actiontype"] = "icon_show"
            WMDAUtils.points(7777, holder.itemView.context, params)
        } catch (e: Exception) {
        }
    }

    override fun getItemCount() = mData.size

    /**
     * The child views are looked up once per holder and reused on every rebind.
     */
    class ToolsItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rlBg: RelativeLayout = itemView.findViewById(R.id.rl_bg)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_text)
        val ivIcon: ImageView = itemView.findViewById(R.id.iv_logo)
    }
}
