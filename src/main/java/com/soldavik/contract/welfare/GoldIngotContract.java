/*
 * Declares the MVP contract for gold ingots. The presenter exposes two actions, loading the list
 * and getGoldIngot for one product id. The model performs each action with an AbsCallback typed to
 * the matching response. The view has a success and a failure method for each action, with
 * failures carrying a message string.
 */
package com.soldavik.contract.welfare;

import com.base.IMvpBasePresenter;
import com.soldavik.bean.welfare.GetGoldIngotResponse;
import com.soldavik.bean.welfare.GoldIngotListResponse;
import com.okhttputils.callback.AbsCallback;

public interface GoldIngotContract {

    interface IView {
        void onGetGoldIngotListSuccess(GoldIngotListResponse response);

        void onGetGoldIngotListFailed(String msg);

        void onGetGoldIngotSuccess(GetGoldIngotResponse response);

        void onGetGoldIngotFailed(String msg);

    }

    interface IPresenter extends IMvpBasePresenter {
        void getGoldIngotList();

        void getGoldIngot(String productId);
    }

    interface IModel {
        void getGoldIngotList(AbsCallback<GoldIngotListResponse> callback);

        void getGoldIngot(String productId, AbsCallback<GetGoldIngotResponse> callback);
    }
}
