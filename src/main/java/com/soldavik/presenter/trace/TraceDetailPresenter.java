/*
 * Presenter that passes trace detail requests to TraceDetailModel and relays its callbacks to the
 * view. getTraceDetailData starts the load. The model answers through onSuccess, which refreshes
 * the view, or through onError, which shows the message as a toast.
 */
package com.soldavik.presenter.trace;

import android.app.Activity;

import com.soldavik.bean.TraceDetail;
import com.soldavik.contract.trace.TraceDetailContract;
import com.soldavik.model.trace.TraceDetailModel;

public class TraceDetailPresenter implements TraceDetailContract.Presenter {
    private TraceDetailContract.View mView;
    private TraceDetailModel mModel;

    public TraceDetailPresenter(TraceDetailContract.View view, Activity instance) {
        this.mView = view;
        // The model gets this presenter as its callback target, so its results come back through
        // onSuccess and onError.
        mModel = new TraceDetailModel(instance, this);
    }

    @Override
    public void onSuccess(TraceDetail traceDetail) {
        mView.refreshView(traceDetail);
    }

    @Override
    public void onError(String des) {
        mView.showToast(des);
    }

    @Override
    public void getTraceDetailData(String traceId, String cityId, String cateId) {
        mModel.loadTraceDetailData(traceId, cityId, cateId);
    }
}
