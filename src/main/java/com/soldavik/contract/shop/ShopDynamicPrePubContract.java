/*
 * Fetches the data needed before publishing a shop dynamic. The presenter starts the load and
 * receives its success, error, toast, extra and limit callbacks, and the model loads by two string
 * arguments. The view only shows the response, and clear resets the presenter.
 */
package com.soldavik.contract.shop;

import com.base.IMvpBaseModel;
import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.soldavik.bean.DynamicPublishResponse;

public interface ShopDynamicPrePubContract {

    interface Presenter extends IMvpBasePresenter {

        void getShopDynamicPrePubData();

        void onPrePubDataSuccess(final DynamicPublishResponse noticePrePubResponse);

        void onPrePubDataError(final String errorMsg);

        void callBackToast(final String toast);

        void callBackExtra(final DynamicPublishResponse extra);

        void onJudgePrePubLimit(final String errorMsg);

        void clear();
    }

    interface Model extends IMvpBaseModel {

        /**
         * These two strings are not parameters of getShopDynamicPrePubData, so the presenter must
         * supply them itself.
         */
        void loadPrePubData(String smsNo, String distributor);
    }

    interface View extends IMvpBaseView {

        void showShopDynamicPrePubData(final DynamicPublishResponse noticePrePubResponse);

    }
}
