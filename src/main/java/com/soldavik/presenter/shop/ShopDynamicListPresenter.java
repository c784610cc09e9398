/*
 * Drives the shop's dynamic-post list screen. Page requests and actions on a single post go to a
 * ShopDynamicListModel that was created with this presenter as its callback. The model reports
 * error text, success, empty data, refresh finished, no more pages and options to choose from
 * through the callback methods below, and each is passed straight to the view. The presenter keeps
 * no list state of its own; the items live in the model.
 */
package com.soldavik.presenter.shop;

import android.app.Activity;

import com.soldavik.bean.shop.ShopDynamicListBean;
import com.soldavik.contract.shop.ShopDynamicListContract;
import com.soldavik.model.shop.ShopDynamicListModel;
import com.utils.eventbus.DynamicPostEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ShopDynamicListPresenter implements ShopDynamicListContract.Presenter {

    private ShopDynamicListContract.View mView;
    private ShopDynamicListContract.Model mModel;
    private Activity mActivity;

    public ShopDynamicListPresenter(Activity activity,ShopDynamicListContract.View view) {
        mView = view;
        mActivity=activity;
        // Passing this gives the model the callback methods below to report results through.
        mModel = new ShopDynamicListModel(activity,this);
    }

    @Override
    public ArrayList<ShopDynamicListBean> getShopDynamicList() {
        // Returns whatever list the model holds; onSuccess then asks the view to refresh.
        return mModel.getShopDynamicList();
    }

    @Override
    public void onError(String message) {
        mView.showToast(message);
    }

    @Override
    public void onSuccess() {
        mView.notifyDataSetChanged();
    }

    @Override
    public void refresh() {
        // Scrolls the view back to the top, posts a DynamicPostEvent on the default EventBus for
        // any subscriber to react to, then shows a fixed message.
        mView.setToFirst();
        EventBus.getDefault().post(new DynamicPostEvent());
        mView.showToast("刷新成功");
    }

    @Override
    public void setToFirst() {
        mView.setToFirst();
    }

    @Override
    public void onEmptyData() {
        mView.showEmptyView();
    }

    @Override
    public void getShopDynamicListData(int dynamicPage) {
        String url="https://api.merchant.example/app/shop/dynamic/list";
        mModel.loadDynamicListData(url,dynamicPage);
    }

    @Override
    public void refreshComplete() {
        mView.refreshComplete();
    }

    @Override
    public void setNoMore(boolean noMore) {
        mView.setNoMore(noMore);
    }

    @Override
    public void getDynamicStickData(String operation_type, String info_id) {
        mModel.loadDynamicStickData(operation_type,info_id);
    }

    @Override
    public void getynamicInfoData(String info_type, String info_id) {
        mModel.loadDynamicInfoData(info_type,info_id);
    }

    @Override
    public void getDynamicRefreshData(String info_id) {
        mModel.loadDynamicRefreshData(info_id);
    }

    @Override
    public void getDynamicSellocalData(String add_type, String citycode, String areacode) {
        mModel.loadDynamicSellocalData(add_type,citycode,areacode);
    }

    @Override
    public void getDynamicSelcatesData(String info_id) {
        mModel.loadDynamicSelcatesData(info_id);
    }

    @Override
    public void openSelect(String[] data) {
        mView.showSelect(data);
    }

}
