/*
 * Requests a visitor footprint card for a relation id through a model and passes non-empty results
 * to the view. The constructor builds its own model. getVisitorFootprintCard skips ids of zero or
 * below. Its callback reaches the view only while the view reference still yields a view and the
 * response holds at least one data entry.
 */
package com.soldavik.hychat.presenter;

import com.braretec.callback.JsonCallback;
import com.soldavik.bean.footprint.VisitorFootprintCardResponse;
import com.soldavik.hychat.contract.VisitorFootprintCardContract;
import com.soldavik.hychat.model.impl.VisitorFootprintCardModelImpl;

import okhttp3.Request;
import okhttp3.Response;

public class VisitorFootprintCardPresenter extends MvpPresenterImpl<VisitorFootprintCardContract.IView> implements VisitorFootprintCardContract.IPresenter {

    private VisitorFootprintCardContract.IModel model;

    public VisitorFootprintCardPresenter(VisitorFootprintCardContract.IView view) {
        super(view);
        model = new VisitorFootprintCardModelImpl();
    }

    @Override
    public void getVisitorFootprintCard(long relationId) {
        // Zero and negative ids return before any request, so the view gets no callback at all.
        if (relationId <= 0)
            return;
        model.getVisitorFootprintCard(relationId, new JsonCallback<VisitorFootprintCardResponse>() {
            @Override
            public void onResponse(boolean isFromCache, VisitorFootprintCardResponse response, Request request, Response rawResponse) {
                // A null response, null data or an empty list is dropped silently, so the view
                // only ever hears about success.
                if(mView != null && mView.get() != null && response != null && response.data != null && response.data.size() > 0)
                    mView.get().onGetVisitorCardSuccess(isFromCache, response, request, rawResponse);
            }
        });
    }
}
