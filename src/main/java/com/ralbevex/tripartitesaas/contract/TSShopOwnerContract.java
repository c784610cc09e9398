/*
 * Declares the MVP contract for the shop owner home page: the presenter loads home data and hands
 * a TSHomeResponse to the view's freshShopOwner.
 */
package com.ralbevex.tripartitesaas.contract;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.ralbevex.tripartitesaas.bean.home.TSHomeResponse;

public interface TSShopOwnerContract {
    interface Presenter extends IMvpBasePresenter {
        void getShopOwnerData(); // 首页信息
    }

    interface View extends IMvpBaseView {
        void freshShopOwner(TSHomeResponse mSShopOwnerResponse);
    }

    /**
     * Result callback with separate error, failure and toast paths, so an implementer must handle
     * all four.
     */
    interface OnShopOwnerListener {
        void onShopOwnerSuccess(TSHomeResponse msHomeResponse);
        void onError(String msg);
        void onFailure(String msg);
        void showToast(String msg);
    }

}
