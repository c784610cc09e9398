/*
 * A fragment that shows the shop owner home screen as one vertical pull-to-refresh list. The full
 * screen comes from the presenter's getShopOwnerData, whose answer arrives in freshShopOwner and
 * is stored and handed whole to the adapter. Tab and filter switches arrive as EventBus events;
 * these and load-more call loadData, which fetches one page of 10 from one of two endpoints and
 * merges it into the tab's list inside the stored response. mPageNum, mStatus and mTabIndex are
 * shared by the events, loadData and its callback, which compares them to drop replies that no
 * longer match. freshShopOwner must have stored a response before a loadData reply is parsed,
 * since the callback reads it.
 */
package com.soldavik.saas.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.MvpBaseFragment;
import com.braretec.callback.DialogCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.soldavik.saas.R;
import com.soldavik.saas.activity.SHomeActivity;
import com.soldavik.saas.adapter.ShopOwnerAdapter;
import com.soldavik.saas.bean.BDTodoOrderCardTodoListBean;
import com.soldavik.saas.bean.SHomeResponse;
import com.soldavik.saas.contract.ShopOwnerContract;
import com.soldavik.saas.presenter.ShopOwnerPresenter;
import com.soldavik.saas.utils.BackFromBannerEventAction;
import com.soldavik.saas.utils.DBLoadMoreEventAction;
import com.soldavik.saas.utils.DBScreenEventAction;
import com.okhttputils.OkHttpUtils;
import com.utils.eventbus.ShopMaidianEvent;
import com.view.xrecyclerview.YRecyclerView;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopOwnerFragment extends MvpBaseFragment<ShopOwnerPresenter> implements ShopOwnerContract.View {

    private YRecyclerView mRootRecycleView;

    private ShopOwnerAdapter mPageAdapter; //待办adapter
    /**
     * loadData changes the tab lists inside this object in place, then asks the adapter to redraw
     * with refreshBacklogUI.
     */
    private SHomeResponse mSHomeResponse;//下载处理好的数据

    /**
     * Page counter for loadData; pages start at 1 and go back to 1 on refresh, tab switch and
     * filter switch.
     */
    private int mPageNum = 1;
    private String mStatus = "0"; //待办预警默认展示为0
    /**
     * Tab 0 picks the order endpoint in loadData; any other value picks the customer endpoint.
     */
    private int mTabIndex = 0; //默认订单
    /**
     * Set by the banner event and consumed by the next onResume, so the reload happens once per
     * return.
     */
    private boolean isBackFromBanner = false;
    /**
     * Only the one-argument constructor sets this; with the no-argument constructor null goes to
     * the adapter and to DialogCallback.
     */
    private SHomeActivity mActivity;


    public ShopOwnerFragment(){

    }

    public ShopOwnerFragment(SHomeActivity activity) {
        mActivity = activity;
    }

    @Override
    protected ShopOwnerPresenter initPresenter() {
        mPresenter = new ShopOwnerPresenter(this, this);
        return mPresenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The root view is inflated once and reused, but initView and initListener still run on
        // every call, so each call makes a new adapter and requests the data again.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.saas_fragment_shop_owner, container, false);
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
        if (isBackFromBanner) {
            if (mPresenter != null)
                mPresenter.getShopOwnerData();
            // Cleared so later resumes without a new banner event do not reload.
            isBackFromBanner = false;
        }
    }

    private void initRecycleView() {
        mRootRecycleView = mRootView.findViewById(R.id.rcv_root);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRootRecycleView.setLayoutManager(layoutManager);
        mPageAdapter = new ShopOwnerAdapter(mActivity);
        mRootRecycleView.setAdapter(mPageAdapter);
        // Load-more starts off; freshShopOwner decides whether to turn it on.
        mRootRecycleView.setLoadingMoreEnabled(false);
        mRootRecycleView.setPullRefreshEnabled(true);

        //刷新和加载更多
        mRootRecycleView.setLoadingListener(new YRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the whole screen through the presenter rather than a
                // single page through loadData.
                mPageNum = 1;
                if (mPresenter != null)
                    mPresenter.getShopOwnerData();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request; a failed reply lowers it again in
                // restoreAfterFailedLoad. "upload" means an empty page keeps the list and shows
                // the no-more footer text.
                mPageNum += 1;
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
    public void initData() {

    }

    @Override
    public void initListener() {
        // This is where the first data request is made, since onCreateView calls this method.
        if (mPresenter != null)
            mPresenter.getShopOwnerData();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void freshShopOwner(SHomeResponse dataResponse) {
        mSHomeResponse = dataResponse;
        // Load-more is turned on only when this list is null and off otherwise; loadData reads a
        // different list, getbDTodoOrderCardTodoList, from the same response.
        if (mSHomeResponse.getsMTodoOrderCardTodoList() == null) {
            mRootRecycleView.setLoadingMoreEnabled(true);
        } else {
            mRootRecycleView.setLoadingMoreEnabled(false);
        }
        // Ends the pull-to-refresh state before the adapter gets the new data.
        mRootRecycleView.refreshComplete();
        mPageAdapter.adapterData(dataResponse);
    }

    //从Banner返回后需刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BackFromBannerEventAction action) {
        isBackFromBanner = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopMaidianEvent shopMaidianEvent) {
    }

    //切换订单组件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DBLoadMoreEventAction action) {
        // The event's code becomes the status and the page restarts at 1; "selected" means an
        // empty reply clears the tab's list.
        mTabIndex = action.getTabIndex();
        mStatus = action.getCode();
        mPageNum = 1;
        //加载数据
        loadData(mTabIndex, mPageNum, mStatus, "selected");
    }

    //切换筛选组件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DBScreenEventAction action) {
        mStatus = action.getCode();
        mPageNum = 1;
        // Both footer texts are set again because an empty "selected" reply blanks the no-more
        // text.
        mRootRecycleView.setFootViewText(getResources().getString(com.librarys.R.string.listview_loading), getResources().getString(com.librarys.R.string.nomore_loading));
        loadData(mTabIndex, mPageNum, mStatus, "selected");
    }

    /**
     * Writes the page, status and tab fields before the request. The callback uses the tab and
     * page given to this call, not these fields as they are when the response arrives.
     */
    public synchronized void loadData(int tabIndex, int pageNum, String status, String loadWay) {
        mPageNum = pageNum;
        mStatus = status;
        mTabIndex = tabIndex;

        String url = "";
        // Any tab other than 0, not just 1, goes to the customer endpoint.
        if (tabIndex == 0) {
            url = "https://api.merchant.example/api/v1/sjapp/home/getOrderTodoPage";
        } else {
            url = "https://api.merchant.example/api/v1/sjapp/home/getCustomerTodoPage";
        }
        // The page size of 10 matches the fewer-than-10 check that marks the last page.
        OkHttpUtils.get(url)
                .params("status", status)
                .params("pageNum", pageNum + "")
                .params("pageSize", "10")
                .execute(new DialogCallback<String>(mActivity) {

                    @Override
                    public void onResponse(boolean fromCache, String mBacklogListResponse, Request request, Response response) {
                        try {
                            // An empty body returns at once, leaving the list and the loading
                            // state as they are.
                            if (TextUtils.isEmpty(mBacklogListResponse)) {
                                return;
                            }
                            // Drops replies for an old request: if page 2 of tab 0 was asked and
                            // the user then switched to tab 1, mTabIndex is 1 and the tab 0 reply
                            // is ignored.
                            if (tabIndex != mTabIndex || pageNum != mPageNum || !TextUtils.equals(status, mStatus)) {
                                return;
                            }
                            JsonObject jsonObject = new JsonParser().parse(mBacklogListResponse).getAsJsonObject();
                            Boolean success = jsonObject.get("success").getAsBoolean();
                            if (success) {
                                JsonObject result = jsonObject.get("result").getAsJsonObject();
                                if (result != null) {
                                    JsonObject data = result.get("data").getAsJsonObject();
                                    if (data != null) {
                                        Gson gson = new Gson();
                                        // The tab index is also the position in the response's
                                        // list of tabs, so tab 1 reads the second entry.
                                        List<BDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> dataList = mSHomeResponse.getbDTodoOrderCardTodoList().getBDTodoOrderCardTodoList().get(tabIndex).getData();
                                        List<BDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> loadMoreData = gson.fromJson(data.get("data").getAsJsonArray(), new TypeToken<List<BDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO>>() {
                                        }.getType());
                                        if (loadMoreData != null && loadMoreData.size() > 0) {
                                            // Page 1 replaces the list; later pages are appended
                                            // to it.
                                            if (pageNum == 1) {
                                                dataList.clear();
                                            }
                                            dataList.addAll(loadMoreData);
                                            mRootRecycleView.refreshComplete();
                                            // A short page is the last one: 7 items sets no-more,
                                            // while exactly 10 leaves load-more open, and if the
                                            // next page is empty the else branch then sets
                                            // no-more.
                                            if (loadMoreData.size() < 10) {
                                                mRootRecycleView.setNoMore(true);
                                            } else {
                                                mRootRecycleView.setNoMore(false);
                                            }
                                            mPageAdapter.refreshBacklogUI();
                                        } else {
                                            // A manual switch that finds nothing empties the list
                                            // and blanks the no-more text; an automatic load-more
                                            // that finds nothing keeps the list and shows the
                                            // no-more text.
                                            if (loadWay.equals("selected")) { //手动切换
                                                dataList.clear();
                                                mPageAdapter.refreshBacklogUI();
                                                mRootRecycleView.setFootViewText(getResources().getString(com.librarys.R.string.listview_loading), "");
                                            } else { //自动加载
                                                mRootRecycleView.setFootViewText(getResources().getString(com.librarys.R.string.listview_loading), getResources().getString(com.librarys.R.string.nomore_loading));
                                            }

                                            mRootRecycleView.setNoMore(true);
                                        }
                                    }
                                }
                            } else {
                                // A reply with success false is handled like a thrown error.
                                restoreAfterFailedLoad(pageNum);
                            }
                        } catch (Exception e) {
                            // Missing or mistyped fields, such as no "success" key, throw inside
                            // the try, are logged, and end the loading state.
                            e.printStackTrace();
                            restoreAfterFailedLoad(pageNum);
                        }
                    }
                });
    }

    /**
     * Ends the loading state and lowers the page only while it is still the current one and above
     * 1: a failed load-more from page 2 to 3 sets mPageNum back to 2, so the next load-more asks
     * for 3 again, and page 1 never drops to 0.
     */
    private void restoreAfterFailedLoad(int pageNum) {
        mRootRecycleView.refreshComplete();
        if (mPageNum == pageNum && pageNum > 1) {
            mPageNum = pageNum - 1;
        }
    }


}
