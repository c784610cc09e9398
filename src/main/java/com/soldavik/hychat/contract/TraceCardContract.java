/*
 * Declares the view, presenter and model roles for the visitor footprint card, queried by three
 * string ids. The model adds an AbsCallback typed to TraceCardResponseEntity.
 */
package com.soldavik.hychat.contract;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.soldavik.hychat.entity.TraceCardResponseEntity;
import com.okhttputils.callback.AbsCallback;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 访客足迹卡片
 */

public interface TraceCardContract {
    interface IView extends IMvpBaseView {
        /**
         * 获取访客足迹卡片信息成功
         */
        void onGetVisitorCardSuccess(boolean success, TraceCardResponseEntity response, Request request, Response httpResponse);
    }

    interface IPresenter extends IMvpBasePresenter {
        //获取访客足迹卡片信息
        void getVisitorCard(String chinaTelecomId, String shopId, String visitorId);
    }

    interface IModel {
        void getVisitorCard(String chinaTelecomId, String shopId, String visitorId, AbsCallback<TraceCardResponseEntity> callback);
    }
}
