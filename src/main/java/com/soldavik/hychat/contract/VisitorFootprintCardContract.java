/*
 * Declares the view, presenter and model roles for the visitor footprint card, keyed by a long
 * visitor id. The model adds an AbsCallback typed to VisitorFootprintCardResponse.
 */
package com.soldavik.hychat.contract;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.soldavik.bean.footprint.VisitorFootprintCardResponse;
import com.okhttputils.callback.AbsCallback;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 访客足迹卡片
 */

public interface VisitorFootprintCardContract {
    interface IView extends IMvpBaseView {
        /**
         * 获取访客足迹卡片信息成功
         */
        void onGetVisitorCardSuccess(boolean success, VisitorFootprintCardResponse response, Request request, Response httpResponse);
    }

    interface IPresenter extends IMvpBasePresenter {
        //获取访客足迹卡片信息
        void getVisitorFootprintCard(long visitorId);
    }

    interface IModel {
        void getVisitorFootprintCard(long visitorId, AbsCallback<VisitorFootprintCardResponse> callback);
    }
}
