/*
 * Handles two hot shop card requests: fetching the traced hot shop list for a user id, and pushing
 * a hot shop by relation id. The fetch notifies the view only for a non-empty product list.
 * Whenever the view is still reachable, the push reports either a result or an error text from
 * every branch of the response and error callbacks.
 */
package com.soldavik.hychat.presenter;

import com.braretec.callback.JsonCallback;
import com.soldavik.bean.card.PushHotShopResponse;
import com.soldavik.bean.card.TraceHotShopCardResponse;
import com.soldavik.hychat.contract.TraceHotShopCardContract;
import com.soldavik.hychat.model.impl.TraceHotShopCardModelImpl;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class TraceHotShopCardPresenter extends MvpPresenterImpl<TraceHotShopCardContract.IView> implements TraceHotShopCardContract.IPresenter {
    TraceHotShopCardContract.IModel mModel;

    public TraceHotShopCardPresenter(TraceHotShopCardContract.IView view) {
        super(view);
        mModel = new TraceHotShopCardModelImpl();
    }

    @Override
    public void getTraceHotShop(long userId) {
        mModel.getTraceHotShop(userId, new JsonCallback<TraceHotShopCardResponse>() {
            @Override
            public void onResponse(boolean isFromCache, TraceHotShopCardResponse traceHotShopCardResponse, Request request, Response response) {
                // A null at any level of response, data or productList, or an empty list, ends
                // without an error callback. On success the whole response, plus the request and
                // response objects, is forwarded.
                if (null != mView && null != mView.get() && null != traceHotShopCardResponse
                        && null != traceHotShopCardResponse.data && null != traceHotShopCardResponse.data.productList
                        && traceHotShopCardResponse.data.productList.size() > 0) {
                    mView.get().onGetTraceHotShopSuccess(isFromCache, traceHotShopCardResponse, request, response);
                }
            }
        });
    }


    @Override
    public void pushHotShop(long relationId) {
        mModel.pushHotShop(relationId, new JsonCallback<PushHotShopResponse>() {
            @Override
            public void onResponse(boolean isFromCache, PushHotShopResponse pushHotShopResponse, Request request, Response response) {
                if (null != mView && null != mView.get()) {
                    // There are three outcomes. If pushRes is true, the response is reported as a
                    // result. If data is present but pushRes is false, the server's msg is shown.
                    // If the response or its data is missing, the fixed retry text is used.
                    if (null != pushHotShopResponse && null != pushHotShopResponse.data && pushHotShopResponse.data.pushRes) {
                        mView.get().onPushHotShopResult(pushHotShopResponse);
                    } else if (null != pushHotShopResponse && null != pushHotShopResponse.data) {
                        mView.get().onPushHotShopError(pushHotShopResponse.data.msg);
                    } else {
                        mView.get().onPushHotShopError("发送失败,请稍后再试~");
                    }
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                // Request errors use the same fixed retry text as a missing response, and this
                // override does not call the parent's onError.
                if (null != mView && null != mView.get()) {
                    mView.get().onPushHotShopError("发送失败,请稍后再试~");
                }
            }
        });
    }
}
