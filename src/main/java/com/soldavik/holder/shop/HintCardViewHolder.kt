/*
 * Shows a shop card that pages through hint cards in a ViewPager with a dot indicator, or an empty
 * container when the card list is empty, plus a title row whose "more" text opens a link.
 * onBindView and onRefreshView both run initViewPager and then initTitle. The adapter and its page
 * listener are built once, on the first bind with a visible pager. Later binds refill the shared
 * dataBeans list, return to page 0 and rebuild the indicator. oldPagerPos holds the last selected
 * page, which the indicator animations start from.
 */
package com.soldavik.holder.shop

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.soldavik.R
import com.soldavik.adapter.shop.ShopHintCardViewPagerAdapter
import com.soldavik.bean.shop.HintCardDataBean
import com.soldavik.bean.shop.HintCardDataResponse
import com.soldavik.bean.shop.ShopPageTypeBean
import com.soldavik.holder.BaseViewHolder
import com.soldavik.utils.AuthCheckUtils
import com.utils.maidian.WMDAUtils
import com.view.IndicatorView

class HintCardViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val vpHintCard: ViewPager? = itemView.findViewById(R.id.vp_hint_card)
    private val indicatorHintCard: IndicatorView? = itemView.findViewById(R.id.indicator_hint_card)

    private val tvTitle: TextView? = itemView.findViewById(R.id.tv_hint_card_title)
    private val tvMore: TextView? = itemView.findViewById(R.id.tv_hint_card_more)

    private val flIndicatorContainer: FrameLayout? = itemView.findViewById(R.id.fl_indicator_hint_card_container)
    private val llEmptyContainer: LinearLayout? = itemView.findViewById(R.id.ll_empty_container)

    /**
     * Stays null until the first bind with a visible pager, and its nullness picks between
     * first-time setup and a plain refresh.
     */
    private var adapter: ShopHintCardViewPagerAdapter? = null

    // 存储数据
    private val dataBeans = mutableListOf<HintCardDataBean>()

    /**
     * Last selected page, e.g. after swiping from 0 to 2 it is 2; a rebind of new data resets it
     * to 0.
     */
    private var oldPagerPos = 0
    override fun onBindView(typeBean: ShopPageTypeBean<*>) {
        val beans = typeBean.data as HintCardDataResponse
        initViewPager(beans)
        initTitle(beans)
    }


    /**
     * A null bean or null data leaves the card unchanged.
     */
    override fun onRefreshView(bean: ShopPageTypeBean<*>?) {
        if (bean != null && vpHintCard != null && bean.data != null) {
            val beans = bean.data as HintCardDataResponse
            initViewPager(beans)
            initTitle(beans)
        }
    }

    private fun initViewPager(beans: HintCardDataResponse) {
        updateViewVisible(beans.cardlist)
        // An empty list hides the pager, so this returns before dataBeans or the adapter are
        // touched and the old items stay in the list.
        if (vpHintCard?.visibility == View.GONE || vpHintCard?.visibility == View.INVISIBLE) {
            return
        }
        // The list is refilled in place because this same instance is what the adapter was
        // constructed with and what the listener and removal callback below read.
        dataBeans.clear()
        dataBeans.addAll(beans.cardlist)

        if (adapter == null) {
            adapter = ShopHintCardViewPagerAdapter(dataBeans, indicatorHintCard)
            vpHintCard?.setAdapter(adapter)
            // Clearing first ensures this listener is the only one reporting page selections.
            vpHintCard?.clearOnPageChangeListeners()
            vpHintCard?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageSelected(position: Int) {
                    // Animates the indicator from the previous page to the new one, e.g. 1 to 2,
                    // then stores 2 for the next swipe.
                    indicatorHintCard?.playByStartPointToNext(oldPagerPos, position)
                    oldPagerPos = position
                    // Guards the index because the list can shrink through item removal.
                    if (position < dataBeans.size) {
                        val bean = dataBeans[position]
                        val map = mutableMapOf("type" to "${bean.type}")
                        WMDAUtils.points(343L, itemView.context, map)
                    }
                }
            })

            // After an item removal, rebuilds the indicator from the current list size at the last
            // selected page, and swaps to the empty container once no cards remain.
            adapter?.setOnItemRemoveListener {
                indicatorHintCard?.initIndicator(dataBeans.size, oldPagerPos)
                updateViewVisible(dataBeans)
            }
        } else {
            // Content was already swapped into dataBeans, so this redraws it and returns the pager
            // and the indicator to the first page.
            adapter?.notifyDataSetChanged()
            oldPagerPos = 0
            vpHintCard?.currentItem = 0
            indicatorHintCard?.initIndicator(dataBeans.size)
        }
    }

    private fun updateViewVisible(dataBeans: List<HintCardDataBean>?) {
        // Only a non-null empty list counts as empty; a null list shows the pager.
        if (dataBeans?.isEmpty() == true) {
            vpHintCard?.visibility = View.GONE
            flIndicatorContainer?.visibility = View.GONE
            llEmptyContainer?.visibility = View.VISIBLE
        } else {
            vpHintCard?.visibility = View.VISIBLE
            flIndicatorContainer?.visibility = View.VISIBLE
            llEmptyContainer?.visibility = View.GONE
        }
    }

    private fun initTitle(beans: HintCardDataResponse) {
        // Without upComing, the title, subtitle and any earlier click listener are left as they
        // were.
        val upComing = beans.upComing ?: return
        tvTitle?.text = upComing.title
        tvMore?.text = upComing.subTitle

        tvMore?.setOnClickListener {
            AuthCheckUtils.authCheck(tvMore.context, upComing.authCheckParam, upComing.link)
            val map = mutableMapOf("url" to "${upComing.link}")
            // Logs the link after the auth check has been started.
            WMDAUtils.points(10458L, tvMore.context, map)
        }
    }
}
