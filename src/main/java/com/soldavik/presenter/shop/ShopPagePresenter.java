/*
 * Coordinates the shop home screen. Each get method asks ShopPageModel for one home section and
 * passes itself as the listener. The matching onRefresh or onShopSuccess callback then hands that
 * result to the view's fresh method for the same section. The only state kept is the start time of
 * the last getShopData request, which onShopSuccess uses to decide whether to delay showing the
 * shop data.
 */
package com.soldavik.presenter.shop;

import android.os.Handler;

import com.soldavik.bean.shop.BusinessPlatformResponse;
import com.soldavik.bean.shop.DataDisclosureBean;
import com.soldavik.bean.shop.HintCardResponse;
import com.soldavik.bean.shop.HomeAiCustomerServiceData;
import com.soldavik.bean.shop.HomeComplaintManagementData;
import com.soldavik.bean.shop.HomeGrowthCenterData;
import com.soldavik.bean.shop.HomeMyShopData;
import com.soldavik.bean.shop.HomeReserveListData;
import com.soldavik.bean.shop.HomeResponse;
import com.soldavik.bean.shop.HomeTitleData;
import com.soldavik.bean.shop.jiedan.DingDanData;
import com.soldavik.contract.shop.ShopPageContract;
import com.soldavik.fragment.shop.ShopFragment;
import com.soldavik.model.shop.ShopPageModel;

public class ShopPagePresenter implements ShopPageContract.Presenter, ShopPageContract.OnShopListener {

    private ShopPageContract.View mView;
    private ShopPageModel mModel;
    private ShopFragment context;
    /**
     * Zero until getShopData first runs; onShopSuccess measures elapsed time from it.
     */
    private long reqRefreshShopStartTime = 0;

    public ShopPagePresenter(ShopFragment context, ShopPageContract.View view) {
        this.context = context;
        mView = view;
        mModel = new ShopPageModel(context);
    }

    @Override
    public void getShopData() {
        // Recorded before the request, so the elapsed time in onShopSuccess covers the whole round
        // trip.
        reqRefreshShopStartTime = System.currentTimeMillis();
        mModel.loadShopData(context, this);
    }

    public void onShopSuccess(final HomeResponse dataResponse) {
        // Only getShopData updates the start time, so a result that arrives without a fresh
        // getShopData is measured from an older time. If no start time was ever recorded it is
        // measured from zero, which is far over 500 ms, so it shows at once.
        long refreshTimeConsuming = System.currentTimeMillis() - reqRefreshShopStartTime;

        if (refreshTimeConsuming < 500) { //小于500毫秒
            // The delay is a fixed 500 ms, not the remainder. A response after 120 ms reaches the
            // view about 620 ms after the request, while one after 700 ms is shown immediately.
            // The no-argument Handler posts to the Looper of the thread calling onShopSuccess, so
            // that thread needs one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.freshShop(dataResponse);
                }
            }, 500);
        } else {
            mView.freshShop(dataResponse);
        }
    }

    /**
     * Failure and error messages both go to the view's toast, not to this presenter's own
     * showToast.
     */
    public void onFailure(String msg) {
        mView.showToast( msg);
    }

    @Override
    public void onError(String msg) {
        mView.showToast( msg);
    }

    @Override
    public void onReFreshOrder(DingDanData response) {
        mView.freshOrder(response);
    }

    @Override
    public void onRefreshHintCard(HintCardResponse hintCardResponse) {
        mView.freshHintCard(hintCardResponse);
    }

    @Override
    public void onRefreshBusinessPlatform(BusinessPlatformResponse businessPlatformResponse) {
        mView.freshBusinessPlatform(businessPlatformResponse);
    }

    @Override
    public void onRefreshDataDisclosureCard(DataDisclosureBean dataDisclosureBean) {
        mView.freshDataDisclosureCard(dataDisclosureBean);
    }

    @Override
    public void onRefreshHomeTitle(HomeTitleData homeTitleData) {
        mView.freshHomeTitle(homeTitleData);
    }

    @Override
    public void onRefreshHomeMyShopData(HomeMyShopData homeMyShopData) {
        mView.freshHomeMyShopData(homeMyShopData);
    }

    @Override
    public void onRefreshHomeComplaintManagementData(HomeComplaintManagementData homeComplaintManagementData) {
        mView.freshHomeComplaintManagementData(homeComplaintManagementData);
    }

    @Override
    public void onRefreshHomeAiCustomerServiceData(HomeAiCustomerServiceData homeAiCustomerServiceData) {
        mView.freshHomeAiCustomerServiceData(homeAiCustomerServiceData);
    }

    @Override
    public void onRefreshHomeGrowthCenterData(HomeGrowthCenterData homeGrowthCenterData) {
        mView.freshHomeGrowthCenterData(homeGrowthCenterData);
    }

    @Override
    public void onRefreshHomeReserveListData(HomeReserveListData homeReserveListData) {
        mView.freshHomeReserveListData(homeReserveListData);
    }

    @Override
    public void asyncLoadShopData() {
        // Unlike getShopData, this does not reset the request start time and passes no fragment.
        mModel.asyncLoadShopData(this);
    }

    @Override
    public void getOrderData() {
        // The order, hint card and business platform requests also pass the fragment; the other
        // section requests pass only the listener.
        mModel.getOrderList(context, this);
    }

    @Override
    public void geHintCard() {
        mModel.getHintCardList(context, this);
    }

    @Override
    public void geHintCardParams() {
        mModel.getParamsHintCardList(context, this);
    }

    @Override
    public void getBusinessPlatform() {
        mModel.getBusinessPlatformList(context, this);
    }

    @Override
    public void getDataDisclosure() {
        mModel.getDataDisclosure(this);
    }

    @Override
    public void getHomeTitleData() {
        mModel.getHomeTitleData(this);
    }

    @Override
    public void getHomeMyShopData() {
        mModel.getHomePageMyShopInfo(this);
    }

    @Override
    public void getHomeComplaintManagementData() {
        mModel.getHomePageComplaintManagementInfo(this);
    }

    @Override
    public void getHomeAiCustomerServiceData() {
        mModel.getHomePageAiCustomerServiceInfo(this);
    }

    @Override
    public void getHomeGrowthCenterData() {
        mModel.getHomePageGrowthCenterInfo(this);
    }

    @Override
    public void getReserveListData() {
        mModel.getReserveListInfo(this);
    }

    @Override
    public void showToast(String msg) {

    }
}
