/*
 * Pairs a presenter that loads shop-owner data with a view that receives one SHomeResponse. It
 * also declares a listener reporting success, failure, error and toast messages as separate
 * callbacks.
 */
package com.soldavik.saas.contract;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.soldavik.saas.bean.SHomeResponse;

public interface ShopOwnerContract {
    interface Presenter extends IMvpBasePresenter {

        void getShopOwnerData();
    }

    interface View extends IMvpBaseView {
        void freshShopOwner(SHomeResponse response);
    }


    interface OnShopOwnerListener {
        void onShopOwnerSuccess(SHomeResponse response);

        void onFailure(String msg);

        void onError(String msg);

        void showToast(String msg);
    }

}
