/*
 * Hosts customer-related pages in a non-swipeable ViewPager bound to a SlidingTabLayout, with a
 * tab list built from a fixed default order, an optional WeChat opportunity tab and web tabs taken
 * from cached navigation JSON. initViewConfig builds the first tab and fragment lists, and every
 * onResume rebuilds them from the user's tab config, rebinds the tab layout and applies any
 * pending default tab. mTabArray, mFragments and mFragmentMap are shared state: the map holds one
 * fragment per tab name and mFragments is refilled in mTabArray order, so page index, tab index
 * and fragment index always match. Red-dot callbacks and sticky EventBus jump events choose tabs
 * by name through findTabIndex. Back presses go first to a web page inside the current tab and
 * only then to the activity.
 */
package com.soldavik.fragment

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSON
import com.cache.ThreadPoolManager
import com.braretec.callback.JsonCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.soldavik.R
import com.soldavik.adapter.customer.CustomerFragmentAdapter
import com.soldavik.adapter.growup.NaviAdapter
import com.soldavik.bean.BusinessParamsBean
import com.soldavik.bean.customer.CustomAuthBean
import com.soldavik.enums.customer.PhoneRecord
import com.soldavik.fragment.customer.HyPhoneRecordFragment
import com.soldavik.hychat.ui.fragment.BaseChatFragment
import com.soldavik.hychat.ui.fragment.HyBusinessListFragment
import com.soldavik.hychat.ui.fragment.HyNewConversationListFragment
import com.soldavik.hychat.ui.fragment.HyWeChatBusinessOpportunitiesFragment
import com.soldavik.hychat.util.ExecutorUtil
import com.soldavik.sp.AppPrefersUtil
import com.soldavik.ui.CustomerPopWindow
import com.soldavik.ui.NoSwipeViewPager
import com.soldavik.utils.AuthCheckUtils
import com.soldavik.utils.DialogDailyLimiter
import com.soldavik.utils.RedDotBean
import com.soldavik.utils.RedDotManager
import com.soldavik.utils.badge.BadgeNumberManager
import com.peltavan.AuthCheckParamBean
import com.peltavan.CustomerNavigationBean
import com.peltavan.NaviBarBean
import com.okhttputils.OkHttpUtils
import com.utils.Constant
import com.utils.JumpCustomerAction
import com.utils.JumpMessageListAction
import com.utils.NaviPopMenuUtil
import com.utils.NewUserStageDataChangeObserver
import com.utils.SpUtils
import com.utils.UserUtils
import com.utils.ViewUtils
import com.utils.eventbus.MessageSelectedEvent
import com.utils.eventbus.RefreshEvent
import com.utils.eventbus.SwitchSimplicityOrMajorEvent
import com.utils.maidian.WMDAUtils
import com.utils.router.HyPageRouterUtils
import com.view.NaviPopMenu
import com.view.base.CanBackWebFragment
import com.view.tablayout.SlidingTabLayout
import com.view.tablayout.listener.OnTabSelectListener
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.content.Context

/**
 * 客服相关
 */


class HyNewMessageFragment : BaseChatFragment(), RedDotManager.RedDotCallBack {
    private lateinit var vpMessage: NoSwipeViewPager
    private lateinit var tbTabs: SlidingTabLayout
    private var rvMessageNavi: RecyclerView? = null

    private var naviAdapter: NaviAdapter? = null
    private var naviPopMenu: NaviPopMenu? = null

    /**
     * Holds JumpMessageListAction events that arrive while rvMessageNavi is still null;
     * initListener drains it once through vpMessage.post.
     */
    private val actionList: MutableList<JumpMessageListAction> = ArrayList<JumpMessageListAction>(1)
    /**
     * Maps a tab name to its page fragment, so reordering tabs in onResume reuses the same
     * instances instead of creating new ones.
     */
    private val mFragmentMap: MutableMap<String, Fragment> = HashMap<String, Fragment>()
    /**
     * Fragments in mTabArray order, with null for any tab name that has no map entry; the adapter
     * receives this same list, so it is cleared and refilled in place.
     */
    private lateinit var mFragments: MutableList<Fragment?>
    private lateinit var mFragmentAdapter: CustomerFragmentAdapter<Fragment?>

    /**
     * Default tab order. Example: with the add-WeChat flag set and one navigation tab "X",
     * initViewConfig turns [BUSINESS, WECHAT, MISSED_CALL, CALL_RECORD] into [BUSINESS, WECHAT,
     * WECHAT_BUSINESS_OPPORTUNITIES, MISSED_CALL, X, CALL_RECORD].
     */
    private var mOriginalTabArray= mutableListOf(
        Constant.CUSTOMER_BUSINESS,
        Constant.CUSTOMER_WECHAT,
        Constant.CUSTOMER_MISSED_CALL,
        Constant.CUSTOMER_CALL_RECORD)
    /**
     * Tab names currently on screen; index i is page i of vpMessage and element i of mFragments.
     */
    private var mTabArray: Array<String> = arrayOf()
    /**
     * mHidden mirrors onHiddenChanged and mFirstIn is cleared by the first onResume; both gate the
     * exposure point in onResume.
     */
    private var mHidden: Boolean = true
    private var mFirstIn: Boolean = true

    //是否是点击底部tabBar切换首页，true是，false不是
    private var mTabClick: Boolean = true

    private lateinit var tvJianJie: TextView

    private var mRedDotBean: RedDotBean? = null
    /**
     * Raw navigation JSON, read once here and parsed again on every onResume.
     */
    private var customerNavigationList: String = ""
    /**
     * Name of the tab that the next onResume selects; it is cleared after that one use.
     */
    private var mDefaultSelectTabName = ""

    override fun setContentView() {
        layoutResID = R.layout.fragment_new_hy_message_list
    }



    override fun initView() {
        // Registration comes before the view lookups, so sticky JumpMessageListAction events
        // delivered during register see rvMessageNavi as null and are queued rather than executed.
        EventBus.getDefault().register(this)
        vpMessage = rootView.findViewById<NoSwipeViewPager>(R.id.vp_customer_message)
        rvMessageNavi = rootView.findViewById(R.id.rv_message_navi)
        tbTabs = rootView.findViewById<SlidingTabLayout>(R.id.tl_customer_tab)
        tvJianJie = rootView.findViewById<TextView>(R.id.tv_jianjie)
    }

    /**
     * 不涉及网络请求数据部分
     */
    override fun initViewConfig() {
        customerNavigationList =
            AppPrefersUtil.getInstance().customerNavigationList



        // Every fixed page is created here once; tabs missing from a later tab config keep their
        // instance in the map.
        mFragmentMap[Constant.CUSTOMER_WECHAT] = HyNewConversationListFragment()
        mFragmentMap[Constant.CUSTOMER_WECHAT_BUSINESS_OPPORTUNITIES] = HyWeChatBusinessOpportunitiesFragment()

        mFragmentMap[Constant.CUSTOMER_BUSINESS] = HyBusinessListFragment()
        mFragmentMap[Constant.CUSTOMER_MISSED_CALL] =
            HyPhoneRecordFragment.newInstance(PhoneRecord.MISSED_CALL)
        mFragmentMap[Constant.CUSTOMER_CALL_RECORD] =
            HyPhoneRecordFragment.newInstance(PhoneRecord.RECORD_LIST)

        // A non-empty add-WeChat URL flag inserts the opportunity tab at index 2 and marks it as
        // the tab the first onResume will select.
        if (!TextUtils.isEmpty(UserUtils.getAddWeChatUrlFlag(context))){
            mOriginalTabArray.add(2,Constant.CUSTOMER_WECHAT_BUSINESS_OPPORTUNITIES)
            mDefaultSelectTabName = Constant.CUSTOMER_WECHAT_BUSINESS_OPPORTUNITIES
        }
        if (!TextUtils.isEmpty(customerNavigationList)) {
            // A null parse result returns from initViewConfig at this point, before the tabs are
            // saved and the pager is set up.
            val bean = Gson().fromJson<CustomerNavigationBean?>(
                customerNavigationList,
                CustomerNavigationBean::class.java
            ) ?: return
            bean.data?.let { data ->
                data.tabs?.takeIf { it.size > 0 }?.forEachIndexed { i, tabs ->
                    tabs?.let {
                        it.name?.let { name ->
                            mOriginalTabArray.add(mOriginalTabArray.size - 1, name)
                            // Each navigation tab gets a web page built from its url, and this
                            // replaces any earlier map entry with the same name.
                            mFragmentMap[name] =
                                CanBackWebFragment.newInstance("OtherLevelPage", it.url, "0")
                        }
                    }
                    println("Index $i: $tabs")
                }
            }
        }
        //保存一份到本地
        saveTabsToLocal(mOriginalTabArray)
        shouldShowAddWeChatDialog()
        mTabArray = mOriginalTabArray.toTypedArray()
        mFragments = ArrayList<Fragment?>(mTabArray.size)
        for (s in mTabArray) {
            mFragments.add(mFragmentMap[s])
        }
        mFragmentAdapter = CustomerFragmentAdapter(getChildFragmentManager(), mFragments)
        // The offscreen limit equals the page count, so once created no page is destroyed when the
        // user switches tabs.
        vpMessage.setOffscreenPageLimit(mFragments.size)
        vpMessage.adapter = mFragmentAdapter
        vpMessage.setScroll(false) //禁止滑动切换tab
        // Binds the titles to the pager; onResume repeats this after it rebuilds mTabArray.
        tbTabs.setViewPager(vpMessage, mTabArray)
    }

    /**
     * 网络请求部分
     */
    override fun initData() {
        NewUserStageDataChangeObserver.getInstance().getNewUserStageData()
        val redDotBean: RedDotBean? =
            RedDotManager.ins().getCurrentRdDotStatus()
        // The badge is set from a pool thread that posts back to the UI thread; with no current
        // red-dot status the badge is left unchanged.
        if (redDotBean != null) {
            ThreadPoolManager.newInstance().addExecuteTask {
                ExecutorUtil.runOnUiThread {
                    BadgeNumberManager.from(activity).setBadgeNumber(
                        redDotBean.getMessageRedNum()
                    )
                }
            }
        }

        // The two requests and the navigation bar setup do not depend on each other; the requests
        // finish asynchronously through their callbacks.
        loadMenuAuth()
        loadParamsData()
        initNaviBar()
    }

    /**
     * Builds a horizontal navigation bar from the cached naviList JSON; an empty string, a null
     * parse, null data or an empty customer list leaves the RecyclerView without an adapter.
     */
    private fun initNaviBar() {
        val strFromJson = AppPrefersUtil.getInstance().naviList
        if (TextUtils.isEmpty(strFromJson)) return
        val naviBarBean = Gson().fromJson<NaviBarBean?>(strFromJson, NaviBarBean::class.java)
            ?: return
        val data = naviBarBean.data ?: return
        data.customer?.takeIf { it.size > 0 }?.let { list ->
            val linearLayoutManager = LinearLayoutManager(activity)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            rvMessageNavi?.layoutManager = linearLayoutManager
            naviAdapter = NaviAdapter(activity, list)
            rvMessageNavi?.adapter = naviAdapter
            naviAdapter?.setOnItemClickListener { view, position ->
                val naviBean = data.customer[position]
                naviBean?.let {
                    // The item titled "搜索" sends an extra analytics point before the normal
                    // handling below.
                    if (it.title.equals("搜索")) {
                        val map: HashMap<String?, String?>? = HashMap<String?, String?>(3)
                        map?.put("pagetype", "client")
                        map?.put("actiontype", "item_click")
                        map?.put("item_name", "search")

                        WMDAUtils.points(
                            90080L,
                            context,
                            map
                        )
                    }
                    val more = it.more
                    // Items with a non-empty more list open a popup menu anchored on the
                    // navigation bar; all other items go through the auth check with their own
                    // link.
                    if (more != null && more.size > 0) {
                        NaviPopMenuUtil.getInstance().show(
                            activity as Activity,
                            rvMessageNavi,
                            naviPopMenu,
                            more
                        )
                    } else {
                        AuthCheckUtils.authCheck(activity, it.authCheckParam, it.link)
                    }
                }
            }
        }
    }

    private fun loadMenuAuth() {
        // Stores the response data in mAuthCheckParamBean; on error or null data the earlier value
        // stays.
        OkHttpUtils.get("https://app-api.example/app/boc/bocOperate").execute(object :
            JsonCallback<CustomAuthBean>() {
            override fun onResponse(
                isFromCache: Boolean,
                customAuthBean: CustomAuthBean?,
                request: Request,
                response: Response?,
            ) {
                customAuthBean?.let {
                    if (customAuthBean != null && customAuthBean.getData() != null) {
                        mAuthCheckParamBean =
                            customAuthBean.getData()
                    }
                }
            }

            override fun onError(
                isFromCache: Boolean,
                call: Call,
                response: Response?,
                e: Exception?,
            ) {
            }
        })
    }

    private var mAuthCheckParamBean: AuthCheckParamBean? = null
    private var mPopupWindow: CustomerPopWindow? = null
    private fun loadParamsData() {
        // Feeds four URLs from the global params response into the customer popup window.
        OkHttpUtils.get("https://app-api.example/app/global/params").execute(object :
            JsonCallback<BusinessParamsBean>() {
            override fun onResponse(
                isFromCache: Boolean,
                businessParamsBean: BusinessParamsBean?,
                request: Request,
                response: Response?,
            ) {
                if (businessParamsBean != null && businessParamsBean.getData() != null) {
                    // The popup is created lazily on the first usable response; if the fragment
                    // has no activity at that moment the popup is not created and this response's
                    // URLs are dropped.
                    if (mPopupWindow == null && activity != null) {
                        mPopupWindow =
                            CustomerPopWindow((activity as Activity))
                    }
                    mPopupWindow?.updateJumpUrl(
                        businessParamsBean.getData().getCreateBoUrl(),
                        businessParamsBean.getData().getWaitVisitUrl(),
                        businessParamsBean.getData().getBusinessExplain(),
                        businessParamsBean.getData().getBusinessEcharts()
                    )
                }
            }

            override fun onError(
                isFromCache: Boolean,
                call: Call,
                response: Response?,
                e: Exception?,
            ) {
            }
        })
    }

    override fun initListener() {
        // This fragment is registered as a red-dot listener here and unregistered in onDestroy.
        RedDotManager.ins().registerListener(this)

        tvJianJie.setOnClickListener(View.OnClickListener {
            // Without a context the click does nothing; otherwise it logs two analytics points and
            // posts SwitchSimplicityOrMajorEvent.
            val context: Context? = context
            if (context != null) {
                val map: HashMap<String?, String?>? = HashMap<String?, String?>(3)
                map?.put("pagetype", "opportunity_list")
                map?.put("actiontype", "version_button_click")
                map?.put("button_name", "concise")
                WMDAUtils.points(90212L, context, map)
                customerExposurePoints("2", "concise")
                EventBus.getDefault().post(
                    SwitchSimplicityOrMajorEvent()
                )
            }
        })

        //执行视图初始化前缓存的跳转操作
        vpMessage.post {
            // The post runs after the current UI work, when queued jumps can already find their
            // tab index; the queue is cleared afterward so the same jump does not run twice.
            if (actionList.size > 0) {
                for (action in actionList) {
                    executeAction(action)
                }
                actionList.clear()
            }
        }

        vpMessage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            // Selecting a page posts a RefreshEvent with its tab name, rechecks the add-WeChat
            // dialog on every tab except "抢单大厅", and logs page entry for the opportunity tab.
            override fun onPageSelected(position: Int) {
                //通知选中的tab刷新
                if (position < mTabArray.size) {
                    EventBus.getDefault()
                        .post(RefreshEvent(mTabArray[position]))
                }

                if (mTabArray[position] != "抢单大厅") {
                    shouldShowAddWeChatDialog()
                }

                if (mTabArray[position] == Constant.CUSTOMER_WECHAT_BUSINESS_OPPORTUNITIES){
                    val map = hashMapOf<String, String>()
                    map["pagetype"] = "weixin_opportunity_list"
                    map["actiontype"] = "page_enter"
                    WMDAUtils.points(2107502255L, context, map)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // The "pro" exposure point is sent only when the simple mode is off, the fragment is not
        // hidden and this is not the first resume.
        if (!SpUtils.getIsShowingSimplicity(context) && !mFirstIn && !mHidden) {
            customerExposurePoints("1", "pro")
        }
        mFirstIn = false

        context?.let {
            // Both flags are string checks: isAuth needs exactly "true" and isOld needs exactly
            // "1". Old users see the navigation bar only when isAuth is true, while other users
            // always see it.
            val isAuth = "true" == UserUtils.getBangRegisted(it)
            val isOld = "1" == UserUtils.getUserCustomerFlag(it)
            if (isOld) {
                ViewUtils.updateViewVisibility(isAuth, rvMessageNavi)
            } else {
                rvMessageNavi?.visibility = View.VISIBLE
            }
            mPopupWindow?.updateUIStatus(isOld)

            /*初始化当前tab和Fragment集合*/
            val tabConfig = UserUtils.getUserTabConfig(it)
            // Tab order comes from the user's tab config JSON array; an empty config or a null
            // parse falls back to the current mTabArray.
            var mTabList: MutableList<String> = if (!TextUtils.isEmpty(tabConfig)) {
                    JSON.parseArray(tabConfig, String::class.java)?.toMutableList() ?: mTabArray.toMutableList()
                } else {
                    mTabArray.toMutableList()
                }
            // Puts the opportunity tab back at index 2 when the flag is set and the config lacks
            // it, the same position initViewConfig uses.
            if (!TextUtils.isEmpty(UserUtils.getAddWeChatUrlFlag(context)) && !mTabList.contains(Constant.CUSTOMER_WECHAT_BUSINESS_OPPORTUNITIES)){
                mTabList.add(2,Constant.CUSTOMER_WECHAT_BUSINESS_OPPORTUNITIES)
            }
            // Removes the first CUSTOMER_VISITOR entry, since that name has no page in
            // mFragmentMap.
            if (mTabList.contains(Constant.CUSTOMER_VISITOR)){
                mTabList.remove(Constant.CUSTOMER_VISITOR)
            }
            if (!TextUtils.isEmpty(customerNavigationList)) {
                val bean = Gson().fromJson<CustomerNavigationBean?>(
                    customerNavigationList,
                    CustomerNavigationBean::class.java
                )
                // Navigation tabs missing from the list are inserted before the last element, and
                // each gets a new web fragment in the map.
                bean?.data?.tabs?.forEach { tabs ->
                    tabs.name?.let { name ->
                        if (!mTabList.contains(name)) {
                            mTabList.add(mTabList.size - 1, name)
                            val discoveryFragment=CanBackWebFragment.newInstance(
                                "OtherLevelPage",
                                tabs.url,
                                "0"
                            )
                            mFragmentMap[name] =discoveryFragment
                        }
                    }
                }
            }

            // The list is rebuilt in place, because the adapter holds this same list;
            // notifyDataSetChanged then refreshes the pages and setViewPager rebinds the titles.
            mTabArray = mTabList.toTypedArray()
            mFragments.clear()
            for (s in mTabArray) {
                mFragments.add(mFragmentMap[s])
            }
            mFragmentAdapter.notifyDataSetChanged()
            tbTabs.setViewPager(vpMessage, mTabArray)

            //需要默认选中指定tab时跳转过去
            if (!TextUtils.isEmpty(mDefaultSelectTabName)){
                // Moves to the requested tab; a name that is not found resolves to index 0.
                vpMessage.currentItem = findTabIndex(mDefaultSelectTabName)
            }
            // Keeps the tab indicator on the pager's current page after the rebind.
            tbTabs.setCurrentTab(vpMessage.currentItem)
            // Cleared so that later resumes keep whatever tab the user is on.
            mDefaultSelectTabName = ""

            updateRedDotPosition()
            // The tab listener is set again on each resume, after setViewPager has been called
            // again.
            setTabLayoutListener()
        }
    }

    private fun shouldShowAddWeChatDialog() {
        // Shows the dialog only when DialogDailyLimiter allows it and the add-WeChat URL flag is
        // non-empty; markShown after show records the display for the limiter.
        if (DialogDailyLimiter.shouldShow(context) && !TextUtils.isEmpty(UserUtils.getAddWeChatUrlFlag(context))) {
            val addWeChatDialog = AddWeChatDialog(context, UserUtils.getAddWeChatUrlFlag(context), "fragment")
            // Tapping the dialog opens the same URL flag through the page router with no extra
            // parameters.
            addWeChatDialog.setOnDialogClickListener {
                HyPageRouterUtils.openPageByUrl(context, UserUtils.getAddWeChatUrlFlag(context), HashMap<String,String>())
            }
            addWeChatDialog.show()
            DialogDailyLimiter.markShown(context)
            val map = hashMapOf<String, String>()
            map["pagetype"] = "add_qywx_popup"
            map["actiontype"] = "popup_show"
            map["popup_type"] = "auto"
            WMDAUtils.points(2107501882, context, map)
        }
    }

    private fun setTabLayoutListener() {
        tbTabs.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The check runs before the tab layout switches, so tapping the tab that is
                // already selected logs nothing.
                if (tbTabs.currentTab == position) { //相同的tab不统计
                    return
                }
                val map = HashMap<String, String>()
                map["pagetype"] = "clientele_page"
                map["actiontype"] = "top_tab_click"
                map["tabName"] = mTabArray[position]
                WMDAUtils.points(2107502254,context,map)

                // Besides the generic tab-click point, the four fixed tabs each log their own
                // event, and other tabs log none.
                when (mTabArray[position]) {
                    Constant.CUSTOMER_WECHAT -> {
                        WMDAUtils.points(10238L, context)
                    }

                    Constant.CUSTOMER_BUSINESS -> {
                        WMDAUtils.points(10381L, context)
                    }

                    Constant.CUSTOMER_MISSED_CALL -> {
                        WMDAUtils.points(10471L, context)
                    }

                    Constant.CUSTOMER_CALL_RECORD -> {
                        WMDAUtils.points(10469L, context)
                    }
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    /**
     * RedDotManager callback: the bean is stored, and the refresh is sent through the thread pool
     * and then back to the UI thread.
     */
    override fun show(redDotBean: RedDotBean) {
        mRedDotBean = redDotBean
        ThreadPoolManager.newInstance().addExecuteTask {
            ExecutorUtil.runOnUiThread { updateRedDotPosition() }
        }
    }

    /**
     * 更新红点具体位置
     */
    private fun updateRedDotPosition() {
        // Reads the status again from RedDotManager instead of from the stored bean, and returns
        // when there is none.
        val redDotBean = RedDotManager.ins().getCurrentRdDotStatus() ?: return
        // Clears every dot before it adds any, so counts that have dropped to zero lose their dot.
        tbTabs.hideAllMsg()
        //微聊消息
        if (redDotBean.messageRedNum > 0) {
            tbTabs.showDot(findTabIndex(Constant.CUSTOMER_WECHAT))
        }
        //漏接电话
        if (redDotBean.phoneMissedNum > 0) {
            tbTabs.showDot(findTabIndex(Constant.CUSTOMER_MISSED_CALL))
        }
        //通话记录
        if (redDotBean.phoneRecordNum > 0) {
            tbTabs.showDot(findTabIndex(Constant.CUSTOMER_CALL_RECORD))
        }
        //抢单大厅
        if (redDotBean.grabOrderNum > 0 && mTabArray.contains("抢单大厅")) {
            tbTabs.showDot(findTabIndex("抢单大厅"))
        }
        // The opportunity tab gets a dot whenever it is present, whatever the counts are.
        if (mTabArray.contains(Constant.CUSTOMER_WECHAT_BUSINESS_OPPORTUNITIES)) tbTabs.showDot(findTabIndex(Constant.CUSTOMER_WECHAT_BUSINESS_OPPORTUNITIES))
        // The app badge always shows messageRedNum, not the sum of the other counts.
        BadgeNumberManager.from(activity)
            .setBadgeNumber(redDotBean.messageRedNum)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(action: MessageSelectedEvent?) {
    }

    /*
     * 执行业务操作
     * @param action
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(action: JumpMessageListAction) {
        // Sticky jump events run at once when the views exist and otherwise wait in actionList.
        if (rvMessageNavi != null) {
            executeAction(action)
        } else {
            actionList.add(action)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(action: JumpCustomerAction) {
        // Unlike message-list jumps, customer jumps that arrive before the views exist are not
        // queued.
        if (rvMessageNavi != null) {
            jumpCustomerAction(action)
        }
    }

    /**
     * 处理客服tab跳转
     *
     * @param action
     */
    private fun executeAction(action: JumpMessageListAction) {
        // Switches pages by tab name; an empty name leaves the current page selected.
        if (rvMessageNavi != null) {
            if (!TextUtils.isEmpty(action.tabName)) {
                vpMessage.currentItem = findTabIndex(action.tabName)
            }
        }
    }

    private fun jumpCustomerAction(action: JumpCustomerAction) {
        if (rvMessageNavi != null) {
            // Uses the tab list saved in initViewConfig only to check that tabs were set up before
            // it switches pages.
            val localTabs = getLocalTabs()

            //确保tab列表已经初始化完成
            if (localTabs.isEmpty()) {
                return
            }

            //确保tabName非空
            val tabName = action.tabName
            if (tabName.isEmpty()) {
                return
            }

            if (!TextUtils.isEmpty(tabName)) {
                vpMessage.currentItem = findTabIndex(tabName)
            }
        }
    }

    private fun findTabIndex(tabName: String?): Int {
        // Linear search by name. It returns 0 for an empty tab array, an empty or null name, or a
        // name that is not found. Example: in [BUSINESS, WECHAT, WECHAT_BUSINESS_OPPORTUNITIES,
        // MISSED_CALL, CALL_RECORD], MISSED_CALL gives 3.
        if (mTabArray.isEmpty() || TextUtils.isEmpty(tabName)) return 0
        for (i in mTabArray.indices) {
            if (tabName.equals(mTabArray[i])) {
                return i
            }
        }
        return 0
    }

    /**
     * 商机列表进入埋点
     *
     * @param pageSource
     */
    private fun customerExposurePoints(pageSource: String, pageVersion: String) {
        // pageSource is "1" with "pro" when it comes from onResume and "2" with "concise" when it
        // comes from the concise button.
        val map = HashMap<String, String?>()
        map["pagetype"] = "opportunity_list"
        map["actiontype"] = "enter"
        map["page_source"] = pageSource
        map["page_version"] = pageVersion
        WMDAUtils.points(10209L, context, map)
    }

    override fun onDestroy() {
        // Undoes both registrations made in initView and initListener before the base class
        // destroys the fragment.
        RedDotManager.ins().unRegisterListener(this)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Read by onResume to skip the exposure point while the fragment is hidden.
        mHidden = hidden
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // 处理内部返回
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (dispatchOnBackPressedToChild() ||
                    shouldHandleBackPressed()
                ) {
                    // 如果子Fragment处理了返回事件，则不再执行默认的返回行为
                    return
                }else{
                    //否则回到上个Activity
                    isEnabled = false
                    requireActivity().onBackPressed()
                }

            }


        })

}

    /**
     * 处理子Fragment的返回事件
     * @return 是否自行处理
     */
    private fun dispatchOnBackPressedToChild(): Boolean {
        // Searches the activity's fragment manager by tag; only a visible HyNewMessageFragment
        // under that tag forwards back to the current page, and only when that page is a
        // CanBackWebFragment. Every other case returns false.
        val topFragment =
            requireActivity().supportFragmentManager.findFragmentByTag("ConversationListFragment")

        if (topFragment != null) {
            Log.d("ParentFragment", topFragment.toString())
            // 确保Fragment在顶部且可见
            if ((topFragment is HyNewMessageFragment) && topFragment.isVisible) {
                // 获取子Fragment并通知它，让它处理返回事件
                val childFragment = mFragments[vpMessage.currentItem]
                (childFragment as? CanBackWebFragment)?.let {childFragment ->
                    return childFragment.handleOnBackPressed()

                }

            }
        }
        return false
    }

    private fun saveTabsToLocal(tabs: List<String>) {
        // Saves the names as a JSON array of strings.
        val tabString = Gson().toJson(tabs)
        AppPrefersUtil.getInstance().customerTabs = tabString
    }

    private fun getLocalTabs(): List<String> {
        val customerTabs = AppPrefersUtil.getInstance().customerTabs
        // Returns an empty list when nothing has been saved yet, which makes jumpCustomerAction
        // return without switching pages.
        if (customerTabs.isNullOrEmpty()) return emptyList()
        return Gson().fromJson(customerTabs, object : TypeToken<List<String>>() {}.type)
    }

    /**返回true时由当前页面拦截返回事件，目前始终为false*/
    private fun shouldHandleBackPressed(): Boolean {
        return false
    }



}
