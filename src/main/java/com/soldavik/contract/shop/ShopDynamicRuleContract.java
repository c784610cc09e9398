/*
 * Shows the rules for shop dynamics and records whether the user agreed. The presenter loads the
 * rule list through the model by id, gets success, error and empty callbacks, and reads or saves
 * the agreement flag.
 */
package com.soldavik.contract.shop;

import com.base.IMvpBaseModel;
import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.soldavik.bean.shop.ShopDynamicRuleBean;

import java.util.ArrayList;

public interface ShopDynamicRuleContract {

    interface Presenter extends IMvpBasePresenter {

        void getShopDynamicRuleData();

        /**
         * saveAgreeDynamicRule takes no argument, so this contract can record agreement but offers
         * no way to clear it.
         */
        boolean getAgreeDynamicRule();

        void saveAgreeDynamicRule();

        void onSuccess();

        void onError(final String errorMsg);

        void onEmptyData();

    }

    interface Model extends IMvpBaseModel {

        void loadShopDynamicRuleData(String id);

        ArrayList<ShopDynamicRuleBean> getShopDynamicRuleList();

    }

    interface View extends IMvpBaseView {

        void initTitleBar();

        void configRecyclerView();

        void notifyDataSetChanged();

        void showEmptyView();

    }
}
