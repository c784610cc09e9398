/*
 * Shows a paged list of followed-up entries fetched over HTTP, 15 per page with query type "1",
 * together with empty and no-network states. pageNum is the shared page cursor: refresh resets it
 * to 1, load-more raises it, and a failed load-more lowers it again. Each response is checked
 * against the page it was requested for, so a late reply for a page that is no longer current is
 * dropped. The fragment registers on the event bus in initView and unregisters in onDestroy; a
 * refresh event scrolls to the top and calls the list's refresh.
 */
package com.soldavik.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braretec.callback.JsonCallback;
import com.ixmetro.LibraryDistribute;
import com.soldavik.R;
import com.soldavik.adapter.conversation.SimplicityFollowedUpAdapter;
import com.soldavik.bean.SimplicityFollowUpBean;
import com.soldavik.hychat.ui.fragment.BaseChatFragment;
import com.okhttputils.OkHttpUtils;
import com.utils.AppInfoUtils;
import com.utils.eventbus.SimplicityListRefreshEvent;
import com.utils.router.HyPageRouterUtils;
import com.view.xrecyclerview.YRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description：已跟进界面
 */
public class SimplicityFollowedUpFragment extends BaseChatFragment {

    /**
     * These views are filled by ButterKnife.bind in initView and are null before that.
     */
    @BindView(R.id.rv_followed_up_list)
    YRecyclerView rv_followed_up_list;

    @BindView(R.id.layout_followed_up_list_empty)
    View layout_followed_up_list_empty;

    @BindView(R.id.btn_refresh_network)
    View mNoInternetRefreshView;

    @BindView(R.id.view_no_internet)
    View mNoInternetView;

    @BindView(R.id.tv_increase_exposure_text)
    View tv_increase_exposure_text;

    @BindView(R.id.ll_set_up_network)
    View mNoInternetSetUpView;

    /**
     * Pages count from 1, and page 1 replaces the accumulated rows instead of appending.
     */
    private int pageNum = 1;
    private SimplicityFollowedUpAdapter simplicityFollowedUpAdapter;
    /**
     * Rows from every page loaded so far. The whole list goes to the adapter after each page.
     */
    private List<SimplicityFollowUpBean.DataDTO> simplicityListDataResult = new ArrayList<>();

    @Override
    protected void setContentView() {
        layoutResID = R.layout.fragment_simplicity_followed_up_list;
    }

    @Override
    protected void initView() {
        // The fragment registers before binding, and a sticky event can be delivered during
        // registration, while the views are still null; onEvent checks for that.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, rootView);

        initToBeFollowedUpList();
    }

    @Override
    protected void initData() {
        requestData("1");
    }

    @Override
    protected void initViewConfig() {
        checkNetwork();
    }

    @Override
    protected void initListener() {

        // Retry always starts again from page 1.
        mNoInternetRefreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                pageNum = 1;
                requestData("1");
            }
        });

        mNoInternetSetUpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LibraryDistribute.getDistribute().gotoFlutterPage(getActivity(),
                        LibraryDistribute.getDistribute().getFlutterUrl(getActivity(), "FLUTTER_SETUP_NETWORK"),
                        null);
            }
        });

        tv_increase_exposure_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                HyPageRouterUtils.openPageByUrl(getContext(), "hysjt://native/page/core/h5page?params=%7B%22url%22%3A%22https%3A%2F%2Fcube.example%2Fcube%2Fm%2Fmanage%2FinitMessage%3FsourceId%3D205000%22%7D", null);
            }
        });
    }

    /**
     * Only shows or hides the no-network banner; it does not stop the request.
     */
    private void checkNetwork() {
        /**
         *  判断是否需要展示无网络模式
         */
        if (AppInfoUtils.isNetworkConnected(getActivity())) {
            mNoInternetView.setVisibility(View.GONE);
        } else {
            mNoInternetView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 待跟进列表
     */
    private void initToBeFollowedUpList() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_followed_up_list.setLayoutManager(linearLayoutManager);
        simplicityFollowedUpAdapter = new SimplicityFollowedUpAdapter(getActivity());
        rv_followed_up_list.setLoadingMoreEnabled(true);
        rv_followed_up_list.setPullRefreshEnabled(true);
        rv_followed_up_list.setRefreshProgressStyle(0);
        rv_followed_up_list.setLoadingMoreProgressStyle(4);
        rv_followed_up_list.setAdapter(simplicityFollowedUpAdapter);
        rv_followed_up_list.setLoadingListener(new YRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always goes back to page 1.
                pageNum = 1;
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                // pageNum is raised before requestData runs, so requestData captures the new page
                // number.
                pageNum = pageNum + 1;
                requestData("1");
            }
        });
    }

    /**
     * 数据接口
     *
     * @param status 查询类型
     */
    private void requestData(String status) {
        checkNetwork();
        // Pins the page this request is for. If page 3 is loading and the user refreshes, pageNum
        // becomes 1, and the late page-3 reply (3 ≠ 1) is ignored.
        final int requestPage = pageNum;
        OkHttpUtils.get("https://merchant.example/app/boc/simplelist")
                .params("pageSize", "15")
                .params("pageNum", "" + pageNum)
                .params("queryType", status)
                .execute(new JsonCallback<SimplicityFollowUpBean>() {
                    @Override
                    public void onResponse(boolean isFromCache, final SimplicityFollowUpBean simplicityFollowUpBean, Request request, Response response) {
                        if (requestPage != pageNum) {
                            return;
                        }
                        if (null != simplicityFollowUpBean) {
                            final List<SimplicityFollowUpBean.DataDTO> resultList = simplicityFollowUpBean.getData();
                            if (null != resultList && resultList.size() > 0) {
                                rv_followed_up_list.setVisibility(View.VISIBLE);
                                layout_followed_up_list_empty.setVisibility(View.GONE);

                                // Page 1 replaces the earlier rows; later pages append.
                                if (pageNum == 1) {
                                    simplicityListDataResult.clear();
                                }

                                simplicityListDataResult.addAll(resultList);
                                rv_followed_up_list.refreshComplete();

                                // A page of fewer than 15 rows, say 9, is treated as the last and
                                // turns load-more off.
                                if (resultList.size() < 15) {
                                    rv_followed_up_list.setNoMore(true);
                                } else {
                                    rv_followed_up_list.setNoMore(false);
                                }
                                simplicityFollowedUpAdapter.adapterData(simplicityListDataResult);
                            } else {
                                // An empty first page shows the empty layout; an empty later page
                                // only turns load-more off.
                                if (pageNum == 1) {
                                    rv_followed_up_list.setVisibility(View.GONE);
                                    layout_followed_up_list_empty.setVisibility(View.VISIBLE);
                                    rv_followed_up_list.refreshComplete();
                                } else {
                                    rv_followed_up_list.setNoMore(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        super.onError(isFromCache, call, response, e);
                        // Only the current request rolls back. After a failed load of page 3,
                        // pageNum returns to 2, so the next load-more asks for page 3 again; page
                        // 1 stays at 1.
                        if (requestPage == pageNum) {
                            if (pageNum > 1) {
                                pageNum = pageNum - 1;
                            }
                            rv_followed_up_list.refreshComplete();
                            rv_followed_up_list.setNoMore(false);
                        }
                    }
                });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SimplicityListRefreshEvent action) {
        // The view check covers a sticky event delivered while register runs in initView, before
        // ButterKnife has bound the list.
        if (null != action && null != rv_followed_up_list) {
            rv_followed_up_list.smoothScrollToPosition(0);
            rv_followed_up_list.refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops delivering events to this destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

}
