/*
 * Runs a paged shop dynamic list across presenter, model and view. The presenter starts list,
 * info, stick, refresh, selcates and sellocal requests, which the model mirrors as load methods.
 * It also exposes result callbacks that flip the view between list, empty and no-network states.
 * The list itself is read through getShopDynamicList on presenter or model.
 */
package com.soldavik.contract.shop;

import com.base.IMvpBaseModel;
import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.soldavik.bean.DynamicPublishBean;
import com.soldavik.bean.shop.ShopDynamicListBean;

import java.util.ArrayList;

public interface ShopDynamicListContract {

    /**
     * Besides requests, the presenter has result callbacks (onSuccess, onError, onEmptyData,
     * refreshComplete), so it is called from both sides.
     */
    interface Presenter extends IMvpBasePresenter {

        void getShopDynamicListData(final int pageNo);

        void getynamicInfoData(String dynamicId, String sellShopId);

        void getDynamicStickData(final String dynamicId, final String sellShopId);

        void getDynamicRefreshData(String sellShopId);

        void getDynamicSelcatesData(String sellShopId);

        void getDynamicSellocalData(final String sellShopId, final String latitude, final String longitude);

        /**
         * openSelect and showSelect take the same string array, so dialog entries can pass
         * straight from presenter to view.
         */
        void openSelect(final String[] dialogEntry);

        /**
         * setNoMore and setToFirst appear on both presenter and view with the same parameters, so
         * a presenter call can be forwarded unchanged.
         */
        void setNoMore(boolean setNoMore);

        ArrayList<ShopDynamicListBean> getShopDynamicList();

        void onSuccess();

        void onError(final String errorMsg);

        void onEmptyData();

        void refresh();

        void refreshComplete();

        void setToFirst();

    }

    interface Model extends IMvpBaseModel {

        /**
         * The model's list load takes a product id string as well as the page number, while the
         * presenter's request takes only the page number.
         */
        void loadDynamicListData(final String productId, final int pageNo);

        void loadDynamicInfoData(final String dynamicId, String sellShopId);

        void loadDynamicStickData(final String dynamicId, final String sellShopId);

        void loadDynamicRefreshData(String sellShopId);

        void loadDynamicSelcatesData(String sellShopId);

        /**
         * The first parameter is named pAddress here, while the matching presenter method names it
         * sellShopId.
         */
        void loadDynamicSellocalData(String pAddress, String latitude, String longitude);

        ArrayList<ShopDynamicListBean> getShopDynamicList();

    }

    interface View extends IMvpBaseView {

        void gotoShopDynamicPrePub(DynamicPublishBean publishBean);

        void clearPrePubPresenter();

        void initTitleBar();

        void configRecyclerView();

        void showSelect(final String[] dialogEntry);

        void notifyDataSetChanged();

        void setNoMore(boolean setNoMore);

        void setToFirst();

        void showNoNetView();

        void refreshComplete();

        void showEmptyView();

    }
}
