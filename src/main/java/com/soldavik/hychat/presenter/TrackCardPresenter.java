/*
 * Fetches a visitor trace card for a client user, city and category, and forwards the full
 * response to the view when it carries title info.
 */
package com.soldavik.hychat.presenter;

import android.text.TextUtils;

import com.braretec.callback.JsonCallback;
import com.soldavik.hychat.contract.TraceCardContract;
import com.soldavik.hychat.entity.TraceCardResponseEntity;
import com.soldavik.hychat.entity.TraceDataResponseEntity;
import com.soldavik.hychat.model.impl.TraceCardModelImpl;

import okhttp3.Request;
import okhttp3.Response;

public class TrackCardPresenter extends MvpPresenterImpl<TraceCardContract.IView>
        implements TraceCardContract.IPresenter {

    private TraceCardContract.IModel model;

    public TrackCardPresenter(TraceCardContract.IView view) {
        super(view);
        model = new TraceCardModelImpl();
    }

    @Override
    public void getVisitorCard(String clientUserId, String cityId, String cateId) {

        // All three ids are required; if any of them is null or empty, no request is made and the
        // view is never called.
        if (TextUtils.isEmpty(clientUserId) || TextUtils.isEmpty(cityId)
                || TextUtils.isEmpty(cateId)) return;

        model.getVisitorCard(clientUserId, cityId, cateId,
                new JsonCallback<TraceCardResponseEntity>() {
                    @Override
                    public void onResponse(boolean isFromCache, TraceCardResponseEntity traceCardResponseEntry, Request request, Response response) {
                        // A null response or null data bean ends without notice. Otherwise the
                        // view is notified only when the data's title info is non-null and the
                        // soft-referenced view is still alive.
                        if (traceCardResponseEntry == null) return;
                        TraceDataResponseEntity dataBean = traceCardResponseEntry.getData();
                        if (dataBean == null) return;
                        if (dataBean.getTitleInfo() != null
                                || dataBean.getTitleInfo() != null && dataBean.getInfos().size() > 0) {
                            if (null != mView && null != mView.get()) {
                                mView.get().onGetVisitorCardSuccess(isFromCache, traceCardResponseEntry, request, response);
                            }
                        }
                    }
                });
    }
}
