/*
 * Hosts a two-tab message screen in which each pager page matches the tab at the same index of
 * mTabArray. vpMessage and tbTabs are lateinit, so initView must run before any other hook touches
 * them. Red-dot counts arrive through show and update the tab red points and the app badge on the
 * UI thread. The sticky switch event moves the pager to a named tab and asks the lists to refresh,
 * while mFirstIn and mHidden decide when onResume logs an exposure.
 */
package com.soldavik.fragment

import android.text.TextUtils
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.cache.ThreadPoolManager
import com.soldavik.R
import com.soldavik.activity.SimplicityWeChatActivity
import com.soldavik.adapter.customer.CustomerFragmentAdapter
import com.soldavik.hychat.ui.fragment.BaseChatFragment
import com.soldavik.hychat.util.ExecutorUtil
import com.soldavik.ui.NoSwipeViewPager
import com.soldavik.ui.tablayout.HyTabLayout
import com.soldavik.utils.RedDotBean
import com.soldavik.utils.RedDotManager
import com.soldavik.utils.badge.BadgeNumberManager
import com.utils.NewUserStageDataChangeObserver
import com.utils.PageSwitchUtils
import com.utils.SpUtils
import com.utils.eventbus.DialogSwitchSimplicityEvent
import com.utils.eventbus.RefreshEvent
import com.utils.eventbus.SimplicityListRefreshEvent
import com.utils.eventbus.SwitchSimplicityOrMajorEvent
import com.utils.maidian.WMDAUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 消息Fragment
 */
class HySimplicityNewMessageFragment : BaseChatFragment(), RedDotManager.RedDotCallBack {
    private lateinit var vpMessage: NoSwipeViewPager
    private lateinit var tbTabs: HyTabLayout

    /**
     * Maps a tab name to its page and is read only while mFragments is built, so a name in
     * mTabArray with no entry leaves a null page slot.
     */
    private val mFragmentMap: MutableMap<String, Fragment?> = HashMap(2)
    private lateinit var mFragmentAdapter: CustomerFragmentAdapter<*>
    private lateinit var mFragments: MutableList<Fragment?>
    private lateinit var tvZhuanYe: TextView
    private lateinit var tvSimplicityWeChat: TextView
    /**
     * Tab titles in page order; findTabIndex, onPageSelected and the red point updates all depend
     * on these exact strings and their positions.
     */
    private val mTabArray = arrayOf(
            "待拨打",
            "已拨打"
    )

    override fun setContentView() {
        layoutResID = R.layout.fragment_simplicity_new_hy_message_list
    }

    override fun initView() {
        vpMessage = rootView.findViewById(R.id.vp_customer_message)
        tbTabs = rootView.findViewById(R.id.tl_customer_tab)
        tvZhuanYe = rootView.findViewById(R.id.tv_zhuanye)
        tvSimplicityWeChat = rootView.findViewById(R.id.tv_simplicity_wechat)
    }

    override fun initViewConfig() {
        mFragmentMap["待拨打"] = SimplicityToBeFollowedUpFragment()
        mFragmentMap["已拨打"] = SimplicityFollowedUpFragment()
        tbTabs.initTab(mTabArray)
        // Pages are added in mTabArray order, so page index i always matches tab i.
        mFragments = ArrayList(2)
        for (tabName: String in mTabArray!!) {
            (mFragments as ArrayList<Fragment?>).add(mFragmentMap[tabName])
        }
        mFragmentAdapter = CustomerFragmentAdapter(childFragmentManager, mFragments)
        // The limit equals the page count of two, so the page that is not shown is kept alive
        // offscreen rather than destroyed.
        vpMessage.offscreenPageLimit = mFragments!!.size
        vpMessage.adapter = mFragmentAdapter
        vpMessage.setScroll(false)
        tbTabs.setUpWithViewPager(vpMessage)
        initTitleView()
    }

    private fun initTitleView() {
        if (context == null) {

        }
    }

    override fun initData() {
        NewUserStageDataChangeObserver.getInstance().getNewUserStageData()
        val rdDotBean = RedDotManager.ins().currentRdDotStatus
        // The badge is set here only when the manager already holds a status; otherwise it waits
        // for the first show callback.
        if (rdDotBean != null) {
            // The work is queued on the pool and then posted back so that the badge update itself
            // runs on the UI thread.
            ThreadPoolManager.newInstance().addExecuteTask {
                ExecutorUtil.runOnUiThread {
                    BadgeNumberManager.from(activity).setBadgeNumber(rdDotBean.messageRedNum)
                }
            }
        }
    }

    override fun initListener() {
        // Pairs with unregister in onDestroy. Being sticky, a pending DialogSwitchSimplicityEvent
        // arrives as soon as this registers, so only once the pager has its pages.
        EventBus.getDefault().register(this)
        //注册红点监听
        RedDotManager.ins().registerListener(this)
        vpMessage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // This guard keeps a position beyond the tab titles from indexing out of bounds.
                if (position < mTabArray.size) {
                    EventBus.getDefault().post(RefreshEvent(mTabArray[position]))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        tvZhuanYe.setOnClickListener {
            val map: MutableMap<String, String> = HashMap(3)
            map["pagetype"] = "opportunity_list"
            map["actiontype"] = "version_button_click"
            map["button_name"] = "pro"
            WMDAUtils.points(90212, context, map)
            // Logs an exposure with source "2" and version "pro" before the switch event is
            // posted.
            customerExposurePoints("2", "pro")
            EventBus.getDefault().post(SwitchSimplicityOrMajorEvent())
        }
        tvSimplicityWeChat.setOnClickListener {
            PageSwitchUtils.goToActivity(context, SimplicityWeChatActivity::class.java)
        }
    }

    /**
     * hidden: fragment隐藏时true
     */
    private var mHidden = true

    /**
     * Skips the exposure log on the first onResume; onEvent sets it back to true so the resume
     * after a switch event is skipped as well.
     */
    private var mFirstIn = true

    override fun onResume() {
        super.onResume()
        // Logs only when the stored flag says the simplified screen is showing, the fragment is
        // visible, and this is not a skipped resume.
        if (SpUtils.getIsShowingSimplicity(context) && !mFirstIn && !mHidden) {
            customerExposurePoints("1", "concise")
        }
        mFirstIn = false
    }

    /**
     * Called by RedDotManager; the missed and record counts are turned into strings for the two
     * tab red points, and the message count goes to the app badge.
     */
    override fun show(redDotBean: RedDotBean) {
        ThreadPoolManager.newInstance().addExecuteTask {
            ExecutorUtil.runOnUiThread {
                tbTabs!!.updateRedPointWithTabName("待拨打", redDotBean.phoneMissedNum.toString())
                tbTabs!!.updateRedPointWithTabName("已拨打", redDotBean.phoneRecordNum.toString())
                BadgeNumberManager.from(activity).setBadgeNumber(redDotBean.messageRedNum)
            }
        }
    }

    /**
     * 切换到事件指定的标签页并刷新列表
     *
     * @param action action
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(action: DialogSwitchSimplicityEvent) {
        // Suppresses the exposure log on the next onResume.
        mFirstIn = true
        val curItem = vpMessage!!.currentItem
        val toBeCallBack = action.tabName
        // Example: with page 0 shown and tabName equal to the second title, findTabIndex gives 1
        // and the pager jumps there without animation; an unknown name maps to 0.
        if (curItem != findTabIndex(toBeCallBack)) {
            vpMessage!!.setCurrentItem(findTabIndex(toBeCallBack), false)
        }
        // Posted even when the page did not change, so the lists always refresh.
        EventBus.getDefault().post(SimplicityListRefreshEvent())
    }

    /**
     * Linear search that returns the first matching index; an empty or unknown name falls back to
     * 0, the first tab.
     */
    private fun findTabIndex(tab: String): Int {
        if (mTabArray != null && mTabArray.size > 0 && !TextUtils.isEmpty(tab)) {
            val len = mTabArray.size
            for (i in 0 until len) {
                if (tab == mTabArray[i]) {
                    return i
                }
            }
        }
        return 0
    }

    private fun customerExposurePoints(page_source: String?, page_version: String?) {
        val map: MutableMap<String, String> = HashMap()
        map["pagetype"] = "opportunity_list"
        map["actiontype"] = "enter"
        // Kotlin's toString on a null value yields the text "null", so the map never holds null
        // values.
        map["page_source"] = page_source.toString()
        map["page_version"] = page_version.toString()
        WMDAUtils.points(10209, context, map)
    }

    override fun onDestroy() {
        // Undoes both registrations made in initListener.
        RedDotManager.ins().unRegisterListener(this)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Stored for the visibility check in onResume.
        mHidden = hidden
    }
}
