/*
 * Declares the view, presenter and model roles for loading a user's intended products and purchase
 * requests by a string user id. The model callback is typed to UserDemandResult, while the view
 * receives only the inner UserDemandData. The view has no failure callback.
 */
package com.soldavik.hychat.contract;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.soldavik.hychat.entity.userdemand.UserDemandData;
import com.soldavik.hychat.entity.userdemand.UserDemandResult;
import com.okhttputils.callback.AbsCallback;

/**
 * 获取意向商品,求购信息
 */

public interface UserDemandInfoContract {
    public interface IView extends IMvpBaseView {
        void onGetUserDemandInfoSuccess(UserDemandData data);
    }

    public interface IPresenter extends IMvpBasePresenter {
        void getUserDemandInfo(String userId);
    }

    public interface IModel {
        void getUserDemandInfo(String userId, AbsCallback<UserDemandResult> callback);
    }
}
