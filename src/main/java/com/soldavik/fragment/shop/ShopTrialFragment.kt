/*
 * Shows the shop-trial page: a pull-to-refresh list of modules loaded from a ranking endpoint,
 * plus a fixed header bound outside the list. fetchShopTrialDataFromServer parses each JSON module
 * with a custom Gson deserializer. It binds the Header module to the static header view and gives
 * the other modules to both the adapter and mCurrentModules, so their indices line up. mCityId,
 * mCateId and mAllTypesStr are written by that fetch and by the refresh event, and the task-status
 * check reads them to patch ImprovementPlan items in place before rebinding one row. The guide
 * overlay and sticky header return early until a fetch has filled mCurrentModules, and the red dot
 * and EventBus listeners registered during setup are undone in onDestroyView.
 */
package com.soldavik.fragment.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.utils.TextUtils
import com.braretec.callback.DialogCallback
import com.braretec.callback.JsonCallback
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.soldavik.R
import com.soldavik.adapter.shop.ShopTrialModuleAdapter
import com.soldavik.bean.shop.CityCateChannel
import com.soldavik.bean.shop.CoreData
import com.soldavik.bean.shop.Header
import com.soldavik.bean.shop.HeaderData
import com.soldavik.bean.shop.HomeTaskStatusResponse
import com.soldavik.bean.shop.IShopTrialModule
import com.soldavik.bean.shop.ImprovementPlan
import com.soldavik.bean.shop.ShopTrialModuleDeserializer
import com.soldavik.bean.shop.UnknownModule
import com.soldavik.holder.shop.HeaderViewHolder
import com.soldavik.hychat.ui.fragment.BaseChatFragment
import com.soldavik.utils.GuideMaskView
import com.soldavik.utils.RedDotBean
import com.soldavik.utils.RedDotManager
import com.okhttputils.OkHttpUtils
import com.utils.NewUserStageDataChangeObserver
import com.utils.SpUtils
import com.utils.eventbus.BottomRedDotEvent
import com.utils.eventbus.ReserveListRefreshEvent
import com.utils.maidian.WMDAUtils
import com.view.xrecyclerview.YRecyclerView
import com.dortefen.wblog.WLog
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShopTrialFragment : BaseChatFragment(), RedDotManager.RedDotCallBack {

    companion object {
        private const val TAG = "ShopTrialFragment"
        /**
         * Added to an index in mCurrentModules to get the position used with the RecyclerView and
         * adapter; for example, module index 2 becomes position 3.
         */
        private const val SCROLL_HEADER_OFFSET = 1
        private const val GUIDE_ID_OFFSET = 100
    }

    /**
     * Created lazily by createAndAttachStickyView and dropped in onDestroyView, so a recreated
     * view builds a fresh one.
     */
    private var stickyHeaderView: View? = null
    private var stickyViewHolder: HeaderViewHolder? = null

    /**
     * Last HeaderData bound to the sticky holder; updateStickyData compares against it to skip
     * rebinding identical data.
     */
    private var mCurrentHeaderData: HeaderData? = null
    /**
     * Guide overlay step: 1 highlights the CoreData module with the tip below it, 2 highlights the
     * ImprovementPlan module with the tip above it.
     */
    private var mCurrentStep = 1
    /**
     * Holds the modules without the Header, the same list given to mAdapter.setModules, so an
     * index here plus SCROLL_HEADER_OFFSET addresses the matching row.
     */
    var mCurrentModules: List<IShopTrialModule> = listOf()

    var mCityId = ""
    var mCateId = ""
    /**
     * Comma-joined distinct item types from all ImprovementPlan tabs; while it is empty the
     * task-status request is not sent.
     */
    var mAllTypesStr = ""

    private var mAllTypesList: List<String> = emptyList()
    var rvShopTrialList: YRecyclerView? = null
    lateinit var mAdapter: ShopTrialModuleAdapter
    var mHeaderViewHolder: HeaderViewHolder? = null
    private lateinit var rootContainer: ViewGroup
    lateinit var headerView: ViewGroup

    /**
     * Set when an adapter item action is clicked and consumed once in onResume, so task status is
     * re-checked only after such a click.
     */
    private var mShouldCheckStatusOnResume = false

    private val guideViewId = R.id.share_qzon_img

    override fun setContentView() {
        layoutResID = R.layout.fragment_shop_trial_page
    }

    override fun initView() {
        rvShopTrialList = rootView.findViewById<YRecyclerView>(R.id.rv_shop_trial_list)
        rootContainer = rootView.findViewById<ViewGroup>(R.id.cl_root_container)
    }

    override fun initViewConfig() {
        // Registers this fragment for red dot updates through show(); onDestroyView removes the
        // registration.
        RedDotManager.ins().registerListener(this)
        // mAdapter is lateinit and created here, so this must run before any fetch response or
        // sticky-header call touches it.
        mAdapter = ShopTrialModuleAdapter()
        rvShopTrialList?.let { rv ->
            val context = rv.context
            rv.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
            rv.setPullRefreshEnabled(true)
            rv.setLoadingMoreEnabled(false)
            rv.setRefreshProgressStyle(0)
            rv.adapter = mAdapter
        }
        // The adapter's improvement refresh reloads the whole page and logs the same page-enter
        // point as the other entry points.
        mAdapter.onImprovementRefresh = {
            fetchShopTrialDataFromServer()
            val context = context
            WMDAUtils.points(
                39L,
                context,
                mutableMapOf(
                    "page_mode" to "rank",
                    "pagetype" to "main",
                    "actiontype" to "page_enter"
                )
            )
        }
        mAdapter.onItemActionClick = {
            mShouldCheckStatusOnResume = true
        }

        // The static header sits outside the list; a successful fetch makes it visible and binds
        // the Header module's data to it.
        headerView =  rootView.findViewById<ViewGroup>(R.id.layout_header_static)
        mHeaderViewHolder = HeaderViewHolder(headerView)
    }

    override fun initData() {
        NewUserStageDataChangeObserver.getInstance().getNewUserStageData()
        // The first fetch sends whatever city and category are currently set, which start empty;
        // the response then fills them from the header's current channel.
        fetchShopTrialDataFromServer()
        val context = context
        WMDAUtils.points(
            39L,
            context,
            mutableMapOf(
                "page_mode" to "rank",
                "pagetype" to "main",
                "actiontype" to "page_enter"
            )
        )
    }


    override fun initListener() {
        rvShopTrialList?.setLoadingListener(object : YRecyclerView.LoadingListener {
            override fun onRefresh() {
                fetchShopTrialDataFromServer()
                val context = context
                WMDAUtils.points(
                    39L,
                    context,
                    mutableMapOf(
                        "page_mode" to "rank",
                        "pagetype" to "main",
                        "actiontype" to "page_enter"
                    )
                )
            }
            override fun onLoadMore() {}
        })

        // With no item animator, the notifyItemChanged call in checkTaskStatusAndRefreshUI rebinds
        // the row without a change animation.
        rvShopTrialList?.itemAnimator = null

        rvShopTrialList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(v: RecyclerView, x: Int, y: Int) {
            }
        })
    }


    /** Sticky View Injection */
    private fun toggleStickyHeader(show: Boolean) {
        // Showing creates the view on first use and then rebinds it; hiding only sets GONE, so the
        // attached view is reused on the next show.
        if (show) {
            if (stickyHeaderView == null) createAndAttachStickyView()
            stickyHeaderView?.visibility = View.VISIBLE
            updateStickyData()
        } else {
            stickyHeaderView?.visibility = View.GONE
        }
    }

    private fun createAndAttachStickyView() {
        try {
            val rvList = this.rvShopTrialList

            val parent = rvList?.parent as? ViewGroup ?: return
            val viewType = 1
            // The holder is kept only when the adapter returns a HeaderViewHolder for this type;
            // otherwise stickyHeaderView stays null and the next show tries again.
            val viewHolder = mAdapter.onCreateViewHolder(parent, viewType)
            if (viewHolder is HeaderViewHolder) {
                val itemView = viewHolder.itemView
                (itemView.parent as? ViewGroup)?.removeView(itemView)
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                stickyViewHolder = viewHolder
                stickyHeaderView = itemView
                // The sticky view is added to the RecyclerView's parent, so it sits over the list
                // instead of scrolling with it.
                parent.addView(itemView, params)
            }
        } catch (e: Exception) {
            WLog.e(TAG, "Failed to inject sticky view" + e)
        }
    }

    private fun updateStickyData() {
        if (mCurrentModules.isEmpty()) return
        val holder = stickyViewHolder ?: return
        try {
            val headerModule = mCurrentModules.firstOrNull() as? Header ?: return
            val newData = headerModule.data
            // Equal data is skipped; otherwise the module's own HeaderData object is flagged
            // isSticky before binding.
            if (mCurrentHeaderData == newData) return
            newData.isSticky = true
            holder.bind(newData)
            mCurrentHeaderData = newData
            // A pending bell count from the adapter wins over its current bellRedDotNum.
            val pendingNum = mAdapter.bellRedDotNumPending
            if (pendingNum != null) holder.bindRedDot(pendingNum)
            else holder.bindRedDot(mAdapter.bellRedDotNum)
        } catch (e: Exception) {
            WLog.e(TAG, "Sticky bind error" + e)
        }
    }

    public fun showUserGuideOverlay() {
        // Nothing is shown before modules are loaded or while the fragment is not attached.
        if (mCurrentModules.isEmpty()) return
        if (!isAdded || isDetached) return

        // The overlay needs rootView to be a ConstraintLayout; with any other root it is silently
        // skipped.
        val parent = rootView as? ConstraintLayout ?: return

        // Any earlier overlay with the same id is removed first, so repeated calls leave a single
        // overlay.
        parent.findViewById<View>(guideViewId)?.let {
            parent.removeView(it)
        }

        val guideView = LayoutInflater.from(context)
            .inflate(R.layout.layout_guide_overlay, parent, false)
        guideView.id = guideViewId
        // The overlay starts fully transparent and is faded in only after refreshGuideTargetUI has
        // found and positioned its target.
        guideView.alpha = 0f
        parent.addView(guideView)

        val maskView = guideView.findViewById<GuideMaskView>(R.id.maskView)
        val tipContainer = guideView.findViewById<LinearLayout>(R.id.tipContainer)
        val btnNext = guideView.findViewById<TextView>(R.id.btnNextStep)
        val bgHeader = guideView.findViewById<ImageView>(R.id.beginnerGuidanceBg)
        val bgTip = guideView.findViewById<ImageView>(R.id.beginnerStepBg)
        val btnSkip = guideView.findViewById<TextView>(R.id.skipBeginnerGuidance)

        // On step 1, the click switches to step 2, swaps the backgrounds and hides skip, then
        // fades out for 150 ms before repositioning onto the next target; on step 2 it removes the
        // overlay.
        btnNext.setOnClickListener {
            if (mCurrentStep == 1) {
                mCurrentStep = 2
                btnNext.text = "立即体验 (2/2)"
                bgHeader.setImageResource(R.mipmap.ic_beginner_guidance_2)
                bgHeader.visibility = View.GONE
                bgTip.visibility = View.VISIBLE
                btnSkip.visibility = View.GONE
                guideView.animate().alpha(0f).setDuration(150).withEndAction {
                    if (isAdded) refreshGuideTargetUI(maskView, tipContainer, guideView)
                }.start()
            } else {
                parent.removeView(guideView)
            }
        }

        btnSkip.setOnClickListener {
            parent.removeView(guideView)
        }

        refreshGuideTargetUI(maskView, tipContainer, guideView)
    }

    private fun refreshGuideTargetUI(maskView: GuideMaskView, tipContainer: View, guideView: View) {
        // If no module of the wanted type exists, the overlay is removed instead of pointing at
        // nothing.
        val targetIndex = if (mCurrentStep == 1) {
            2
        } else {
            3
        }
        val targetModulePosition = mCurrentModules.indexOfFirst { module ->
            when (targetIndex) {
                2 -> module is CoreData
                3 -> module is ImprovementPlan
                else -> false
            }
        }

        if (targetModulePosition == -1) {
            safeRemoveGuideView(guideView)
            return
        }

        val recyclerViewIndex = targetModulePosition + SCROLL_HEADER_OFFSET
        val layoutManager = rvShopTrialList?.layoutManager as? LinearLayoutManager ?: return

        // The lookup runs after a 330 ms delay; if the target row has no bound view holder then,
        // for example because it is off screen, the overlay is removed.
        rvShopTrialList?.postDelayed({
            if (!isAdded) return@postDelayed
            try {
                var targetVisible = false
                val targetView = rvShopTrialList?.findViewHolderForAdapterPosition(recyclerViewIndex)?.itemView

                if (targetView != null) {
                    targetVisible = true
                    val loc = IntArray(2)
                    targetView.getLocationInWindow(loc)
                    maskView.setHighlight(targetView, 0)
                    // Step 2 places the tip above the target: with the target top at 800 and a
                    // measured tip height of 200, translationY is 595; step 1 places it below, so
                    // a top of 300 and height of 400 give 705.
                    val finalY = if (mCurrentStep == 2) {
                        tipContainer.measure(
                            View.MeasureSpec.UNSPECIFIED,
                            View.MeasureSpec.UNSPECIFIED
                        )
                        loc[1] - tipContainer.measuredHeight - 5
                    } else {
                        loc[1] + targetView.height + 5
                    }
                    tipContainer.translationY = finalY.toFloat()
                    guideView.animate().alpha(1f).setDuration(200).start()
                }
                if (!targetVisible) safeRemoveGuideView(guideView)
            } catch (e: Exception) {
                WLog.e(TAG, "Guide UI refresh failed" + e)
                safeRemoveGuideView(guideView)
            }
        }, 330)
    }

    /**
     * Removes the view from whatever parent it has now; a null or detached view is a no-op, and
     * errors are only logged.
     */
    private fun safeRemoveGuideView(guideView: View?) {
        try {
            (guideView?.parent as? ViewGroup)?.removeView(guideView)
        } catch (e: Exception) {
            WLog.e(TAG, "Failed to remove guide view" + e)
        }
    }

    private fun fetchShopTrialDataFromServer() {
        val activity = activity ?: return
        // No request is made when there is no activity or it is finishing or destroyed, since
        // DialogCallback is tied to that activity.
        if (activity.isFinishing || activity.isDestroyed) return
        OkHttpUtils.get("https://api.example/app/home/ranking/data")
            .params("dispCityId", mCityId)
            .params("dispCateId", mCateId)
            .execute(object : DialogCallback<String>(activity) {
                override fun onResponse(isFromCache: Boolean, result: String?, request: Request, response: Response?) {
                    // Views are touched only while attached; refreshComplete runs before the blank
                    // check so the pull-to-refresh spinner stops even on an empty body.
                    if (!isAdded) return
                    rvShopTrialList?.refreshComplete()
                    if (result.isNullOrBlank()) return

                    try {
                        val root = JsonParser().parse(result).asJsonObject
                        val modulesArray = root.getAsJsonObject("result")?.getAsJsonObject("data")?.getAsJsonArray("modules") ?: return

                        val gson = GsonBuilder()
                            .registerTypeAdapter(IShopTrialModule::class.java, ShopTrialModuleDeserializer())
                            .create()

                        // Each module is parsed on its own; one that throws becomes an
                        // UnknownModule, so a single bad module does not drop the rest of the
                        // list.
                        val allModules = modulesArray.map { element ->
                            try {
                                gson.fromJson(element, IShopTrialModule::class.java)
                            } catch (e: Exception) {
                                UnknownModule("parse_error", element, e.message)
                            }
                        }

                        val headerModule = allModules.filterIsInstance<Header>().firstOrNull()
                        val currentChannel = headerModule?.data?.currentChannel
                        // City and category are overwritten from the header's channel; without a
                        // header both become empty, which also blocks the task-status check.
                        mCityId = currentChannel?.cityId ?: ""
                        mCateId = currentChannel?.cateId ?: ""

                        val improvementPlans = allModules.filterIsInstance<ImprovementPlan>()
                        // For example, tabs with item types [a, b] and [b, c] give "a,b,c".
                        val allTypes = improvementPlans.flatMap { plan -> plan.data.tabs.flatMap { tab -> tab.items.map { item -> item.type } } }.distinct()
                        mAllTypesStr = allTypes.joinToString(",")

                        headerView.visibility = View.VISIBLE
                        headerModule?.data?.let { headerData ->
                            mHeaderViewHolder?.bind(headerData)
                        }

                        // The Header is dropped from the list because the static header shows it;
                        // the adapter and mCurrentModules receive the same filtered list.
                        val adapterList = allModules.filter { it !is Header }
                        mAdapter.setModules(adapterList)
                        mCurrentModules = adapterList

                        // The guide is attempted once: the stored flag is cleared right after the
                        // first attempt, even if the overlay later removes itself for lack of a
                        // target.
                        if (SpUtils.getShowUserGuideOverlay(getContext())) {
                            showUserGuideOverlay()
                            SpUtils.setShowUserGuideOverlay(getContext(), false)
                        }

                    } catch (e: Exception) {
                        // An exception before setModules leaves the previously shown list and ids
                        // in place.
                        WLog.e(TAG, "JSON parse error" + e)
                    }
                }

                override fun onError(isFromCache: Boolean, call: Call?, response: Response?, e: Exception?) {
                    if (isAdded) {
                        rvShopTrialList?.refreshComplete()
                    }
                }
            })
    }

    private fun checkTaskStatusAndRefreshUI() {
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        // Requires a city id and at least one item type; an empty category is still sent.
        if (mCityId.isEmpty() || mAllTypesStr.isEmpty()) return

        OkHttpUtils.get("https://api.example/app/home/ranking/taskStatus")
            .params("cityId", mCityId)
            .params("cateId", mCateId)
            .params("types", mAllTypesStr)
            .execute(object : JsonCallback<HomeTaskStatusResponse>() {
                override fun onResponse(isFromCache: Boolean, result: HomeTaskStatusResponse?, request: Request, response: Response?) {
                    if (result == null) return
                    try {
                        val apiData = result.data ?: return
                        val taskList = apiData.taskStatusList ?: return
                        // Each status entry updates every item with a matching type across all
                        // plans and tabs, changing the objects held in mCurrentModules.
                        for (bean in taskList) {
                            val type = bean.type
                            val backendStr = bean.isCompleted
                            val newTitle = bean.title
                            val newSubtitle = bean.desc
                            val plans = mCurrentModules.filterIsInstance<ImprovementPlan>()
                            for (plan in plans) {
                                val tabs = plan.data.tabs
                                for (tab in tabs) {
                                    val targetItem = tab.items.find { it.type == type }
                                    if (targetItem != null) {
                                        // isCompleted is always overwritten, while the title and
                                        // description are replaced only when the server sends
                                        // non-empty text.
                                        targetItem.isCompleted = backendStr
                                        if (!TextUtils.isEmpty(newTitle)) targetItem.title = newTitle
                                        if (!TextUtils.isEmpty(newSubtitle)) targetItem.description = newSubtitle
                                    }
                                }
                            }
                        }
                        // Only the first ImprovementPlan row is notified, with a payload instead
                        // of a full change.
                        val planPos = mCurrentModules.indexOfFirst { it is ImprovementPlan }
                        val recyclerViewIndex = planPos + SCROLL_HEADER_OFFSET
                        if (recyclerViewIndex >= 0 && recyclerViewIndex < mAdapter.itemCount) {
                            mAdapter.notifyItemChanged(recyclerViewIndex, "payload_update_status")
                        }
                    } catch (e: Exception) {
                        WLog.e("ShopTrial", "Parse error: $e")
                    }
                }
            })
    }

    override fun show(redDotBean: RedDotBean?) {
        try {
            // A null bean binds a count of 0 to the static header.
            val unreadNum = redDotBean?.homeBellRedDotNum ?: 0
            mHeaderViewHolder?.bindRedDot(unreadNum)
        } catch (e: Exception) {
            WLog.e(TAG, "Red dot update error" + e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guard keeps a recreated view from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (mShouldCheckStatusOnResume) {
            checkTaskStatusAndRefreshUI()
            mShouldCheckStatusOnResume = false
        }
    }

    override fun onDestroyView() {
        // The sticky view and its holder are detached and cleared so a new view hierarchy does not
        // reuse them.
        stickyHeaderView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
        }
        stickyHeaderView = null
        stickyViewHolder = null
        RedDotManager.ins().unRegisterListener(this)
        rvShopTrialList?.removeCallbacks(null)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    /**
     * Being sticky, the latest ReserveListRefreshEvent is also delivered when registering in
     * onViewCreated. Data that is not a CityCateChannel keeps the current ids but still triggers a
     * refetch.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    fun receiveRefreshWholeList(event: ReserveListRefreshEvent?){
        //  接收列表刷新事件，更新城市ID和分类ID并重新请求数据
        val channel = event?.data as? CityCateChannel
        if (channel != null) {
            mCityId = (channel.cityId.toString())
            mCateId = (channel.cateId.toString())
        }
        fetchShopTrialDataFromServer()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Becoming visible again logs the page enter, re-checks task status with the stored ids,
        // and posts BottomRedDotEvent.
        if (!hidden) {
            val context = context
            WMDAUtils.points(
                39L,
                context,
                mutableMapOf(
                    "page_mode" to "rank",
                    "pagetype" to "main",
                    "actiontype" to "page_enter"
                )
            )
            checkTaskStatusAndRefreshUI()
            EventBus.getDefault().post(BottomRedDotEvent())
        }

    }
}
