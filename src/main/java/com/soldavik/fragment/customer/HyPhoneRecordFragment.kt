/*
 * Shows a paged list of phone call records in a pull-to-refresh YRecyclerView, listing connected
 * calls for RECORD_LIST and not-connected calls for any other type passed through newInstance. The
 * BaseChatFragment hooks find the views, build the adapter over the shared mData list, fetch an
 * optional header banner, and load page one only once the new-user stage is complete.
 * Pull-to-refresh resets mPageIndex to 1 and load-more raises it before requestData, whose
 * callback replaces or appends to mData. Updates also arrive from EventBus RefreshEvents and from
 * the stage Observer; both are registered in initView and removed in onDestroy.
 */
package com.soldavik.fragment.customer

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.braretec.callback.JsonCallback
import com.soldavik.R
import com.soldavik.adapter.customer.HyPhoneRecordListAdapter
import com.soldavik.bean.TitleMsgBean
import com.soldavik.bean.customer.PhoneRecordBean
import com.soldavik.bean.customer.PhoneRecordData
import com.soldavik.enums.customer.PhoneRecord
import com.soldavik.hychat.ui.fragment.BaseChatFragment
import com.soldavik.ui.BusinessOpportunityCommonView
import com.peltavan.NewUserStageData
import com.peltavan.NewUserStageResponse
import com.okhttputils.OkHttpUtils
import com.utils.AppInfoUtils
import com.utils.Constant
import com.utils.NewUserStageDataChangeObserver
import com.utils.eventbus.RefreshEvent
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

class HyPhoneRecordFragment : BaseChatFragment(), Observer {

    companion object {
        /**
         * Bundle key under which newInstance stores the record type and onCreate reads it back.
         */
        private val TYPE = "PHONE_RECORD_TYPE"
        fun newInstance(type: PhoneRecord): HyPhoneRecordFragment {
            val fragment = HyPhoneRecordFragment()
            val bundle = Bundle()
            bundle.putSerializable(TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }


    private var mRvMissedCallList: YRecyclerView? = null
    private var mAdapter: HyPhoneRecordListAdapter? = null
    /**
     * One-based page number sent as pageNum. The loading listener changes it before each request,
     * and onError rolls it back.
     */
    private var mPageIndex = 1
    /**
     * The same list object is handed to the adapter in initViewConfig, so requestData clears and
     * fills it in place and then notifies the adapter instead of replacing it.
     */
    private var mData: MutableList<PhoneRecordBean> = arrayListOf()

    var mNoInternetView: View? = null
    private var mNewUserStageView: NewUserStageView? = null
    var mNoInternetRefreshView: View? = null
    private var mEmptyView: View? = null
    private var mType: PhoneRecord = PhoneRecord.MISSED_CALL


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the MISSED_CALL default with the type that newInstance stored as a
        // Serializable.
        mType = arguments?.getSerializable(TYPE) as PhoneRecord
    }

    override fun setContentView() {
        layoutResID = R.layout.fragment_customer_phone_record_list
    }

    override fun initView() {
        // Both registrations are undone in onDestroy; the observer callback is update and the bus
        // callback is onEvent.
        NewUserStageDataChangeObserver.getInstance().addObserver(this)
        EventBus.getDefault().register(this)

        mRvMissedCallList = rootView.findViewById(R.id.rv_missed_call_list)
        mEmptyView = rootView.findViewById(R.id.ll_customer_empty)
        mNewUserStageView = rootView.findViewById(R.id.ll_new_user_stage)
        mNoInternetView = rootView.findViewById(R.id.view_no_internet)
        mNoInternetRefreshView = rootView.findViewById(R.id.btn_refresh_network)
        val tvFootMarkEmptyTitle: TextView = rootView.findViewById(R.id.tv_footmark_empty_title)

        // Only the two known types get an empty-state title; any other type keeps the layout's
        // text.
        if (mType == PhoneRecord.MISSED_CALL) {
            tvFootMarkEmptyTitle.setText("没有未接数据~")
        }

        if (mType == PhoneRecord.RECORD_LIST) {
            tvFootMarkEmptyTitle.setText("没有通话数据~")
        }

    }

    override fun initViewConfig() {

        // The adapter receives mData by reference, so later in-place changes plus
        // notifyDataSetChanged are enough to redraw.
        mAdapter = HyPhoneRecordListAdapter(mData, mType, "client")
        mRvMissedCallList?.run {
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            setLayoutManager(layoutManager)
            setPullRefreshEnabled(true)
            setLoadingMoreEnabled(true)
            setFootViewText("加载中", "仅显示三个月的数据")

            setRefreshProgressStyle(0)
            setLoadingMoreProgressStyle(4)
            setEmptyView(mEmptyView)
            setAdapter(mAdapter)
        }
        // Sets the offline banner from the current connectivity; update repeats the same check
        // whenever stage data arrives.
        mNoInternetView?.run {
            visibility = if (AppInfoUtils.isNetworkConnected(this@HyPhoneRecordFragment.context)) View.GONE else View.VISIBLE
        }
    }

    override fun initData() {
        initHeaderView()
        // When the stage is incomplete, no list request is made here; the list is loaded later by
        // update once the observer reports stage status "2".
        if (NewUserStageDataChangeObserver.getInstance().isNewUserStageComplete) {
            requestData()
        }
    }

    private fun initHeaderView() {
        // Sends type "1" for RECORD_LIST and "2" otherwise. A header is added only when the
        // response carries data, and errors are ignored, so the list still works without a banner.
        OkHttpUtils.get("https://hyapp.example/app/boc/titleMsg")
            .params("type", if (mType == PhoneRecord.RECORD_LIST) "1" else "2")
            .execute(object : JsonCallback<TitleMsgBean>() {

                override fun onResponse(isFromCache: Boolean, titleMsgBean: TitleMsgBean?, request: Request, response: Response?) {
                    titleMsgBean?.data?.run {
                        val view = context?.let { BusinessOpportunityCommonView(it) }
                        view?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        view?.setDesc(headTxt, titleUrlTxt, titleUrl)
                        mRvMissedCallList?.addHeaderView(view)
                    }
                }

                override fun onError(isFromCache: Boolean, call: Call, response: Response?, e: Exception?) {

                }
            })
    }

    //get list data
    private fun requestData() {

        // The endpoint is chosen by type. pageSize is fixed at 30, which is the threshold the
        // response handler uses to detect the last page.
        OkHttpUtils
            .get(if (mType == PhoneRecord.RECORD_LIST)
                "https://hyapp.example/app/call/connList"
            else
                "https://hyapp.example/app/call/notConnList")
            .params("pageNum", mPageIndex.toString())
            .params("pageSize", "30")
            .execute(object : JsonCallback<PhoneRecordData>() {

                override fun onResponse(isFromCache: Boolean, customAuthBean: PhoneRecordData?, request: Request,
                                        response: Response?) {

                    // A null body or null data is treated as nothing returned. Both spinners are
                    // stopped, and neither mData nor mPageIndex is changed.
                    if (customAuthBean?.data != null) {
                        mRvMissedCallList?.refreshComplete()

                        // Page 1 replaces the contents while later pages append. For example, a
                        // refresh returning 30 rows followed by a load-more returning 30 leaves 60
                        // rows.
                        if (mPageIndex == 1) {
                            if (mData != null) {
                                mData?.clear()
                            }
                        }

                        if (mData != null) {
                            mData?.addAll(customAuthBean.data)
                        }
                        mAdapter?.notifyDataSetChanged()
                        // A short page marks the end. For example, 12 rows gives the no-more
                        // footer, while a full 30 keeps load-more enabled as long as the list
                        // holds at least 30 rows.
                        if (customAuthBean.data!!.size < 30) {
                            mRvMissedCallList?.setMarginFootViewText("加载中", "仅显示三个月的数据")
                            mRvMissedCallList?.setNoMore(true)
                        } else {
                            mRvMissedCallList?.setLoadingMoreEnabled((mData?.size ?: 0) >= 30)
                            mRvMissedCallList?.setNoMore(false)
                        }

                    } else {
                        mRvMissedCallList?.refreshComplete()
                        mRvMissedCallList?.loadMoreComplete()
                    }

                }

                override fun onError(isFromCache: Boolean, call: Call, response: Response?, e: Exception?) {
                    // Rolls the page back so the next load-more asks for the same page again. For
                    // example, if page 3 fails, mPageIndex returns to 2 and the next scroll
                    // requests 3 again. Page 1 is never lowered.
                    if (mPageIndex > 1) {
                        mPageIndex--
                    }
                    mRvMissedCallList?.let {
                        it.refreshComplete()
                        it.loadMoreComplete()
                    }
                }
            })
    }

    override fun initListener() {
        // Re-requests the stage data rather than the list; the observer's update then decides
        // whether to reload.
        mNoInternetRefreshView?.setOnClickListener {
            NewUserStageDataChangeObserver.getInstance().getNewUserStageData()
        }
        mEmptyView?.let {
            // Tapping the empty placeholder starts the list's own refresh instead of calling
            // requestData directly.
            it.setOnClickListener { mRvMissedCallList?.refresh() }
        }

        mRvMissedCallList?.setLoadingListener(object : YRecyclerView.LoadingListener {
            override fun onRefresh() {
                // Resetting to 1 makes the response handler clear mData before adding rows.
                mPageIndex = 1
                requestData()
            }

            override fun onLoadMore() {
                // Incremented before the request; onError undoes this if the request fails.
                mPageIndex++
                requestData()
            }
        })

    }

    //收到对应标签页的刷新事件时，若列表未在刷新中则刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(action: RefreshEvent) {
        // Ignored until the stage is complete. Each instance reacts only to the tab name matching
        // its own type, so the missed-call and call-record tabs refresh independently, and a
        // refreshState of 2 suppresses a new refresh.
        if (NewUserStageDataChangeObserver.getInstance().isNewUserStageComplete) {

            if (mType == PhoneRecord.MISSED_CALL && Constant.CUSTOMER_MISSED_CALL == action.tabName) {
                if (mRvMissedCallList == null || mRvMissedCallList?.refreshState != 2) {
                    mRvMissedCallList?.refresh()
                }
            }
            if (mType == PhoneRecord.RECORD_LIST && Constant.CUSTOMER_CALL_RECORD == action.tabName) {
                if (mRvMissedCallList == null || mRvMissedCallList?.refreshState != 2) {
                    mRvMissedCallList?.refresh()
                }
            }
        }
    }

    /**
     * Expects a NewUserStageResponse. Stage status "2" shows the list, hides the empty and stage
     * views, and reloads page 1. Any other status hides the list and shows the stage view filled
     * with the stage data.
     */
    override fun update(observable: Observable?, newUserStageResponse: Any?) {

        mNoInternetView?.run {
            visibility = if (AppInfoUtils.isNetworkConnected(this@HyPhoneRecordFragment.context)) View.GONE else View.VISIBLE
        }

        if (newUserStageResponse != null) {
            val response: NewUserStageResponse = newUserStageResponse as NewUserStageResponse
            if (response.data != null) {
                val newUserStage: NewUserStageData = response.data!!

                Log.e("stage phone =  ", NewUserStageDataChangeObserver.getInstance().newUserStageStatus)
                if ("2" == newUserStage.getStageStatus()) {
                    if (mRvMissedCallList != null) {
                        mRvMissedCallList?.setVisibility(View.VISIBLE)
                    }
                    if (mEmptyView != null) {
                        mEmptyView?.setVisibility(View.GONE)
                    }
                    if (mNewUserStageView != null) {
                        mNewUserStageView?.setVisibility(View.GONE)
                    }

                    mPageIndex = 1
                    requestData()
                } else {
                    if (mRvMissedCallList != null) {
                        mRvMissedCallList?.setVisibility(View.GONE)
                    }
                    if (mEmptyView != null) {
                        mEmptyView?.setVisibility(View.GONE)
                    }
                    if (mNewUserStageView != null) {
                        mNewUserStageView?.setVisibility(View.VISIBLE)
                    }
                    if (mNewUserStageView != null) {
                        mNewUserStageView?.setViewData("customer",
                                newUserStage)
                    }
                }
            } else {
                // Without stage data the list is requested with the current mPageIndex, which is
                // not reset here.
                requestData()
            }
        } else {
            requestData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from both sources registered in initView, so no callbacks reach a destroyed
        // fragment.
        EventBus.getDefault().unregister(this)
        NewUserStageDataChangeObserver.getInstance().deleteObserver(this)
    }
}
