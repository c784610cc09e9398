/*
 * Shows a shop page as a RecyclerView of modules, where each module class maps to its own view
 * type and holder. setModules replaces the whole list and rebinds every row. The header's red dot
 * count lives in adapter fields: updateHeaderRedDot refreshes only row 0, or holds the count as
 * pending while the list is empty so the next Header bind applies it. Improvement plan rows can
 * take a partial rebind through PAYLOAD_UPDATE_STATUS. The refresh and action callbacks are
 * attached to the improvement holder on every full bind.
 */
package com.soldavik.adapter.shop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.soldavik.R
import com.soldavik.bean.shop.CoreData
import com.soldavik.bean.shop.Header
import com.soldavik.bean.shop.IShopTrialModule
import com.soldavik.bean.shop.ImprovementPlan
import com.soldavik.bean.shop.MerchantRanking
import com.soldavik.bean.shop.UnknownModule
import com.soldavik.holder.shop.CoreDataViewHolder
import com.soldavik.holder.shop.HeaderViewHolder
import com.soldavik.holder.shop.ImprovementPlanViewHolder
import com.soldavik.holder.shop.MerchantRankingViewHolder

/**
 * 店铺页面试用模块 Adapter
 */
class ShopTrialModuleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Unknown modules, and any module class not listed in getItemViewType, get -1, which lands in
     * the else branch of onCreateViewHolder.
     */
    companion object {
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_CORE_DATA = 2
        const val VIEW_TYPE_IMPROVEMENT = 3
        private const val VIEW_TYPE_MERCHANT_RANKING = 4
        private const val VIEW_TYPE_UNKNOWN = -1

        /** 改善计划 payload：仅更新列表，不重新绑定整张卡片 */
        const val PAYLOAD_UPDATE_STATUS = "payload_update_status"
    }

    /**
     * Backing list owned by the adapter and changed only through setModules.
     */
    private val modules = mutableListOf<IShopTrialModule>()
    /**
     * Called from the improvement card's refresh click; it is read at click time, so it may be
     * assigned after the rows are bound.
     */
    var onImprovementRefresh: (() -> Unit)? = null

    /** 改善计划按钮点击回调 */
    var onItemActionClick: (() -> Unit)? = null

    /** 头部铃铛小红点数量 */
    var bellRedDotNum: Int = 0

    /**
     * 头部尚未 bind 时的红点暂存值。
     * 列表为空时无法刷新头部，先暂存，待 Header 绑定时再补绑。
     */
    var bellRedDotNumPending: Int? = null

    /** 外部调用：只更新头部小红点，不触发其他卡片重绘 */
    fun updateHeaderRedDot(num: Int) {
        // Row 0 is the one refreshed, so the header is expected first. For example,
        // updateHeaderRedDot(3) with four modules sets bellRedDotNum to 3, clears pending and
        // rebinds row 0, which then shows 3. With an empty list, only pending becomes 3, to be
        // applied on the next Header bind.
        if (itemCount > 0) {
            bellRedDotNum = num
            bellRedDotNumPending = null
            notifyItemChanged(0)
        } else {
            bellRedDotNumPending = num
        }
    }

    /**
     * Elements are copied into the adapter's own list, so later changes to the caller's list have
     * no effect until setModules is called again.
     */
    fun setModules(list: List<IShopTrialModule>) {
        modules.clear()
        if (list.isNotEmpty()) modules.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = when (modules[position]) {
        is Header -> VIEW_TYPE_HEADER
        is CoreData -> VIEW_TYPE_CORE_DATA
        is ImprovementPlan -> VIEW_TYPE_IMPROVEMENT
        is MerchantRanking -> VIEW_TYPE_MERCHANT_RANKING
        is UnknownModule -> VIEW_TYPE_UNKNOWN
        else -> VIEW_TYPE_UNKNOWN
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_HEADER -> HeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_shop_header, parent, false)
        )
        VIEW_TYPE_CORE_DATA -> CoreDataViewHolder(parent)
        VIEW_TYPE_IMPROVEMENT -> ImprovementPlanViewHolder(parent)
        VIEW_TYPE_MERCHANT_RANKING -> MerchantRankingViewHolder(parent)
        else -> UnknownViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With the status payload, only an ImprovementPlan row bound to an
        // ImprovementPlanViewHolder is updated, and other rows given this payload are left
        // untouched. Without it, the base implementation forwards to the two-argument
        // onBindViewHolder for a full bind.
        if (payloads.contains(PAYLOAD_UPDATE_STATUS)) {
            val module = modules[position]
            if (module is ImprovementPlan && holder is ImprovementPlanViewHolder) {
                holder.updateListOnly(module.data)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val module = modules[position]) {
            is Header -> {
                // Soft cast, so a holder of another type skips both the data and the red dot
                // binding.
                val h = (holder as? HeaderViewHolder)
                h?.bind(module.data)
                // 若在 Header 绑定前已更新过红点，绑定时补绑一次
                val pending = bellRedDotNumPending
                if (pending != null) {
                    h?.bindRedDot(pending)
                    bellRedDotNum = pending
                    bellRedDotNumPending = null
                } else {
                    h?.bindRedDot(bellRedDotNum)
                }
            }
            is CoreData -> (holder as CoreDataViewHolder).bind(module.data)
            is ImprovementPlan -> {
                val h = holder as ImprovementPlanViewHolder
                // Listeners are set again on each bind because holders are reused across
                // positions; the lambdas forward to whatever adapter callbacks are set when the
                // click happens.
                h.setOnRefreshClickListener { onImprovementRefresh?.invoke() }
                h.onActionClick = { onItemActionClick?.invoke() }
                h.bind(module.data)
            }
            is MerchantRanking -> (holder as MerchantRankingViewHolder).bind(module.data)
            is UnknownModule -> { /* 未知模块不做处理 */ }
        }
    }

    override fun getItemCount(): Int = modules.size

    /**
     * Only the header holder gets extra cleanup when it is recycled.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is HeaderViewHolder) holder.onRecycled()
    }

    /** 未知模块类型的占位 Holder，1px 高度不影响布局 */
    private class UnknownViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(FrameLayout(parent.context).apply {
            /**
             * Full width and 1px tall, so an unsupported module takes up almost no space.
             */
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 1)
        })
}
