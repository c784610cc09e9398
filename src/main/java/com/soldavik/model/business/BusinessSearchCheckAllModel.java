/*
 * Drives the screen that lists every search result for one module, loading further pages as the
 * user scrolls. initView sets up the list and its load-more callback. initData reads the module
 * type and keyword from the launching Intent and sends the first request. initView has to run
 * first, because the response callback writes to the list view and adapter it creates. Each
 * request puts either a page number ("call", "boc") or the last seen timestamp ("trace") into one
 * reused parameter object. Each response is appended to responseData, and the whole list is handed
 * back to the adapter.
 */
package com.soldavik.model.business;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soldavik.R;
import com.soldavik.activity.BusinessSearchCheckAllActivity;
import com.soldavik.adapter.shangji.BusinessSearchCheckAllListAdapter;
import com.soldavik.bean.BusinessSearchBean;
import com.soldavik.bean.footprint.VisitorsFootprintBean;
import com.soldavik.utils.BusinessSearchRequestUtils;
import com.okhttputils.model.HttpParams;
import com.utils.maidian.WMDAUtils;
import com.view.base.BaseModel;
import com.view.commonview.CommonTitleBarBuilder;
import com.view.commonview.TitleBar;
import com.view.xrecyclerview.YRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全部查看model
 */
public class BusinessSearchCheckAllModel extends BaseModel {

    private BusinessSearchCheckAllActivity mContext;
    private TitleBar tbBusinessSearchCheckAll;
    private YRecyclerView rvBusinessSearchCheckAll;

    private BusinessSearchCheckAllListAdapter businessSearchCheckAllListAdapter;
    /**
     * Grows with every page received and is only ever appended to here, so the adapter always
     * receives all pages loaded so far, not just the newest one.
     */
    private List<BusinessSearchBean.Data> responseData = new ArrayList<>();
    //模块类型
    private String mModuleType = "";

    //搜索关键字
    private String mSearchKey = "";

    //上次加载最后的时间戳
    private long mTimestamp = 0;
    //上次加载的页码
    private int mPageNum = 1;

    /**
     * One instance is reused for every request this screen makes, so keys put for one page are
     * still present when the next page is requested.
     */
    private HttpParams mHttpParams = new HttpParams();

    public BusinessSearchCheckAllModel(BusinessSearchCheckAllActivity context) {
        mContext = context;
    }

    public void initView() {
        tbBusinessSearchCheckAll = (TitleBar) mContext.findViewById(R.id.tb_business_search_check_all);
        rvBusinessSearchCheckAll = (YRecyclerView) mContext.findViewById(R.id.rv_business_search_check_all);

        LinearLayoutManager ms = new LinearLayoutManager(mContext);
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        rvBusinessSearchCheckAll.setLayoutManager(ms);
        //是否开启上啦加载功能
        rvBusinessSearchCheckAll.setLoadingMoreEnabled(true);
        //是否开启下啦刷新功能
        rvBusinessSearchCheckAll.setPullRefreshEnabled(false);
        // The same footer texts are set again when the last page arrives.
        rvBusinessSearchCheckAll.setMarginFootViewText("加载中", "仅支持搜索三个月内的数据");

        businessSearchCheckAllListAdapter = new BusinessSearchCheckAllListAdapter(mContext, mSearchKey);
        rvBusinessSearchCheckAll.setAdapter(businessSearchCheckAllListAdapter);
        //添加下啦刷新、加载更多回调
        rvBusinessSearchCheckAll.setLoadingListener(new YRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Incremented for every module type, but "trace" requests never put it and page by
                // mTimestamp instead.
                mPageNum++;
                handleDetailData();
            }
        });
    }

    public void initTitleBar() {
        tbBusinessSearchCheckAll.setTitle("搜索结果");
        CommonTitleBarBuilder.makeCommonTitleBar(tbBusinessSearchCheckAll, mContext);
    }

    public void initListener() {
    }

    public void initData(Intent data) {
        if (data != null) {
            // Either extra may be absent and come back null; handleDetailData then returns without
            // a request, since TextUtils.isEmpty treats null as empty.
            mModuleType = data.getStringExtra("moduleType");
            mSearchKey = data.getStringExtra("searchKey");

            // Only the first page is requested here; every later page is requested from
            // onLoadMore.
            handleDetailData();
        }
    }

    /**
     * 处理详情数据
     */
    private void handleDetailData() {
        if (TextUtils.isEmpty(mModuleType) || TextUtils.isEmpty(mSearchKey)) {
            return;
        }

        // Stays empty for a module type other than the three handled below, and then no paging
        // keys are added either.
        String moduleName = "";
        //通话模块
        if (mModuleType.equals("call")) {
            //上次加载的页码
            mHttpParams.put("pageNum", mPageNum + "");
            //搜索走固定pageSize 30.
            mHttpParams.put("pageSize", "30");

            moduleName = "tonghua";
            //来访模块
        } else if (mModuleType.equals("trace")) {
            // 时间戳作为判断翻页条件
            mHttpParams.put("type", "0");
            // Sends 0 for the first page, then the timestamp of the last trace item received; a
            // page whose last item has timestamp T makes the next request send T.
            mHttpParams.put("timestamp", mTimestamp + "");

            moduleName = "fangke";
            //商机模块
        } else if (mModuleType.equals("boc")) {
            //上次加载的页码
            mHttpParams.put("pageNum", mPageNum + "");
            //搜索走固定pageSize 30.
            mHttpParams.put("pageSize", "30");

            moduleName = "shangji";
        }

        //点击全部查看按钮聚合接口页面曝光
        Map<String, String> params = new HashMap<>(3);
        params.put("pagetype", "search_biz_opp_result");
        params.put("actiontype", "page_enter");
        params.put("module_name", moduleName);
        // Logs a page-exposure analytics event on every request, including each load-more page,
        // not only on entry.
        WMDAUtils.points(90085L, mContext, params);

        BusinessSearchRequestUtils.searchRequest(mContext, mSearchKey, mModuleType, mHttpParams, dataList -> {
            if (dataList != null && dataList.size() > 0) {
                int count = dataList.size();
                //记录上次拉到最后一条的时间戳
                if (mModuleType.equals("trace")) {
                    // Trace results arrive nested in the first element's trace list, so the paging
                    // timestamp and the item count both come from that list rather than from
                    // dataList's own size.
                    BusinessSearchBean.Data data = dataList.get(0);
                    if (data != null) {
                        List<VisitorsFootprintBean> visitorsFootprintBeans = data.getTraceList();
                        if (visitorsFootprintBeans != null && visitorsFootprintBeans.size() > 0) {
                            mTimestamp = visitorsFootprintBeans.get(visitorsFootprintBeans.size() - 1).timestamp;
                            count = visitorsFootprintBeans.size();
                        }
                    }
                }

                responseData.addAll(dataList);
                // Ends the list's loading state before the footer state is decided below.
                rvBusinessSearchCheckAll.refreshComplete();

                // Fewer than 30 items is treated as the last page, since 30 matches the fixed
                // pageSize. For example, 30 items keeps load-more on, while 12 turns it off. The
                // same threshold is applied to the trace list size for "trace".
                if (count < 30) {
                    //没有更多
                    rvBusinessSearchCheckAll.setNoMore(true);
                    rvBusinessSearchCheckAll.setMarginFootViewText("加载中", "仅支持搜索三个月内的数据");
                } else {
                    rvBusinessSearchCheckAll.setNoMore(false);
                }
                businessSearchCheckAllListAdapter.adapterData(responseData);
            } else {
                // A null or empty result ends loading and turns off further load-more calls.
                rvBusinessSearchCheckAll.refreshComplete();
                rvBusinessSearchCheckAll.setNoMore(true);
            }
        });
    }
}
