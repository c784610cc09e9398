/*
 * Shows a paged list of customers that can be switched between "all" and "to call back", loading
 * pages over HTTP into a pull-to-refresh list. Pull-to-refresh, load-more, a tap on the empty view
 * and the two filter tabs all end in requestList, which reads the shared needCallBack filter and
 * currentIndex page. The callback then replaces or extends customerListBeans and tells the
 * adapter. The base class's hooks run setContentView, initView, initViewConfig, initData and
 * initListener, and initView must bind the views before the others touch them.
 */
package com.soldavik.hychat.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.adapter.customer.HyCustomerListAdapter;
import com.soldavik.bean.customer.CustomerListBean;
import com.soldavik.bean.customer.CustomerListData;
import com.soldavik.hychat.ui.widget.NpaLinearLayoutManager;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.cache.CacheMode;
import com.okhttputils.request.GetRequest;
import com.utils.maidian.WMDAUtils;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class HyCustomerListFragment extends BaseChatFragment {
    @BindView(R.id.xrv_customer_list)
    XRecyclerView customerList;
    @BindView(R.id.ll_customer_empty)
    View emptyView;
    @BindView(R.id.tv_filter_all)
    TextView tvFilterAll;
    @BindView(R.id.view_indicator_all)
    View viewIndicatorAll;
    @BindView(R.id.tv_filter_recall)
    TextView tvFilterRecall;
    @BindView(R.id.view_indicator_recall)
    View viewIndicatorRecall;
    /**
     * The adapter is built on this same list instance, so clearing or appending here and then
     * calling notifyDataSetChanged is how the rows change.
     */
    private List<CustomerListBean> customerListBeans = new ArrayList<>();
    // "0" = all customers, "1" = customers to call back
    private String needCallBack = "0";
    /**
     * One-based page number sent as pageNum; refresh sets it to 1 and load-more moves it one page
     * forward.
     */
    private int currentIndex = 1;

    private HyCustomerListAdapter hyCustomerListAdapter;

    @Override
    protected void setContentView() {
        layoutResID = R.layout.fragment_hy_customer_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, rootView);
        WMDAUtils.points(10411L, getActivity());
    }

    @Override
    protected void initViewConfig() {
        NpaLinearLayoutManager linearLayoutManager = new NpaLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(NpaLinearLayoutManager.VERTICAL);
        customerList.setLayoutManager(linearLayoutManager);

        customerList.setPullRefreshEnabled(true);
        customerList.setLoadingMoreEnabled(true);
        customerList.setRefreshProgressStyle(0);
        customerList.setLoadingMoreProgressStyle(4);
        customerList.setEmptyView(emptyView);
        // Both gestures share requestList and differ only in which page they ask for.
        customerList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                currentIndex = 1;
                requestList();
            }

            @Override
            public void onLoadMore() {
                currentIndex ++;
                requestList();
            }
        });
    }

    /**
     * Sends the current filter, the page number and a fixed page size of 10; the cache mode lets a
     * failed request fall back to a cached response.
     */
    private void requestList() {
        GetRequest request = OkHttpUtils.get("https://api.example/app/customer/list")
                .params("needCallBack", needCallBack).params("pageNum", currentIndex + "")
                .params("pageSize", "10").cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
        request.execute(new DialogCallback<CustomerListData>(getActivity()) {
            @Override
            public void onResponse(boolean isFromCache, CustomerListData customerListData, Request request, Response response) {
                // The response can arrive after the fragment's views or context are gone, so
                // nothing is touched then.
                if (customerList == null || customerListBeans == null || getContext() == null){
                    return;
                }
                // Both indicators are stopped because the caller could have been either a refresh
                // or a load-more.
                customerList.refreshComplete();
                customerList.loadMoreComplete();
                if (customerListData != null && customerListData.data != null) {
                    // Page 1 replaces the list and later pages append: with 10 rows loaded, a page
                    // 2 of 4 rows gives 14 rows, and the short page turns load-more off.
                    if (currentIndex == 1) {
                        customerListBeans.clear();
                    }
                    customerListBeans.addAll(customerListData.data);
                    hyCustomerListAdapter.notifyDataSetChanged();
                    // a page shorter than the page size means there is nothing more to load
                    customerList.setLoadingMoreEnabled(customerListData.data.size() >= 10);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                super.onError(isFromCache, call, response, e);
                if (customerList != null) {
                    customerList.refreshComplete();
                    customerList.loadMoreComplete();
                }
                // Steps the page back after a failed load-more, so the next attempt asks for the
                // same page again: a failure on page 3 leaves 2, and the retry goes to 3.
                if (currentIndex > 1) {
                    currentIndex--;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The adapter has to be attached before the first refresh, because its response calls
        // notifyDataSetChanged on it.
        hyCustomerListAdapter = new HyCustomerListAdapter(customerListBeans);
        customerList.setAdapter(hyCustomerListAdapter);
        if (customerList != null) {
            customerList.refresh();
        }
    }

    @Override
    protected void initListener() {
        // Tapping the empty view retries from the first page with the current filter.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                currentIndex = 1;
                requestList();
            }
        });

        tvFilterAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                tvFilterAll.setTextColor(getResources().getColor(R.color.lc_333333));
                tvFilterRecall.setTextColor(getResources().getColor(R.color.lc_999999));
                viewIndicatorAll.setVisibility(View.VISIBLE);
                viewIndicatorRecall.setVisibility(View.GONE);

                // The tab colours and indicators mark the chosen filter, and refreshing reloads
                // the list under the new needCallBack value.
                needCallBack = "0";
                currentIndex = 0;
                customerList.refresh();
                WMDAUtils.points(10406L, getContext());
            }
        });

        tvFilterRecall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                tvFilterAll.setTextColor(getResources().getColor(R.color.lc_999999));
                tvFilterRecall.setTextColor(getResources().getColor(R.color.lc_333333));
                viewIndicatorAll.setVisibility(View.GONE);
                viewIndicatorRecall.setVisibility(View.VISIBLE);
                // Same as the "all" tab, but with the call-back filter and the highlight swapped.
                needCallBack = "1";
                currentIndex = 0;
                customerList.refresh();
                WMDAUtils.points(10388L, getContext());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
