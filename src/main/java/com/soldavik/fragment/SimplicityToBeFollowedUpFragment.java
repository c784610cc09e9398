/*
 * Shows a paged, pull-to-refresh list of follow-up items, fetched with queryType "2" in pages of
 * 15, along with an empty-state panel and a no-network banner. initView registers with EventBus,
 * binds the views and configures the list. Pull-to-refresh, load-more, the network retry button
 * and a sticky SimplicityListRefreshEvent all lead into requestData. requestData shares pageNum
 * and the accumulated simplicityListDataResult with its asynchronous callback, which drops
 * overtaken pages, replaces or appends list items, and rolls pageNum back after a failed
 * load-more.
 */
package com.soldavik.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braretec.callback.JsonCallback;
import com.ixmetro.LibraryDistribute;
import com.soldavik.R;
import com.soldavik.adapter.conversation.SimplicityToBeFollowedUpAdapter;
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

public class SimplicityToBeFollowedUpFragment extends BaseChatFragment {

    @BindView(R.id.rv_to_be_followed_up_list)
    YRecyclerView rv_to_be_followed_up_list;
    @BindView(R.id.layout_to_be_followed_up_list_empty)
    View layout_to_be_followed_up_list_empty;
    @BindView(R.id.view_no_internet)
    View mNoInternetView;
    @BindView(R.id.btn_refresh_network)
    View mNoInternetRefreshView;
    @BindView(R.id.ll_set_up_network)
    View mNoInternetSetUpView;


    @BindView(R.id.tv_increase_exposure_text)
    View tv_increase_exposure_text;

    /**
     * One-based page number for the next request. Refresh and retry reset it to 1, load-more
     * raises it, and a failed load-more lowers it again.
     */
    private int pageNum = 1;
    /**
     * Every item loaded so far, across all pages. A page-1 result clears it, and the whole list is
     * handed to the adapter after each append.
     */
    private List<SimplicityFollowUpBean.DataDTO> simplicityListDataResult = new ArrayList<>();

    private SimplicityToBeFollowedUpAdapter simplicityToBeFollowedUpAdapter;

    @Override
    protected void setContentView() {
        layoutResID = R.layout.fragment_simplicity_to_be_followed_up_list;
    }

    @Override
    protected void initView() {
        // Registering happens before bind, so a sticky refresh event can arrive while the view
        // fields are still null; onEvent checks for that.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, rootView);

        // Needs the bound views, so it must stay after ButterKnife.bind.
        initToBeFollowedUpList();
    }


    @Override
    protected void initData() {
        requestData("2");
    }

    @Override
    protected void initViewConfig() {
        checkNetwork();
    }

    @Override
    protected void initListener() {
        // Retry restarts from page 1, so a successful answer replaces the list instead of
        // appending to it.
        mNoInternetRefreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                pageNum = 1;
                requestData("2");
            }
        });

        mNoInternetSetUpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                LibraryDistribute.getDistribute()
                        .gotoFlutterPage(getActivity(), LibraryDistribute.getDistribute()
                                        .getFlutterUrl(getActivity(), "FLUTTER_SETUP_NETWORK"),
                                null);
            }
        });

        tv_increase_exposure_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                HyPageRouterUtils.openPageByUrl(getContext(),
                        "hysjt://native/page/core/h5page?params=%7B%22url%22%3A%22https%3A%2F%2Fmcube.platform.example%2Fcube%2Fm%2Fmanage%2FinitMessage%3FsourceId%3D205000%22%7D",
                        null);
            }
        });
    }

    /**
     * Only toggles the banner. requestData sends its request even when offline, and onError then
     * handles the failure.
     */
    private void checkNetwork() {
        if (AppInfoUtils.isNetworkConnected(getContext())){
            mNoInternetView.setVisibility(View.GONE);
        }else {
            mNoInternetView.setVisibility(View.VISIBLE);
        }
    }

    private void initToBeFollowedUpList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_to_be_followed_up_list.setLayoutManager(linearLayoutManager);
        simplicityToBeFollowedUpAdapter = new SimplicityToBeFollowedUpAdapter(getActivity());
        rv_to_be_followed_up_list.setLoadingMoreEnabled(true);
        rv_to_be_followed_up_list.setPullRefreshEnabled(true);
        rv_to_be_followed_up_list.setRefreshProgressStyle(0);
        rv_to_be_followed_up_list.setLoadingMoreProgressStyle(4);
        rv_to_be_followed_up_list.setAdapter(simplicityToBeFollowedUpAdapter);
        // Both callbacks lead into requestData. onLoadMore bumps pageNum first, so the request
        // asks for the page after the last one loaded.
        rv_to_be_followed_up_list.setLoadingListener(new YRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                requestData("2");
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                requestData("2");
            }
        });
    }

    private void requestData(final String queryType) {
        checkNetwork();
        // Captures the page number at send time, because a refresh or another load-more can change
        // pageNum before the callback runs. Both callbacks compare the two.
        final int requestPage = pageNum;
        OkHttpUtils.get("https://hyapp.platform.example/app/boc/simplelist")
                .params("pageSize", "15")
                .params("pageNum", "" + pageNum)
                .params("queryType", queryType)
                .execute(new JsonCallback<SimplicityFollowUpBean>() {
                    @Override
                    public void onResponse(boolean isFromCache, final SimplicityFollowUpBean simplicityFollowUpBean, Request request, Response response) {
                        // A later page that a refresh has overtaken is dropped.
                        if (requestPage > 1 && requestPage != pageNum) {
                            return;
                        }
                        // A null body changes no view state, and the refresh indicator is left as
                        // it is.
                        if (simplicityFollowUpBean != null) {
                            final List<SimplicityFollowUpBean.DataDTO> data = simplicityFollowUpBean.getData();
                            if (data != null && data.size() > 0) {
                                rv_to_be_followed_up_list.setVisibility(View.VISIBLE);
                                layout_to_be_followed_up_list_empty.setVisibility(View.GONE);
                                // A page-1 result replaces the accumulated list; any later page
                                // appends to it.
                                if (requestPage == 1) {
                                    simplicityListDataResult.clear();
                                }
                                simplicityListDataResult.addAll(data);
                                rv_to_be_followed_up_list.refreshComplete();
                                // A page shorter than the pageSize of 15 is treated as the last
                                // one. For example, 12 items turns load-more off, while exactly 15
                                // leaves it on, and the next load-more may then come back empty.
                                if (data.size() < 15) {
                                    rv_to_be_followed_up_list.setNoMore(true);
                                } else {
                                    rv_to_be_followed_up_list.setNoMore(false);
                                }
                                // The adapter always receives the full accumulated list, not just
                                // the newly loaded page.
                                simplicityToBeFollowedUpAdapter.adapterData(simplicityListDataResult);
                            } else if (requestPage == 1) {
                                rv_to_be_followed_up_list.refreshComplete();
                                rv_to_be_followed_up_list.setVisibility(View.GONE);
                                layout_to_be_followed_up_list_empty.setVisibility(View.VISIBLE);
                            } else {
                                rv_to_be_followed_up_list.setNoMore(true);
                            }
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        super.onError(isFromCache, call, response, e);
                        // Both indicators are stopped, because either a refresh or a load-more may
                        // have triggered the failed request.
                        rv_to_be_followed_up_list.refreshComplete();
                        rv_to_be_followed_up_list.loadMoreComplete();
                        // Undoes the increment from a failed load-more so the next one asks for
                        // the same page. For example, a failure on page 3 drops pageNum to 2, and
                        // the next onLoadMore requests 3 again. This is skipped when a refresh has
                        // already moved pageNum elsewhere.
                        if (requestPage > 1 && pageNum == requestPage) {
                            pageNum--;
                        }
                    }
                });
    }


    /**
     * Being sticky, the last posted event is also delivered when this fragment registers, and it
     * is handled on the main thread because it touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SimplicityListRefreshEvent action) {
        if (action != null && rv_to_be_followed_up_list != null) {
            // Scrolls to the top first so the refresh starts from the head of the list.
            rv_to_be_followed_up_list.smoothScrollToPosition(0);
            rv_to_be_followed_up_list.refresh();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the registration made in initView so EventBus no longer delivers events to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
