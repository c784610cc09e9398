/*
 * Drives a shop home page made of separate cards. The presenter has one load method for most
 * cards, plus geHintCardParams and asyncLoadShopData. The view has one fresh method per card, each
 * taking that card's data bean. OnShopListener carries results back, pairing each fresh method
 * with an onRefresh-style method of the same bean type.
 */
package com.soldavik.contract.shop;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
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

public interface ShopPageContract {

    /**
     * Each fresh method takes one card's bean, so a single card can be redrawn without reloading
     * the others.
     */
    interface View extends IMvpBaseView {
        void freshShop(HomeResponse homeResponse);

        void freshOrder(DingDanData order);

        void freshHomeTitle(HomeTitleData homeTitleData);

        void freshHomeMyShopData(HomeMyShopData homeMyShopData);

        void freshHintCard(HintCardResponse hintCardResponse);

        void freshHomeGrowthCenterData(HomeGrowthCenterData homeGrowthCenterData);

        void freshHomeComplaintManagementData(HomeComplaintManagementData homeComplaintManagementData);

        void freshHomeReserveListData(HomeReserveListData homeReserveListData);

        void freshHomeAiCustomerServiceData(HomeAiCustomerServiceData homeAiCustomerServiceData);

        void freshBusinessPlatform(BusinessPlatformResponse businessPlatformResponse);

        void freshDataDisclosureCard(DataDisclosureBean dataDisclosureBean);
    }

    interface Presenter extends IMvpBasePresenter {
        void getShopData();

        void getOrderData();

        void getHomeTitleData();

        void getHomeMyShopData();

        /**
         * geHintCardParams takes no arguments and returns nothing, so anything it prepares for
         * geHintCard has to be held by the implementation.
         */
        void geHintCardParams();

        void geHintCard();

        void getHomeGrowthCenterData();

        void getHomeComplaintManagementData();

        void getReserveListData();

        void getHomeAiCustomerServiceData();

        void getBusinessPlatform();

        void getDataDisclosure();

        /**
         * Has no matching listener or view method of its own, unlike most of the other loaders.
         */
        void asyncLoadShopData();
    }

    /**
     * Holds one method for each of the eleven View methods, with the same bean type, plus three
     * message-only methods: showToast, onError and onFailure.
     */
    interface OnShopListener {

        void showToast(String message);

        void onReFreshOrder(DingDanData dingDanData);

        void onShopSuccess(HomeResponse homeResponse);

        /**
         * onError and onFailure have the same signature, and the contract does not say how they
         * differ, so check the caller before choosing one.
         */
        void onError(String message);

        void onFailure(String message);

        void onRefreshHomeTitle(HomeTitleData homeTitleData);

        void onRefreshHomeMyShopData(HomeMyShopData homeMyShopData);

        void onRefreshHintCard(HintCardResponse hintCardResponse);

        void onRefreshHomeGrowthCenterData(HomeGrowthCenterData homeGrowthCenterData);

        void onRefreshHomeComplaintManagementData(HomeComplaintManagementData homeComplaintManagementData);

        void onRefreshHomeReserveListData(HomeReserveListData homeReserveListData);

        void onRefreshHomeAiCustomerServiceData(HomeAiCustomerServiceData homeAiCustomerServiceData);

        void onRefreshBusinessPlatform(BusinessPlatformResponse businessPlatformResponse);

        void onRefreshDataDisclosureCard(DataDisclosureBean dataDisclosureBean);
    }
}
