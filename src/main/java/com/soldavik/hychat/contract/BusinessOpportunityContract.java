/*
 * Declares the view, presenter and model roles for fetching business opportunity info for a user
 * identified by a string id. The model variant adds an AbsCallback typed to
 * BusinessOpportunityResponse.
 */
package com.soldavik.hychat.contract;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.soldavik.bean.footprint.BusinessOpportunityResponse;
import com.okhttputils.callback.AbsCallback;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 商机卡片
 */

public interface BusinessOpportunityContract {
    interface IView extends IMvpBaseView {
        /**
         * 获取商机信息成功
         */
        void onBusinessOpportunitySuccess(boolean success, BusinessOpportunityResponse
                response, Request request, Response httpResponse);
    }

    interface IPresenter extends IMvpBasePresenter {
        //获取商机信息
        void getBusinessOpportunity(String userId);
    }

    interface IModel {
        void getBusinessOpportunity(String userId, AbsCallback<BusinessOpportunityResponse> callback);
    }
}
