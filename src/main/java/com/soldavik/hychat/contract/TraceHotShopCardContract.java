/*
 * Declares the view, presenter and model roles for the hot shop card. It fetches card info by a
 * long user id and pushes a shop by a long shop id. A fetch reports a success flag with the raw
 * okhttp Request and Response. A push reports through separate result and error callbacks.
 */
package com.soldavik.hychat.contract;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.soldavik.bean.card.PushHotShopResponse;
import com.soldavik.bean.card.TraceHotShopCardResponse;
import com.okhttputils.callback.AbsCallback;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 热门商家卡片
 */

public interface TraceHotShopCardContract {
    interface IView extends IMvpBaseView {
        /**
         * 获取热门商家卡片信息成功
         */
        void onGetTraceHotShopSuccess(boolean success, TraceHotShopCardResponse response, Request request, Response httpResponse);

        /**
         * 推送
         */
        void onPushHotShopResult(PushHotShopResponse response);

        /**
         * 推送失败
         */
        void onPushHotShopError(String message);
    }

    interface IPresenter extends IMvpBasePresenter {
        //获取热门商家卡片信息
        void getTraceHotShop(long userId);

        //推送
        void pushHotShop(long shopId);
    }

    interface IModel {
        /**
         * Both model methods take AbsCallbacks typed to their own response classes.
         */
        void getTraceHotShop(long userId, AbsCallback<TraceHotShopCardResponse> callback);

        //推送
        void pushHotShop(long shopId, AbsCallback<PushHotShopResponse> callback);
    }
}
