/*
 * Loads a paged list of coupon cards for one fragment into an XRecyclerView, with pull-to-refresh
 * and load-more both going through loadData. Each request sends the model's cardState and a page
 * number. Page 1 replaces the list, later pages append to it, and an empty page stops further
 * loading; only an empty page 1 shows the empty view and its link. setCardState has to be called
 * before initAdapter, which hands the card state to the adapter and starts the first refresh.
 * initView must come before setListener and initAdapter, which use the views it finds.
 */
package com.soldavik.model.mycenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.adapter.CouponListAdapter;
import com.soldavik.bean.CouponListData;
import com.soldavik.bean.CouponListResponse;
import com.soldavik.fragment.PersonalCouponListFragment;
import com.soldavik.router.RouterUtil;
import com.peltavan.RouterCommonBean;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.utils.RouterEnum;
import com.view.base.BaseModel;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

public class PersonCouponListModel extends BaseModel{
    /**
     * Last page requested: a refresh resets it to 1 and each load-more adds 1, so a refresh
     * followed by two load-mores requests pages 1, 2 and 3.
     */
    private int pageNum;
    private PersonalCouponListFragment mContext;
    private View mView;
    private XRecyclerView mXRecyclerView;
    /**
     * Shared with the adapter, so changes made here and followed by notifyDataSetChanged are what
     * the list shows.
     */
    private ArrayList<CouponListData> mCouponListData;
    private CouponListAdapter mCouponListAdapter;
    private View mEmptyView;
    private TextView mTVImmediateAcquire;

    public int getCardState() {
        return cardState;
    }

    public void setCardState(int cardState) {
        this.cardState = cardState;
    }

    /**
     * The card state of this fragment's list (1 to take, 2 taken, 3 expired), sent with each request.
     */
    public int cardState;


    public PersonCouponListModel(PersonalCouponListFragment context) {
        this.mContext = context;
    }

    public void initView(LayoutInflater inflater,ViewGroup container){
        // Inflated with attachToRoot false, so the view returned by getView is not yet added to
        // the container.
        mView = inflater.inflate(R.layout.fragment_coupon_layout,container,false);
        mXRecyclerView = (XRecyclerView)mView.findViewById(R.id.xrv_coupon_list);
        mEmptyView = mView.findViewById(R.id.layout_couponlist_empty);
        // The link sits inside the empty view, so it can only be seen while the empty view is
        // visible.
        mTVImmediateAcquire = (TextView)mEmptyView.findViewById(R.id.tv_coupon_immediate_acquire);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(linearLayoutManager);
        mXRecyclerView.setRefreshProgressStyle(0);
        mXRecyclerView.setLoadingMoreProgressStyle(4);
    }

    public void setListener() {
        mXRecyclerView.setLoadingListener(new RecyclerViewLoadingListener());
        mTVImmediateAcquire.setOnClickListener(new OnClickEmptyViewListener());
    }
    public void initAdapter(){
        mCouponListData = new ArrayList<>();
        // The adapter receives cardState once, here.
        mCouponListAdapter = new CouponListAdapter(mContext.getActivity(),mCouponListData,getCardState());
        mXRecyclerView.setAdapter(mCouponListAdapter);
        mXRecyclerView.refresh();
    }
    public void refreshList(){
        mXRecyclerView.refresh();
    }

    public View getView(){
        return mView;
    }
    private class OnClickEmptyViewListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            // Returns early when the fragment is missing or has no activity, because both finish
            // and the routing call need that activity.
            if(mContext==null || mContext.getActivity()==null){
                return;
            }
            // Finishes the current activity first, then routes to the welfare home page with state
            // and jump type both set to "1".
            mContext.getActivity().finish();
            RouterCommonBean commonBean = new RouterCommonBean();
            commonBean.setState("1");
            commonBean.setJumpType("1");
            commonBean.setSymbol(RouterEnum.WELFAREHOME.getName());
            RouterUtil.Companion.pageTrans(mContext.getActivity(),commonBean);
        }
    }
    private class RecyclerViewLoadingListener implements XRecyclerView.LoadingListener{
        @Override
        public void onRefresh() {
            // A refresh always asks for page 1, so the old items are cleared when the data
            // arrives.
            loadData(1);
        }

        @Override
        public void onLoadMore() {
            // The counter is raised before the request and is not lowered again if that page comes
            // back empty.
            pageNum++;
            loadData(pageNum);
        }
    }

    public synchronized void loadData(final int lPageNum){
        // The callback reads lPageNum, not this field, so each response is handled as the page
        // it requested.
        pageNum = lPageNum;
        GetRequest getRequest = OkHttpUtils.get("https://api.example/app/prize/usercard/list");
        getRequest.params("cardState",""+getCardState());
        getRequest.params("pageNum",""+lPageNum);
        getRequest
                .execute(new DialogCallback<CouponListResponse>(mContext.getActivity()) {
                    @Override
                    public void onResponse(boolean isFromCache, CouponListResponse couponListResponse, Request request, Response response) {
                        // A null body, null data and an empty list are all handled as no data.
                        if (couponListResponse == null || couponListResponse.getData()==null ||couponListResponse.getData().size() <= 0) {
                            //没有数据
                            mXRecyclerView.refreshComplete();
                            if (lPageNum == 1) {
                                //第一页就没有数据，显示无数据
                                mEmptyView.setVisibility(View.VISIBLE);
                                mTVImmediateAcquire.setVisibility(View.VISIBLE);
                                mXRecyclerView.setVisibility(View.GONE);
                            }
                            // Set for every empty page, so load-more stays off until a non-empty
                            // response sets it back to false.
                            mXRecyclerView.setNoMore(true);
                        } else {
                            mEmptyView.setVisibility(View.GONE);
                            mXRecyclerView.setVisibility(View.VISIBLE);
                            // Clearing on page 1 makes a refresh replace the items instead of
                            // adding duplicates after the old ones.
                            if (lPageNum == 1) {
                                //下拉刷新
                                mCouponListData.clear();
                            }
                            mCouponListData.addAll(couponListResponse.getData());
                            mCouponListAdapter.notifyDataSetChanged();
                            mXRecyclerView.refreshComplete();
                            // A non-empty page turns load-more back on, so the next onLoadMore
                            // asks for the following page.
                            mXRecyclerView.setNoMore(false);
                        }
                    }
                });
    }


}
