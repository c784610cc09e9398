/*
 * Binds the header row of the shop ranking page. It shows the user's name and avatar, themes the
 * header by the current rank, shows the change since the last rank and sets the bell badge count.
 * Tapping the city/category area opens a PopupWindow with a paged list loaded over HTTP.
 * fetchCityCateData, handleDataResult and runPendingRefresh share currentPage, isRequesting and
 * pendingRefresh, so only one page request runs at a time. Picking an item posts a
 * ReserveListRefreshEvent on EventBus. Call onDetached to dismiss the popup and cancel requests
 * tagged with this holder, and onRecycled to drop the Fresco controller.
 */
package com.soldavik.holder.shop

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.fresco.animation.backend.AnimationBackend
import com.facebook.fresco.animation.backend.AnimationBackendDelegate
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.facebook.imagepipeline.image.ImageInfo
import com.braretec.callback.DialogCallback
import com.braretec.callback.JsonCallback
import com.soldavik.R
import com.soldavik.adapter.shop.CityCateAdapter
import com.soldavik.bean.shop.CityCateChannel
import com.soldavik.bean.shop.CityCateResponse
import com.soldavik.bean.shop.HeaderData
import com.soldavik.bean.shop.RankChangeType
import com.soldavik.bean.shop.RankingInfo
import com.soldavik.flutter.PageRouter
import com.soldavik.ui.GradientTextView
import com.soldavik.ui.RollingNumberView
import com.soldavik.ui.VerticalTextView
import com.okhttputils.OkHttpUtils
import com.utils.GlideCircleTransform
import com.utils.UserUtils
import com.utils.eventbus.HomePageDrawerEvent
import com.utils.eventbus.ReserveListRefreshEvent
import com.utils.eventbus.SwitchBasisOrTrialEvent
import com.utils.maidian.WMDAUtils
import com.utils.router.HyPageRouterUtils
import com.view.xrecyclerview.YRecyclerView
import com.dortefen.wblog.WLog
import com.peltavan.BellCountBean

import java.lang.ref.WeakReference

import okhttp3.Call
import okhttp3.Request
import okhttp3.Response

import org.greenrobot.eventbus.EventBus

/**
 * bind() re-runs all view setup on every call, so click listeners and styling are replaced rather
 * than added each time the holder is rebound.
 */
class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        private const val TAG = "HeaderViewHolder"
        /**
         * Caps the popup list container height; updatePopupLayoutHeight converts it with the
         * display density, e.g. 480 dp at density 3.0 gives 1440 px.
         */
        private const val MAX_POPUP_HEIGHT_DP = 480
        /**
         * Sent as pageSize and also used to detect the last page: a response with fewer than 20
         * channels turns on the list's no-more state.
         */
        private const val DEFAULT_PAGE_SIZE = 20
    }

    /**
     * Copied from HeaderData on each bind; nothing in this class reads it.
     */
    var isSticky = false
    /**
     * Written in the HTTP callbacks and read by fetchCityCateData; Volatile makes a write from one
     * thread visible to the next read on another.
     */
    @Volatile
    private var isRequesting = false
    /**
     * The list inside the popup; the popup's dismiss listener sets it to null, so responses that
     * arrive after dismissal are dropped by handleDataResult.
     */
    var rvCityCate: YRecyclerView? = null
    /**
     * The next page to request, starting at 1; handleDataResult sets it to 2 after a refresh and
     * adds one after each load-more.
     */
    private var currentPage = 1
    /**
     * Set when a refresh is asked for while a request is in flight; runPendingRefresh consumes it
     * once that request ends.
     */
    private var pendingRefresh = false
    private var cityCateAdapter: CityCateAdapter? = null
    private var cityCatePopup: PopupWindow? = null
    /**
     * The full, untruncated "city - category" label shown as the default row of the popup.
     */
    private var currentCityCateName = ""
    /**
     * These ids are sent as the cityId and cateId query parameters of the channel list request;
     * they change only in bind.
     */
    private var mCityId: String? = ""
    private var mCateId: String? = ""

    private val tvSwitchBasis: TextView = itemView.findViewById(R.id.tv_basis)
    private val tvCityCateDisplay: TextView = itemView.findViewById(R.id.tv_trial_city_cate)
    private val llCityCateClickArea: LinearLayout = itemView.findViewById(R.id.ll_trial_city_cate)
    private val tvRuleLink: VerticalTextView = itemView.findViewById(R.id.vtv_rule)
    private val rlBellContainer: RelativeLayout = itemView.findViewById(R.id.rl_trial_bell_container)
    private val tvBellRedDotInside: TextView = itemView.findViewById(R.id.tv_trial_bell_red_num)
    private val tvBellRedDotOutside: TextView = itemView.findViewById(R.id.tv_trial_bell_red_num_outside)
    private val tvShopPageUsername: TextView = itemView.findViewById(R.id.tv_shop_page_username)
    private val rlRedDotWrapper: RelativeLayout = itemView.findViewById(R.id.rl_trial_bell_red_num)
    private val tvRollingRank: RollingNumberView = itemView.findViewById(R.id.tv_ranking_num)

    private val gtvRankTitle: GradientTextView = itemView.findViewById(R.id.gtv_ranking)
    private val sdvRankDynamic: SimpleDraweeView = itemView.findViewById(R.id.rankingDynamic)

    private val clRankingNum: ConstraintLayout = itemView.findViewById(R.id.cl_ranking_num)
    private val clRankingDynamic: ConstraintLayout = itemView.findViewById(R.id.clRankingDynamic)

    private val ivShopPageAvatar: ImageView = itemView.findViewById(R.id.iv_shop_page_avatar)
    private val ivTrialCityCate: ImageView = itemView.findViewById(R.id.iv_trial_city_cate)

    private val vRootBackground: View = itemView.findViewById(R.id.rootBg)
    private val tvRankTrendDescription: TextView = itemView.findViewById(R.id.rankingNumDescribe)
    private val tvRankTrendDynamicDescription: TextView = itemView.findViewById(R.id.rankingDynamicDescribe)

    /**
     * Saved by applyRankStyle so the popup's dismiss listener can undo the temporary highlight
     * that prepareAndShowPopup applies.
     */
    private var originCityCateTextColor = 0
    private var originCityCateIconRes = 0

    private var hasPlayed = false
    /**
     * The popup's list container; updatePopupLayoutHeight sets its height to fit the measured
     * list.
     */
    private var popupLoadingLayout: LinearLayout? = null

    /**
     * Order of steps: user title, click listeners, rank styling, then the current channel label.
     * applyRankStyle also sets the city/category text colour.
     */
    fun bind(data: HeaderData) {
        isSticky = data.isSticky

        initShopTitleView()
        setupClickListeners()
        setupRankingDisplay(data.rankingInfo)

        mCityId = data.currentChannel.cityId
        mCateId = data.currentChannel.cateId
        // Keeps both names whole for the popup, while the header text below truncates them.
        currentCityCateName = "${data.currentChannel?.cityName} - ${data.currentChannel?.cateName}"
        tvCityCateDisplay.text = limit(data.currentChannel?.cityName, 4) + " - " + limit(data.currentChannel?.cateName, 7)
    }

    /**
     * Returns the text unchanged when it is at most max UTF-16 chars long, otherwise the first max
     * chars plus "..."; null becomes "". Example: limit("Shanghai", 4) gives "Shan...".
     */
    fun limit(text: String?, max: Int): String {
        val str = text ?: ""
        return if (str.length > max) {
            str.take(max) + "..."
        } else {
            str
        }
    }

    /**
     * The nickname is set only when it is non-empty; otherwise the view keeps its current text.
     */
    private fun initShopTitleView() {
        val context = itemView.context ?: return
        if (!TextUtils.isEmpty(UserUtils.getNickName(itemView.context))) {
            tvShopPageUsername.text = UserUtils.getNickName(itemView.context)
        }

        // The avatar load is skipped when the activity is finishing or destroyed, and also when no
        // Activity is found in the context chain, because let runs only on a non-null value.
        val activity = findActivity(context)
        if (activity?.isFinishing == true || activity?.isDestroyed == true) return


        activity?.let {
            Glide.with(it)
                .load(UserUtils.getUserPortrait(context))
                .crossFade()
                .priority(Priority.NORMAL)
                .placeholder(R.mipmap.icon_saas_default_portrait)
                .error(R.mipmap.icon_saas_default_portrait)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(GlideCircleTransform(context, 1, ContextCompat.getColor(context, R.color.color_DCDFE9)))
                .into(ivShopPageAvatar)
        }
    }

    /**
     * Detaches the Fresco controller so a recycled holder no longer drives the rank animation.
     */
    fun onRecycled() {
        sdvRankDynamic.controller = null
    }

    private fun setupClickListeners() {
        // The avatar and the user name both post the same drawer event.
        ivShopPageAvatar.setOnClickListener {
            EventBus.getDefault().post(HomePageDrawerEvent())
        }
        tvShopPageUsername.setOnClickListener {
            EventBus.getDefault().post(HomePageDrawerEvent())
        }
        // Posts the switch event and also sends a request with homeVersion "old"; the reply is
        // ignored.
        tvSwitchBasis.setOnClickListener {
            EventBus.getDefault().post(SwitchBasisOrTrialEvent())
            switchHomeVersion("old")
        }
        tvRuleLink.setOnClickListener {
            itemView.context ?: return@setOnClickListener
            // Opens a fixed rules URL with no extra parameters, then logs the click to analytics.
            HyPageRouterUtils.openPageByUrl(tvRuleLink.context, "https://rules.example/4033N3eE2s", HashMap<String, String>())
            val param: MutableMap<String, String> = mutableMapOf(
                "page_mode" to "rank",
                "pagetype" to "main",
                "actiontype" to "rule_tag_click" // 规则标签点击
            )
            WMDAUtils.points(2107505253, tvRuleLink.context, param)
        }
        // Requires an Activity, because the data request uses DialogCallback(activity) and runs
        // its results through runOnUiThread.
        llCityCateClickArea.setOnClickListener {
            val context = itemView.context ?: return@setOnClickListener
            val activity = findActivity(context) ?: return@setOnClickListener

            prepareAndShowPopup(activity)

            val param: MutableMap<String, String> = mutableMapOf(
                "page_mode" to "rank",
                "pagetype" to "main",
                "actiontype" to "city_industry_select_box_click" // 城市品类选择框点击
            )
            WMDAUtils.points(2107505252, llCityCateClickArea.context, param)
        }
        // Opens the message notification page through the Flutter router, then logs analytics
        // point 10356.
        rlBellContainer.setOnClickListener {
            val context = itemView.context ?: return@setOnClickListener
            val url = "hysjt://flutter/page/core/messagenotifypage"
            PageRouter.openPageByUrl(context, url, HashMap<String, String>())

            WMDAUtils.points(10356L, context)
        }
    }

    /**
     * A rank that is missing or not numeric parses to 0, which falls to the default style in
     * getRankStyle. For example, "2" selects the rank-2 style.
     */
    private fun setupRankingDisplay(info: RankingInfo) {
        val currentRankInt = info.currentRank.toIntOrNull() ?: 0
        val style = getRankStyle(currentRankInt)
        applyRankStyle(style, currentRankInt)

        // No change, or an unknown change, hides both trend labels.
        if (info.rankChangeType == RankChangeType.same || info.rankChangeType == null) {
            tvRankTrendDescription.visibility = View.GONE
            tvRankTrendDynamicDescription.visibility = View.GONE
        } else {
            tvRankTrendDescription.visibility = View.VISIBLE
            tvRankTrendDynamicDescription.visibility = View.VISIBLE

            val isUp = info.rankChangeType == RankChangeType.up

            val colorHex = if (isUp) "#FF3C00" else "#0ECF5B"
            // Color.parseColor throws on malformed input; in that case plain red or green is used
            // instead.
            val color = try {
                Color.parseColor(colorHex)
            } catch (e: Exception) {
                if (isUp) Color.RED else Color.GREEN
            }
            // For example, an upward change with rankChange "3" gives "+3", and a downward one
            // gives "-3".
            val changeValue = (if (isUp) "+" else "-") + info.rankChange

            // Only the change value is coloured. With the 7-char prefix "对比上次排名 " and value "+3",
            // the span covers indexes 7 to 9.
            val fullText = SpannableStringBuilder().apply {
                append("对比上次排名 ")
                val start = length
                val value = changeValue
                append(value)
                setSpan(ForegroundColorSpan(color), start, start + value.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // Both trend labels get the same immutable text; which of them is seen depends on
            // whether the number view or the animated view is visible.
            tvRankTrendDescription.text = SpannedString(fullText)
            tvRankTrendDynamicDescription.text =  SpannedString(fullText)

        }
    }

    /**
     * Worked cases: 0 or less hides the badge; 5 shows "5" inside on the small background; 42
     * shows "42" inside on the wide background; 150 shows "..." outside on the wide background.
     */
    fun bindRedDot(num: Int) {
        try {
            if (num > 0) {
                rlRedDotWrapper.visibility = View.VISIBLE
                if (num > 99) {
                    tvBellRedDotInside.visibility = View.GONE
                    tvBellRedDotOutside.visibility = View.VISIBLE
                    tvBellRedDotOutside.text = "..."
                } else {
                    tvBellRedDotInside.visibility = View.VISIBLE
                    tvBellRedDotOutside.visibility = View.GONE
                    tvBellRedDotInside.text = num.toString()
                }
                if (num > 9) {
                    rlRedDotWrapper.setBackgroundResource(R.mipmap.bg_bell_red_num_max)
                } else {
                    rlRedDotWrapper.setBackgroundResource(R.mipmap.bg_bell_red_num)
                }
            } else {
                rlRedDotWrapper.visibility = View.GONE
            }
        } catch (e: Exception) {
            WLog.e(TAG, "bindRedDot error: ${e.message}")
        }
    }

    /**
     * For ranks 1 to 3, API 28 and above shows the animated view and hides the number, while lower
     * APIs show the rolling number instead. Other ranks show the number and hide the animation.
     */
    private fun applyRankStyle(style: RankStyle, currentRank: Int) {
        try {
            vRootBackground.setBackgroundResource(style.rootRes)

            tvRankTrendDescription.setBackgroundResource(style.rankingNumDescribeRes)
            tvRankTrendDynamicDescription.setBackgroundResource(style.rankingNumDescribeRes)
            tvCityCateDisplay.setTextColor(style.cityCateTextColor)

            gtvRankTitle.setGradientColors(style.rankingGradientColors)
            ivTrialCityCate.setImageResource(style.cityCateIconRes)

            // Stored so that a later popup dismissal can restore this rank's colour and icon.
            originCityCateTextColor = style.cityCateTextColor
            originCityCateIconRes = style.cityCateIconRes

            // Only whether rankingNumRes is null matters here; its value is never read.
            if (style.rankingNumRes != null) {
                clRankingNum.visibility = View.VISIBLE
                tvRollingRank.set(currentRank, 0, false)
            } else {
                clRankingNum.visibility = View.INVISIBLE
            }

            if (style.rankingDynamicRes != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                clRankingDynamic.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the number container's space in the layout.
                clRankingNum.visibility = View.INVISIBLE
                loadDynamicAnimation(style.rankingDynamicRes)
            } else {
                clRankingDynamic.visibility = View.GONE
                if (style.rankingDynamicRes != null) {
                    clRankingNum.visibility = View.VISIBLE
                    tvRollingRank.set(currentRank, 0, false)
                }
            }
        } catch (e: Exception) {
            WLog.e(TAG, "Apply rank style failed$e")
        }
    }

    /**
     * Loads the named asset with Fresco and starts it automatically. Once the image is set, the
     * animation backend is wrapped in a delegate that forwards every call and overrides only the
     * loop count.
     */
    private fun loadDynamicAnimation(resId: String) {
        // Stores the asset name on the view; nothing in this class reads it back.
        sdvRankDynamic.tag = resId
        val controller = Fresco.newDraweeControllerBuilder()
            .setUri(Uri.parse("asset:///$resId"))
            .setAutoPlayAnimations(true)
            .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                    if (animatable is AnimatedDrawable2) {
                        val delegate = animatable.animationBackend
                        delegate?.let {
                            // Play the animation only once
                            animatable.animationBackend = object : AnimationBackendDelegate<AnimationBackend>(it) {
                                override fun getLoopCount(): Int {
                                    return 1
                                }
                            }
                        }
                    }
                }
            })
            .build()
        sdvRankDynamic.controller = controller
    }

    /**
     * 准备数据并显示弹窗
     */
    private fun prepareAndShowPopup(activity: Activity) {
        currentPage = 1
        if (cityCatePopup?.isShowing == true) return

        // Clears any stale reference; dismissing also runs its listener, which restores the rank
        // colours before they are highlighted again below.
        dismissOldPopup()

        // 视觉反馈：变色
        tvCityCateDisplay.setTextColor(Color.parseColor("#FF3C00"))
        ivTrialCityCate.setImageResource(R.mipmap.icon_select_pop_other_down)

        // 显示弹窗
        showCityCatePopup(llCityCateClickArea)

        // 发起网络请求
        fetchCityCateData(activity, isRefresh = true)
    }

    /**
     * 显示城市分类弹窗 (PopupWindow)
     */
    private fun showCityCatePopup(anchor: View) {
        // Builds a new content view, adapter and popup on every call. Picking a channel dismisses
        // the popup, which clears the list references through the dismiss listener, then updates
        // both labels and posts the channel in a ReserveListRefreshEvent.
        val ctx = anchor.context
        val contentView = LayoutInflater.from(ctx)
            .inflate(R.layout.shop_trial_popup_city_cate, null)

        contentView.findViewById<View>(R.id.v_mask).setOnClickListener {
            cityCatePopup?.dismiss()
        }
        popupLoadingLayout = contentView.findViewById(R.id.ll_city_cate_container)

        val defaultTv = contentView.findViewById<TextView>(R.id.tv_default_city_cate)
        defaultTv.text = currentCityCateName

        rvCityCate = contentView.findViewById(R.id.rv_city_cate)
        val rv = rvCityCate

        rv?.layoutManager = LinearLayoutManager(ctx)
        cityCateAdapter = CityCateAdapter { channel ->
            cityCatePopup?.dismiss()
            // Formats the full label from string resource city_category; the header text gets the
            // 4/7-char truncated form instead.
            currentCityCateName = ctx.getString(R.string.city_category, channel.cityName, channel.cateName)
            tvCityCateDisplay.text = limit(channel.cityName, 4) + " - " + limit(channel.cateName, 7)
            val event = ReserveListRefreshEvent()
            event.data = channel
            EventBus.getDefault().post(event)
        }
        rv?.adapter = cityCateAdapter
        rv?.setPullRefreshEnabled(true)
        rv?.setLoadingMoreEnabled(true)
        rv?.setRefreshProgressStyle(0)
        rv?.setLoadingListener(object : YRecyclerView.LoadingListener {
            // Pull-to-refresh starts again from page 1. If a request is running, fetchCityCateData
            // defers the refresh instead of sending a second one.
            override fun onRefresh() {
                currentPage = 1
                val activity = findActivity(ctx) ?: return
                fetchCityCateData(activity, isRefresh = true)
            }

            override fun onLoadMore() {
                val activity = findActivity(ctx) ?: return
                fetchCityCateData(activity, isRefresh = false)
            }
        })

        // Full width with wrapped height; focusable true lets the popup take touches and the back
        // key.
        val popup = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        popup.isOutsideTouchable = true
        // A transparent, non-null background lets outside touches dismiss the popup on older
        // platform versions.
        popup.setBackgroundDrawable(ColorDrawable(0))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popup.elevation = 12f
        }

        // Restores the rank styling and drops the list references, so late responses stop at the
        // null checks in handleDataResult.
        popup.setOnDismissListener {
            tvCityCateDisplay.setTextColor(originCityCateTextColor)
            ivTrialCityCate.setImageResource(originCityCateIconRes)
            rvCityCate = null
            cityCateAdapter = null
        }

        try {
            // Showing can throw when the anchor's window is no longer valid; the error is logged
            // and the popup is still stored below.
            popup.showAsDropDown(anchor)
        } catch (e: Exception) {
            WLog.e(TAG, "Popup show error$e")
        }
        cityCatePopup = popup
    }

    /**
     * Sends a GET with the given homeVersion and does nothing with the response.
     */
    private fun switchHomeVersion(homeVersion: String) {
        OkHttpUtils.get("https://api.example/app/global/switchHomeVersion")
            .params("homeVersion", homeVersion)
            .execute(object : JsonCallback<BellCountBean>() {
                override fun onResponse(isFromCache: Boolean, countBean: BellCountBean?, request: Request, response: Response?) {
                }
            })
    }

    /**
     * 获取城市分类数据
     */
    private fun fetchCityCateData(activity: Activity, isRefresh: Boolean) {
        // Drops a second load-more while one is in flight; a refresh is held and run once the
        // current request finishes, so pages cannot be fetched twice or out of order.
        if (isRequesting) {
            if (isRefresh) pendingRefresh = true
            return
        }
        // Set before the request starts, so any call made until a callback clears it takes the
        // early-return branch above.
        isRequesting = true
        // A weak reference keeps the pending callback from holding the Activity in memory.
        val activityRef = WeakReference(activity)
        OkHttpUtils.get("https://api.example/app/home/ranking/channels")
            .params("cityId", mCityId)
            .params("cateId", mCateId)
            .params("pageNum", currentPage.toString())
            .params("pageSize", "$DEFAULT_PAGE_SIZE")
            .tag(this@HeaderViewHolder)
            .execute(object : DialogCallback<CityCateResponse>(activity) {
                override fun onResponse(
                    isFromCache: Boolean,
                    responseData: CityCateResponse?,
                    request: Request,
                    response: Response?
                ) {
                    // Cleared before the activity check, so a finished activity cannot leave the
                    // flag stuck at true.
                    isRequesting = false
                    val resolvedActivity = activityRef.get()
                    if (resolvedActivity == null || resolvedActivity.isFinishing || resolvedActivity.isDestroyed) return

                    resolvedActivity.runOnUiThread {
                        // A null response or missing data counts as an empty page: on refresh the
                        // list is cleared and marked as having no more.
                        val channels = responseData?.data?.channels ?: emptyList()
                        handleDataResult(channels, isRefresh)
                        runPendingRefresh(resolvedActivity)
                    }
                }

                override fun onError(
                    isFromCache: Boolean,
                    call: Call?,
                    response: Response?,
                    e: Exception?
                ) {
                    // On error the page number stays the same, and both indicators are stopped
                    // because it is unknown which one is spinning.
                    isRequesting = false
                    val resolvedActivity = activityRef.get()
                    resolvedActivity?.runOnUiThread {
                        rvCityCate?.refreshComplete()
                        rvCityCate?.loadMoreComplete()
                        activityRef.get()?.let { runPendingRefresh(it) }
                    }
                }
            })
    }

    /**
     * Runs at most one deferred refresh, from page 1, after the previous request has fully
     * finished.
     */
    private fun runPendingRefresh(activity: Activity) {
        if (!pendingRefresh) return
        pendingRefresh = false
        currentPage = 1
        fetchCityCateData(activity, isRefresh = true)
    }

    /**
     * Example: a refresh returning 20 items sets page 2 and leaves more available; a load-more
     * returning 7 sets page 3 and turns on no-more. An empty load-more still advances the page.
     */
    fun handleDataResult(newChannels: List<CityCateChannel>, isRefresh: Boolean) {
        val adapter = cityCateAdapter ?: return
        val rv = rvCityCate ?: return

        if (isRefresh) {
            adapter.setData(newChannels)
            rv.refreshComplete()
            currentPage = 2
        } else {
            adapter.addData(newChannels)
            rv.loadMoreComplete()
            currentPage += 1
        }
        // The no-more state is recomputed on every response, so a full page after a short one
        // turns loading back on.
        val hasNoMore = newChannels.size < DEFAULT_PAGE_SIZE
        rv.setNoMore(hasNoMore)
        updatePopupLayoutHeight()
    }

    /**
     * Posting waits until the adapter change has been laid out. The list is measured at the
     * holder's exact width with the height capped, e.g. at density 2 the cap is 960 px, and a 600
     * px list gives a 600 px container.
     */
    private fun updatePopupLayoutHeight() {
        val loadingLayout = popupLoadingLayout ?: return
        val rv = rvCityCate ?: return

        rv.post {
            try {
                val maxHeightPx =
                    (MAX_POPUP_HEIGHT_DP * itemView.context.resources.displayMetrics.density).toInt()

                rv.measure(
                    View.MeasureSpec.makeMeasureSpec(itemView.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(maxHeightPx, View.MeasureSpec.AT_MOST)
                )

                val lp = loadingLayout.layoutParams
                lp.height = minOf(rv.measuredHeight, maxHeightPx)
                loadingLayout.layoutParams = lp
            } catch (e: Exception) {
                WLog.e(TAG, "Update height failed$e")
            }
        }
    }

    /**
     * Closes the popup, which restores styling, and cancels in-flight requests tagged with this
     * holder.
     */
    fun onDetached() {
        dismissOldPopup()
        OkHttpUtils.getInstance().cancelTag(this)
    }

    /**
     * The reference is cleared whether or not the popup was showing.
     */
    private fun dismissOldPopup() {
        if (cityCatePopup?.isShowing == true) {
            cityCatePopup?.dismiss()
        }
        cityCatePopup = null
    }

    /**
     * Walks the ContextWrapper chain through baseContext and returns the first Activity found, or
     * null when the chain ends at a context that is not a wrapper.
     */
    private fun findActivity(context: Context): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    /**
     * Ranks 1, 2 and 3 each get their own background, an animation asset and no number resource.
     * Every other value, including 0 and negatives, gets the default style, which has a number
     * resource and no animation.
     */
    private fun getRankStyle(rank: Int): RankStyle {
        return when (rank) {
            1 -> RankStyle(
                rootRes = R.mipmap.bg_trial_top_one,
                rankingDynamicRes = "bg_home_ranking_dynamic_1.webp",
                rankingNumRes = null,
                rankingNumDescribeRes = R.mipmap.ic_ranking_describe_1,
                cityCateTextColor = Color.parseColor("#86572E"),
                rankingGradientColors = intArrayOf(
                    Color.parseColor("#9D683C"),
                    Color.parseColor("#4A2A0D")
                ),
                cityCateIconRes = R.mipmap.icon_select_pop_1
            )

            2 -> RankStyle(
                rootRes = R.mipmap.bg_trial_top_two,
                rankingDynamicRes = "bg_home_ranking_dynamic_2.webp",
                rankingNumRes = null,
                rankingNumDescribeRes = R.mipmap.ic_ranking_describe_2,
                cityCateTextColor = Color.parseColor("#465777"),
                rankingGradientColors = intArrayOf(
                    Color.parseColor("#384A6B"),
                    Color.parseColor("#4C7CC6"),
                    Color.parseColor("#374869")
                ),
                cityCateIconRes = R.mipmap.icon_select_pop_2
            )

            3 -> RankStyle(
                rootRes = R.mipmap.bg_trial_top_three,
                rankingDynamicRes = "bg_home_ranking_dynamic_3.webp",
                rankingNumRes = null,
                rankingNumDescribeRes = R.mipmap.ic_ranking_describe_3,
                cityCateTextColor = Color.parseColor("#7E5228"),
                rankingGradientColors = intArrayOf(
                    Color.parseColor("#7B3931"),
                    Color.parseColor("#9D683C"),
                    Color.parseColor("#5F281F")
                ),
                cityCateIconRes = R.mipmap.icon_select_pop_3
            )

            else -> RankStyle(
                rootRes = R.mipmap.bg_trial_top_other,
                rankingDynamicRes = null,
                rankingNumRes = R.mipmap.bg_trial_top_other,
                rankingNumDescribeRes = R.mipmap.ic_ranking_describe_4,
                cityCateTextColor = Color.parseColor("#111111"),
                rankingGradientColors = intArrayOf(
                    Color.parseColor("#9C0000"),
                    Color.parseColor("#220000")
                ),
                cityCateIconRes = R.mipmap.icon_select_pop_other
            )
        }
    }

    /**
     * The nullness of rankingDynamicRes and rankingNumRes decides which rank view applyRankStyle
     * shows. IntArray uses identity equality, so the generated equals compares the gradient arrays
     * by reference.
     */
    private data class RankStyle(
        val rootRes: Int,
        val rankingDynamicRes: String?,
        val rankingNumRes: Int?,
        val rankingNumDescribeRes: Int,
        val cityCateTextColor: Int,
        val rankingGradientColors: IntArray,
        val cityCateIconRes: Int
    )
}
