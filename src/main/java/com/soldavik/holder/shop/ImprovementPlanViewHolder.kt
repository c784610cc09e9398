/*
 * Shows an improvement-plan card in a RecyclerView row: a title, two tab labels, and either a
 * nested list of the selected tab's items or an empty-state message with a tappable refresh word.
 * bind sets the title and tab labels, picks the starting tab from defaultActiveTab, styles the
 * tabs, fills the list, and installs tab listeners that switch tabs and send an analytics event
 * through WMDAUtils.points. currentTabIndex is the state shared by updateTabUI, refreshList and
 * updateListOnly, so updateListOnly relies on bind having set it first. Refresh and action taps go
 * to callbacks that the owner sets on the holder.
 */
package com.soldavik.holder.shop

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldavik.R
import com.soldavik.bean.shop.ImprovementPlanData
import com.soldavik.bean.shop.ImprovementTab
import com.utils.maidian.WMDAUtils

class ImprovementPlanViewHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.item_shop_improvement_plan, parent, false)
) {

    private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    private val tabCustomer: TextView = itemView.findViewById(R.id.tabCustomer)
    private val tabService: TextView = itemView.findViewById(R.id.tabService)

    private val emptyData: TextView = itemView.findViewById(R.id.emptyData)

    private val recyclerView: RecyclerView =
        itemView.findViewById(R.id.improvementPlanRecyclerView)

    /**
     * One adapter is kept for the holder's lifetime and reused across binds; each bind points its
     * button callback back at onActionClick.
     */
    private val adapter = ImprovementItemAdapter()
    /**
     * Set through setOnRefreshClickListener and invoked when the refresh word in the empty text is
     * tapped; while null, that tap does nothing.
     */
    private var onRefreshClick: (() -> Unit)? = null

    /**
     * Index into data.tabs: 0 is the customer tab and 1 is the service tab, matching the checks in
     * updateTabUI.
     */
    private var currentTabIndex = 0

    var onActionClick: (() -> Unit)? = null

    init {
        recyclerView.layoutManager = LinearLayoutManager(itemView.context)
        recyclerView.adapter = adapter
    }

    fun setOnRefreshClickListener(listener: () -> Unit) {
        onRefreshClick = listener
    }

    /**
     * Every call resets currentTabIndex to the default tab, so a tab the user picked earlier is
     * not kept across rebinds.
     */
    fun bind(data: ImprovementPlanData) {
        tvTitle.text = data.title
        bindTabText(data)
        initDefaultTab(data)
        // The lambda reads onActionClick when it is clicked, so a callback assigned after bind
        // still receives the click.
        adapter.onBtnActionClick = {
            onActionClick?.invoke()
        }

        updateTabUI()
        refreshList(currentTabIndex, data)

        // Listeners are replaced on each bind and capture this data, so tab switches always read
        // the latest bound data.
        tabCustomer.setOnClickListener {

           // onTabSelected ignores a tap on the already selected tab, but the analytics event
           // below is still sent.
           onTabSelected(0, data)

            val map = mutableMapOf<String, String>().apply {
                set("page_mode", "rank")
                set("pagetype", "main")
                set(
                    "actiontype",
                    "marketing_acquisition_suggestion_button_click"
                )
            }
            WMDAUtils.points(2107505255L, tabCustomer.context, map)
        }

        tabService.setOnClickListener {

            onTabSelected(1, data)

            val map = mutableMapOf<String, String>().apply {
                set("page_mode", "rank")
                set("pagetype", "main")
                set(
                    "actiontype",
                    "improve_service_capability_button_click"
                )
            }
            WMDAUtils.points(2107505256L, tabService.context, map)

        }
    }

    /**
     * Keeps the current tab and its styling and only swaps the list content; tab labels and counts
     * are not refreshed, and an index past the end of tabs leaves everything unchanged.
     */
    fun updateListOnly(data: ImprovementPlanData) {

        data.tabs.getOrNull(currentTabIndex)?.let { tab ->
            if (tab.items.isEmpty()) {
                showEmpty()
            } else {
                showList()
                adapter.submitList(tab.items)
            }
        }

    }

    private fun bindTabClickEvents() {
    }

    /**
     * Rebuilt on every showEmpty call, so the span always calls the current onRefreshClick.
     */
    private fun setupEmptyText() {
        val full = "暂无获客提升方案，刷新看最新"
        val keyword = "刷新"

        // The keyword occurs in full, so start is not negative, and end is the exclusive end index
        // that setSpan expects.
        val start = full.indexOf(keyword)
        val end = start + keyword.length

        val spannable = SpannableString(full)

        // ======================
        // 下划线
        // ======================
        spannable.setSpan(
            UnderlineSpan(),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // ======================
        // 加粗
        // ======================
        spannable.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // ======================
        // 颜色 + 点击
        // ======================
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onRefreshClick?.invoke()
                }

                // Overrides the default link color so the keyword is drawn dark and underlined
                // instead.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#111111")
                    ds.isUnderlineText = true
                }
            },
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        emptyData.text = spannable
        // LinkMovementMethod is needed for the ClickableSpan to receive taps; the transparent
        // highlight hides the press highlight.
        emptyData.movementMethod = LinkMovementMethod.getInstance()
        emptyData.highlightColor = Color.TRANSPARENT
    }

    // ======================
    // Tab 文本
    // ======================
    private fun bindTabText(data: ImprovementPlanData) {
        // With fewer than two tabs the labels keep whatever text they showed before.
        if (data.tabs.size < 2) return

        tabCustomer.text = buildTabText(data.tabs[0])
        tabService.text = buildTabText(data.tabs[1])
    }

    private fun buildTabText(tab: ImprovementTab): String {
        // For example, name "A" with count 3 gives "A · 3".
        return "${tab.name} · ${tab.count}"
    }

    // ======================
    // 默认 Tab
    // ======================
    private fun initDefaultTab(data: ImprovementPlanData) {
        // For example, tab keys [x, y] with defaultActiveTab y give index 1; with no match, the
        // index falls back to 0.
        val index = data.tabs.indexOfFirst {
            it.key == data.defaultActiveTab
        }
        currentTabIndex = if (index >= 0) index else 0
    }

    private fun refreshList(index: Int, data: ImprovementPlanData) {
        // An index with no tab leaves both the list and the empty view unchanged.
        val tab = data.tabs.getOrNull(index) ?: return

        if (tab.items.isEmpty()) {
            showEmpty()
        } else {
            showList()
            adapter.submitList(tab.items)
        }
    }


    // ======================
    // 空态 / 列表
    // ======================
    private fun showEmpty() {
        setupEmptyText()
        emptyData.isVisible = true
        recyclerView.visibility = View.GONE
    }

    private fun showList() {
        emptyData.isVisible = false
        recyclerView.isVisible = true
    }

    // ======================
    // Tab 切换
    // ======================
    private fun onTabSelected(index: Int, data: ImprovementPlanData) {
        // The early return avoids restyling and resubmitting the same tab's list.
        if (currentTabIndex == index) return

        currentTabIndex = index
        updateTabUI()
        refreshList(index, data) // ⭐ 直接刷新
    }

    // ======================
    // UI 状态
    // ======================
    private fun updateTabUI() {
        updateTabStyle(tabCustomer, currentTabIndex == 0)
        updateTabStyle(tabService, currentTabIndex == 1)
    }

    /**
     * A selected tab is bold with a rounded white background. An unselected tab is set to normal
     * weight, then on API 28 and above it switches to sans-serif with weight 500.
     */
    private fun updateTabStyle(tab: TextView, isSelected: Boolean) {
        if (isSelected) {
            tab.setTextColor(COLOR_SELECTED)
            tab.setTypeface(null, Typeface.BOLD)
            tab.setBackgroundResource(R.drawable.bg_ffffff_corner_6)
        } else {
            tab.setTextColor(COLOR_UNSELECTED)
            tab.setTypeface(null, Typeface.NORMAL)
            tab.background = null
            // The Typeface.create overload that takes a weight is only available from API 28.
            if (Build.VERSION.SDK_INT >= 28) {
                tab.typeface =
                    Typeface.create(Typeface.SANS_SERIF, 500, false)
            }
        }
    }

    companion object {
        private const val TAB_CUSTOMER = 0
        private const val TAB_SERVICE = 1

        private val COLOR_SELECTED = "#111111".toColorInt()
        private val COLOR_UNSELECTED = "#666666".toColorInt()
    }
}
