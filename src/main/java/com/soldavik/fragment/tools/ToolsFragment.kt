/*
 * Shows a tools dashboard that holds either a new-user stage panel or a pull-to-refresh list of
 * tool sections, depending on whether the user's stage is finished. initView registers the
 * fragment with the stage singleton, as an Observer, and with EventBus, and onDestroy removes both
 * registrations. requestToolsData fetches every entry in one response and builds an id-to-entry
 * map from one tab. It then fills mToolsData in a fixed order: the common block (at most four
 * entries), the recent block (only when non-empty), then the remaining tabs. onResume rebuilds
 * only the recent block from stored ids without a network call, and onStop asks ToolsSpUtils to
 * persist them.
 */
package com.soldavik.fragment.tools

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.braretec.callback.DialogCallback
import com.ixmetro.LibraryDistribute
import com.soldavik.R
import com.soldavik.adapter.tools.AllToolsAdapter
import com.soldavik.bean.service.AllServiceResponse
import com.soldavik.bean.service.CommonBean
import com.soldavik.hychat.ui.fragment.BaseChatFragment
import com.soldavik.sp.ToolsSpUtils
import com.peltavan.NewUserStageData
import com.peltavan.NewUserStageResponse
import com.peltavan.RouterCommonBean
import com.okhttputils.OkHttpUtils
import com.utils.AppInfoUtils
import com.utils.GlideCircleTransform
import com.utils.NewUserStageDataChangeObserver
import com.utils.SpUtils
import com.utils.SystemLog
import com.utils.UserUtils
import com.utils.eventbus.HomePageDrawerEvent
import com.utils.eventbus.RefreshToolsCommonUseEvent
import com.view.NewUserStageView
import com.view.xrecyclerview.YRecyclerView
import java.util.Observable
import java.util.Observer
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 爆汁工作台
 */
class ToolsFragment : BaseChatFragment(), Observer {

    var mTitleContainer: View? = null
    var mToolsHead: ImageView? = null
    var mToolsName: TextView? = null

    var mToolsNavi: RecyclerView? = null
    var mNoInternetView: View? = null
    var mNoInternetRefreshView: View? = null
    var mNoInternetSetUpView: View? = null
    var mUserStageView: NewUserStageView? = null
    var mToolsList: YRecyclerView? = null
    var mIvToolsFlag: ImageView? = null
    var mAdapter: AllToolsAdapter? = null
    /**
     * Backing list handed to mAdapter; it is always mutated in place and followed by
     * notifyDataSetChanged, so the adapter keeps seeing the same instance.
     */
    val mToolsData = ArrayList<CommonBean>()

    /**
     * Rebuilt on each successful response and null before the first one, so recent ids resolve to
     * nothing until then.
     */
    var mAllBeanMap: Map<String, RouterCommonBean>? = null
    /**
     * Recent tool ids in stored order; loaded in initData and onResume, and replaced by the
     * cleaned list after each response.
     */
    var mLatelyIdList: List<String>? = null
    /**
     * Kept so onResume can refill the recent block from stored ids without requesting again.
     */
    var mLatelyBean: CommonBean? = null
    /**
     * onResume uses it to decide whether the recent block belongs at index 1 or 0.
     */
    private var mCommonBean: CommonBean? = null


    override fun setContentView() {
        layoutResID = R.layout.fragment_tools
    }

    override fun initView() {
        NewUserStageDataChangeObserver.getInstance().addObserver(this)
        EventBus.getDefault().register(this)
        mTitleContainer = rootView.findViewById(R.id.ll_tools_title_container)
        mToolsHead = rootView.findViewById(R.id.iv_tools_head)
        mToolsName = rootView.findViewById(R.id.tv_tools_name)
        mToolsNavi = rootView.findViewById(R.id.rv_tools_navi)
        mNoInternetView = rootView.findViewById(R.id.view_no_internet)
        mNoInternetRefreshView = rootView.findViewById(R.id.btn_refresh_network)
        mNoInternetSetUpView = rootView.findViewById(R.id.ll_set_up_network)
        mUserStageView = rootView.findViewById(R.id.ll_tools_new_user_stage)
        mToolsList = rootView.findViewById(R.id.rv_tools_list)
        mIvToolsFlag = rootView.findViewById(R.id.iv_tools_flag)
    }

    override fun initData() {
        val newUserStageComplete = NewUserStageDataChangeObserver.getInstance().isNewUserStageComplete()
        if (newUserStageComplete) requestToolsData()
        updateUIState(newUserStageComplete, NewUserStageDataChangeObserver.getInstance().getNewUserStageResponse()?.data)

        mLatelyIdList = ToolsSpUtils.instance.getLatelyIdList()
    }

    override fun initViewConfig() {
        initTitle()

        mAdapter = AllToolsAdapter(mToolsData)
        mToolsList?.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // Pull-to-refresh drives onRefresh into requestToolsData; load-more stays off because
            // every section arrives in a single response.
            isPullRefreshEnabled = true
            isLoadingMoreEnabled = false
            refreshProgressStyle = 0
            adapter = mAdapter
        }
        // This is only a snapshot taken at setup; updateUIState recomputes it on each stage
        // change.
        mNoInternetView?.visibility = if (AppInfoUtils.isNetworkConnected(context)) View.GONE else View.VISIBLE
    }

    private fun initTitle() {
        // context is null while the fragment is detached, so every preference and image lookup
        // below is skipped.
        if (context == null) {
            return
        }
        if (!TextUtils.isEmpty(UserUtils.getNickName(context))) {
            mToolsName?.text = UserUtils.getUserName(UserUtils.getNickName(context), 6)
        }
        val levelImg = SpUtils.getLevelImg(context)//商家身份标签
        if (!TextUtils.isEmpty(levelImg)) {
            mIvToolsFlag?.visibility = View.VISIBLE
            Glide.with(context).load(levelImg).crossFade().priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvToolsFlag)
        }

        val userPortrait = UserUtils.getUserPortrait(context)
        // The portrait load and the Activity cast in the transform run only for a live Activity;
        // otherwise the method returns before starting the load.
        if (context !is Activity || (context as Activity).isFinishing
                || (context as Activity).isDestroyed) {
            return
        }
        Glide.with(context)
                .load(userPortrait)
                .crossFade()
                .priority(Priority.NORMAL)
                .placeholder(R.mipmap.icon_saas_default_portrait)
                .error(R.mipmap.icon_saas_default_portrait)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(GlideCircleTransform(context, 1, (context as Activity).getResources().getColor(R.color.color_DCDFE9)))
                .into(mToolsHead)
    }

    override fun initListener() {
        mTitleContainer?.setOnClickListener {
            // The fragment only posts the event; any subscriber to HomePageDrawerEvent handles the
            // drawer.
            EventBus.getDefault().post(HomePageDrawerEvent())
        }
        mToolsList?.setLoadingListener(object : YRecyclerView.LoadingListener {
            override fun onRefresh() {
                // A user pull ends here, and so does the list refresh triggered by
                // RefreshToolsCommonUseEvent.
                requestToolsData()
            }

            override fun onLoadMore() {
            }
        })
        mNoInternetRefreshView?.setOnClickListener {//刷新信息
           // Retry reloads the stage data; the result comes back through update, which then
           // chooses which view to show.
           NewUserStageDataChangeObserver.getInstance().getNewUserStageData()
        }
        mNoInternetSetUpView?.setOnClickListener { //跳转至设置网络页面
            LibraryDistribute.getDistribute().gotoFlutterPage(activity, LibraryDistribute.getDistribute().getFlutterUrl(activity, "FLUTTER_SETUP_NETWORK"), null)
        }
    }

    /**
     * 获取工作台
     */
    private fun requestToolsData() {
        // The callback is built with the activity, so no request is made once it is gone or
        // closing.
        if (activity == null || activity!!.isDestroyed || activity!!.isFinishing) {
            return
        }
        OkHttpUtils.get("https://api.example/app/entrance/get/allEntranceFace").params("entrances", "")
                .execute(object : DialogCallback<AllServiceResponse>(activity) {
                    override fun onResponse(isFromCache: Boolean, shopResponse: AllServiceResponse?, request: Request, response: Response?) {
                        // The spinner stops before parsing, and the list is cleared first, so a
                        // response with null data leaves an empty list.
                        mToolsList?.refreshComplete()
                        mToolsData.clear()
                        shopResponse?.data?.apply {
                            // Example: content [A(id a), B(id b)] gives {a→A, b→B}; with a
                            // duplicate id the later entry wins, and if no tab matches the map
                            // stays null.
                            mAllBeanMap = tabData?.find { "quanbu" == it.symbol }?.content?.map {
                                it.id to it
                            }?.toMap()
                            // The map goes to ToolsSpUtils, and the id list it returns replaces
                            // the one loaded from storage.
                            mLatelyIdList = ToolsSpUtils.instance.removeInvalidTools(mAllBeanMap)

                            // The full tab is dropped so it is not also shown as a section of its
                            // own; if none matched, remove(null) leaves tabData unchanged.
                            tabData?.remove(tabData?.find { "quanbu" == it.symbol })//去除当前数据源中的全部数据

                            commonData?.apply {
                                // Example: six common entries keep the first four; null content
                                // becomes an empty list. The response object's own content is
                                // overwritten.
                                val list = content?.take(4)?.toList() ?: ArrayList()
                                this.content = ArrayList<RouterCommonBean>(list)
                                mCommonBean = this
                                mToolsData.add(this@apply)
                            }
                            latelyData?.apply {
                                mLatelyBean = this
                                // Example: stored ids [x, y, z] with only x and z in the map give
                                // [X, Z]; ids missing from the map are dropped and order follows
                                // the id list.
                                val list = mLatelyIdList?.mapNotNull { mAllBeanMap?.get(it) }?.toList() ?: ArrayList()
                                this.content = ArrayList<RouterCommonBean>(list)
                                // An empty block is not shown, but mLatelyBean still holds it so
                                // onResume can insert it later.
                                if (this.content.isNotEmpty()) {//有当前用户使用的工作台有效数据
                                    mToolsData.add(this@apply)
                                }
                            }

                            // The remaining tabs follow the two fixed blocks, in response order.
                            tabData?.apply { mToolsData.addAll(this@apply) }
                        }
                        mAdapter?.notifyDataSetChanged()
                    }

                    override fun onError(isFromCache: Boolean, call: Call?, response: Response?, e: Exception?) {
                        // On error the previous contents stay on screen; only the spinner is
                        // stopped.
                        mToolsList?.refreshComplete()
                    }
                })
    }


    /**
     * 观察者模式 更新数据
     */
    override fun update(observable: Observable?, newUserStageResponse: Any?) {
        // A null payload or one without data skips the stage UI and just loads the tools.
        if (newUserStageResponse != null) {
            if ((newUserStageResponse as NewUserStageResponse).getData() != null) {
                val data = (newUserStageResponse as NewUserStageResponse).getData()
                Log.e("stage business =  ", NewUserStageDataChangeObserver.getInstance().getNewUserStageStatus())
                // Only the status string "2" counts as finished; any other value, including null,
                // keeps the stage panel visible.
                updateUIState("2" == data?.stageStatus, data)
            } else {
                requestToolsData()
            }
        } else {
            requestToolsData()
        }
    }

    /**
     * 更新新手阶段显示状态
     * @param isFinishStage
     * @param data
     */
    private fun updateUIState(isFinishStage: Boolean, data: NewUserStageData?) {
        // Recomputed on every stage change, so a retry that succeeds hides the offline view.
        mNoInternetView?.visibility = if (AppInfoUtils.isNetworkConnected(context)) View.GONE else View.VISIBLE
        if (isFinishStage) {//隐藏
            mUserStageView?.visibility = View.GONE
            mToolsList?.visibility = View.VISIBLE//爆汁工作台
            // Showing the list also loads its data, so every caller with a finished stage triggers
            // a request.
            requestToolsData()
        } else {
            mUserStageView?.visibility = View.VISIBLE
            mToolsList?.visibility = View.GONE
            // The panel receives the "tools" key along with the stage data for its own rendering.
            mUserStageView?.setViewData("tools", data)
        }
    }

    override fun onStop() {
        super.onStop()
        SystemLog.e("lc", "ToolsFragment : onStop")
        // saveLatelyIdList takes no arguments, so ToolsSpUtils persists the ids it already holds.
        ToolsSpUtils.instance.saveLatelyIdList()
    }

    override fun onResume() {
        super.onResume()
        SystemLog.e("lc", "ToolsFragment : onResume")

        //只刷新最近使用数据
        mLatelyIdList = ToolsSpUtils.instance.getLatelyIdList()
        // Null until a response has supplied the recent block, so nothing is rebuilt before the
        // first load.
        mLatelyBean?.apply {
            // Same resolution as in requestToolsData; a null map yields an empty list.
            val list = mLatelyIdList?.mapNotNull { mAllBeanMap?.get(it) }?.toList() ?: ArrayList()
            this.content = ArrayList<RouterCommonBean>(list)

            if (this.content.isNotEmpty() && !mToolsData.contains(this@apply)) {
                // The recent block goes right after the common-use block when present, else first,
                // matching the order built in requestToolsData. The contains check keeps it from
                // being added twice.
                val index = if (mCommonBean != null && mToolsData.firstOrNull() === mCommonBean) 1 else 0
                mToolsData.add(index, this@apply)
            }
        }

        // Notifies even when nothing was added, because the recent block's content may have
        // changed in place.
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * MAIN thread mode keeps the list call on the UI thread whichever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(action: RefreshToolsCommonUseEvent) {
        mToolsList?.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the registration made in initView stops the singleton from holding a reference
        // to this fragment after destruction.
        NewUserStageDataChangeObserver.getInstance().deleteObserver(this)
        EventBus.getDefault().unregister(this)
    }
}
