/*
 * Declares the view, presenter and model roles for loading the customer service list of a shop
 * identified by a string shopId. The presenter takes only the id, while the model variant also
 * takes an okhttp AbsCallback typed to the response entity.
 */
package com.soldavik.hychat.contract;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.soldavik.hychat.entity.ExclusiveCustomerServiceResponseEntity;
import com.okhttputils.callback.AbsCallback;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 快捷联系人列表
 */

public interface AutoMessageContract {
    interface IView extends IMvpBaseView {
        /**
         * 获取客服列表成功返回
         */
        void onGetQuickListSuccess(boolean success, ExclusiveCustomerServiceResponseEntity
                response, Request request, Response httpResponse);
    }

    interface IPresenter extends IMvpBasePresenter {
        //获取客服列表
        void getQuickList(String shopId);
    }

    interface IModel {
        void getQuickList(String shopId, AbsCallback<ExclusiveCustomerServiceResponseEntity>
                callback);
    }
}
