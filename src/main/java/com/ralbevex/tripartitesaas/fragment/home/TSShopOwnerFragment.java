/*
 * Runs the shop owner home page: a presenter loads the full home response, and freshShopOwner
 * stores it and hands it to a list adapter. loadData fetches one 10-item page of to-do entries,
 * choosing one of two endpoints by tab. It writes the results straight into the to-do list held
 * inside the stored home response, then asks the adapter to redraw. Page number, status filter and
 * tab index are shared fields that pull-to-refresh, load-more and EventBus handlers all update. A
 * to-do response only applies after freshShopOwner has stored a home response, and only if it
 * still matches those fields.
 */
package com.ralbevex.tripartitesaas.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.MvpBaseFragment;
import com.braretec.callback.DialogCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ralbevex.tripartitesaas.R;
import com.ralbevex.tripartitesaas.activity.TSHomeActivity;
import com.ralbevex.tripartitesaas.adapter.TSShopOwnerAdapter;
import com.ralbevex.tripartitesaas.bean.home.TSBDTodoOrderCardTodoListBean;
import com.ralbevex.tripartitesaas.bean.home.TSHomeResponse;
import com.ralbevex.tripartitesaas.contract.TSShopOwnerContract;
import com.ralbevex.tripartitesaas.presenter.TSShopOwnerPresenter;
import com.ralbevex.tripartitesaas.utils.TSBackFromBannerEventAction;
import com.ralbevex.tripartitesaas.utils.TSDBLoadMoreEventAction;
import com.ralbevex.tripartitesaas.utils.TSDBScreenEventAction;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.utils.eventbus.SReloadEvent;
import com.utils.eventbus.ShopMaidianEvent;
import com.view.xrecyclerview.YRecyclerView;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 店主首页
 */
public class TSShopOwnerFragment extends MvpBaseFragment<TSShopOwnerPresenter> implements TSShopOwnerContract.View {

    private TSShopOwnerAdapter mPageAdapter;
    private YRecyclerView mRootRecycleView;
    private TSHomeActivity mActivity;
    private TSHomeResponse mSHomeResponse;
    /**
     * 1-based page of the to-do list last requested.
     */
    private int mPageNum = 1;
    /**
     * Filter code sent as the status parameter.
     */
    private String mStatus="0";
    /**
     * Selects the endpoint (0 for orders, anything else for customers) and which to-do list in the
     * home response receives results.
     */
    private int mTabIndex = 0;
    /**
     * Set by the banner-return event and cleared once onResume has reloaded.
     */
    private boolean isBackFromBanner = false;

    /**
     * The activity is passed to the adapter and to each request's dialog callback; the no-argument
     * constructor leaves it null.
     */
    public TSShopOwnerFragment(TSHomeActivity mActivity) {
        this.mActivity = mActivity;
    }
    public TSShopOwnerFragment(){}

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void initData() {

    }

    @Override
    protected TSShopOwnerPresenter initPresenter() {
        mPresenter = new TSShopOwnerPresenter(this,this);
        return mPresenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The root view is reused if it already exists, but initView and initListener still run
        // each time, so a new adapter is built and home data is requested again.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.ts_fragment_shop_owner, container, false);
        }
        initView();
        initListener();
        return mRootView;
    }

    @Override
    public void initView() {
        initRecycleView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload waits until the fragment is visible again rather than running inside the
        // event handler.
        if(isBackFromBanner){
            if (mPresenter != null) mPresenter.getShopOwnerData();
            isBackFromBanner=false;
        }
    }

    private void initRecycleView() {
        mRootRecycleView =  mRootView.findViewById(R.id.rcv_root);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRootRecycleView.setLayoutManager(mLayoutManager);
        mPageAdapter = new TSShopOwnerAdapter(mActivity);
        mRootRecycleView.setAdapter(mPageAdapter);
        // Load-more stays off until freshShopOwner decides from the response.
        mRootRecycleView.setLoadingMoreEnabled(false);
        mRootRecycleView.setPullRefreshEnabled(true);
        mRootRecycleView.setLoadingListener(new YRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the whole home response, not just the current to-do
                // page.
                mPageNum = 1;
                if (mPresenter != null) mPresenter.getShopOwnerData();
            }
            @Override
            public void onLoadMore() {
                // The "upload" mode means an empty page keeps the current items and shows the
                // no-more footer; for example, moving from page 2 to 3 requests page 3.
                mPageNum = mPageNum + 1;
                loadData(mTabIndex, mPageNum, mStatus, "upload");
            }
        });

        mRootRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    @Override
    public void initListener() {
        if (mPresenter != null) mPresenter.getShopOwnerData();
    }

    @Override
    public void freshShopOwner(TSHomeResponse dataResponse) {
        mSHomeResponse = dataResponse;
        // Load-more is turned on only when this part of the response is null.
        if (dataResponse.getsMTodoOrderCardTodoList() == null) {
            mRootRecycleView.setLoadingMoreEnabled(true);
        } else {
            mRootRecycleView.setLoadingMoreEnabled(false);
        }
        // Ends the pull-to-refresh animation before the adapter takes the new data.
        mRootRecycleView.refreshComplete();
        mPageAdapter.adapterData(dataResponse);
    }

    // 从Banner页返回后，在onResume中刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TSBackFromBannerEventAction event) {
        isBackFromBanner=true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopMaidianEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TSDBLoadMoreEventAction event) {
        // Switching tabs starts again from page 1 with the event's status code.
        mTabIndex = event.getTabIndex();
        mPageNum = 1;
        mStatus = event.getCode();
        loadData(mTabIndex,mPageNum, mStatus,"selected");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TSDBScreenEventAction event) {
        // A new filter keeps the current tab, restarts at page 1 and resets the footer text before
        // loading.
        mStatus = event.getCode();
        mPageNum = 1;
        mRootRecycleView.setFootViewText(getResources().getString(com.librarys.R.string.listview_loading), getResources().getString(com.librarys.R.string.nomore_loading));
        loadData(mTabIndex,mPageNum, mStatus,"selected");
    }

    /**
     * The arguments are written to the fields first, so the callback can compare against them and
     * drop responses from requests that a newer call has replaced.
     */
    public synchronized void loadData(int tabIndex,int pageNum, String status,final String loadWay){
        mPageNum = pageNum;
        mStatus = status;
        mTabIndex=tabIndex;
        String BDTitle;
        if(tabIndex==0){
            BDTitle="https://saas.merchant.example/app/tri/home/getOrderTodoPage";
        }else{
            BDTitle="https://saas.merchant.example/app/tri/home/getCustomerTodoPage";
        }
        // The page size of 10 must match the "fewer than 10 means last page" check below.
        GetRequest getRequest = OkHttpUtils.get(BDTitle).params("status", status).params("pageNum",pageNum + "").params("pageSize", 10 + "");
        getRequest.execute(new DialogCallback<String>(mActivity) {
            @Override
            public void onResponse(boolean isFromCache, String mBacklogListResponse, Request request, @Nullable Response response) {
                try {
                    if (TextUtils.isEmpty(mBacklogListResponse)) {
                        return;
                    }
                    // Example: page 2 of tab 0 is pending when the user switches to tab 1;
                    // mTabIndex is now 1, so the old response is ignored.
                    if (tabIndex != mTabIndex || pageNum != mPageNum || !TextUtils.equals(status, mStatus)) {
                        return;
                    }
                    JsonParser jsonParser = new JsonParser();
                    JsonObject resultObject = jsonParser.parse(mBacklogListResponse).getAsJsonObject();
                    // A missing "success", "result" or "data" field throws, and the catch below
                    // rolls the page back.
                    if (resultObject.get("success").getAsBoolean()) {
                        JsonObject contentObject = resultObject.get("result").getAsJsonObject();
                        if (contentObject != null) {
                            JsonObject root_data = contentObject.get("data").getAsJsonObject();
                            if (root_data != null) {
                                Gson mGson = new Gson();

                                // This list belongs to the stored home response and is changed in
                                // place so the adapter sees the update; if no home response is
                                // stored yet, the exception path runs.
                                List<TSBDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> mContentDTOList = mSHomeResponse.getbDTodoOrderCardTodoList().getBDTodoOrderCardTodoList().get(mTabIndex).getData();
                                List<TSBDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> createListData = mGson.fromJson(root_data.get("data").getAsJsonArray(),
                                        new TypeToken<List<TSBDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO>>() {
                                        }.getType());

                                if (createListData != null && createListData.size() > 0) {
                                    // Page 1 replaces the list, and later pages append to it.
                                    if (mPageNum == 1) {
                                        mContentDTOList.clear();
                                    }
                                    mContentDTOList.addAll(createListData);
                                    mRootRecycleView.refreshComplete();
                                    // A short page marks the end; for example, 7 items sets
                                    // no-more, while exactly 10 allows another load.
                                    if (createListData.size() < 10) {
                                        mRootRecycleView.setNoMore(true);
                                    } else {
                                        mRootRecycleView.setNoMore(false);
                                    }
                                    mPageAdapter.refreshBacklogUI();
                                } else {
                                    // An empty result clears the list only for a tab or filter
                                    // change; an empty load-more keeps what is already shown.
                                    if ((loadWay).equals("selected")) {//切换tab或筛选状态，否则为上拉加载
                                        mContentDTOList.clear();
                                        mPageAdapter.refreshBacklogUI();
                                        mRootRecycleView.setFootViewText(getResources().getString(com.librarys.R.string.listview_loading), "");
                                    }else{
                                        mRootRecycleView.setFootViewText(getResources().getString(com.librarys.R.string.listview_loading), getResources().getString(com.librarys.R.string.nomore_loading));
                                    }

                                    mRootRecycleView.setNoMore(true);
                                }

                            }
                        }
                    } else {
                        // When the server reports no success, the page number is rolled back the
                        // same way as when an exception is thrown.
                        restoreAfterFailedLoad(pageNum);
                    }
                }   catch (Exception e) {
                    e.printStackTrace();
                    restoreAfterFailedLoad(pageNum);
                }
            }
        });
    }

    /**
     * Example: load-more from page 2 to 3 fails, so mPageNum goes back to 2 and the next
     * onLoadMore asks for page 3 again. Page 1 is never lowered, and if a newer request has
     * already changed mPageNum, it is left alone.
     */
    private void restoreAfterFailedLoad(int pageNum) {
        mRootRecycleView.refreshComplete();
        if (mPageNum == pageNum && pageNum > 1) {
            mPageNum = pageNum - 1;
        }
    }

    // 收到首页重载事件时刷新页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SReloadEvent event) {
        String tabUrl = event.getTabUrl();
        // Reload events for any tab other than "home" are ignored.
        if (!TextUtils.isEmpty(tabUrl) && tabUrl.equals("home")) {
            if (mPresenter != null) mPresenter.getShopOwnerData();
        }
    }
}
