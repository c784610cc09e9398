/*
 * Presents the data-analysis page. It forwards three requests to RATModel and passes the results
 * to the view. Failures and errors are shown as toasts. An analysis answer that arrives within 500
 * ms of its request is held back by 500 ms. A newer answer arriving in that gap replaces the held
 * one.
 */
package com.soldavik.saas.presenter;

import android.os.Handler;

import com.soldavik.saas.bean.AdCppBean;
import com.soldavik.saas.bean.RATHomeResponse;
import com.soldavik.saas.bean.TimePeriodsBean;
import com.soldavik.saas.contract.RATContract;
import com.soldavik.saas.fragment.home.RATFragment;
import com.soldavik.saas.model.RATModel;

/**
 * 数据分析页面Presenter
 */
public class RATPresenter implements RATContract.Presenter, RATContract.OnRATListener {
    private RATModel mModel;
    private RATContract.View mView;
    private RATFragment context;
    /**
     * Set when an analysis request starts and read when its answer arrives. The time-period and ad
     * requests leave it unchanged.
     */
    private long reqRefreshShopStartTime = 0;
    // Counts answers so that a delayed answer is dropped once a later one has arrived.
    private int mAnswerSeq = 0;


    public RATPresenter(RATFragment context, RATContract.View view) {
        this.context = context;
        this.mView = view;
        this.mModel = new RATModel(context);
    }

    @Override
    public void getRATData(String timeType) {

        reqRefreshShopStartTime = System.currentTimeMillis();

        mModel.loadRATData(context, this,timeType);
    }

    @Override
    public void getAdCppData() {

        mModel.getAdCppData(context, this);
    }

    @Override
    public void getTimePeriods() {
        mModel.getTimePeriods(context, this);
    }

    @Override
    public void onRATSuccess(final RATHomeResponse dataResponse) {
        final int seq = ++mAnswerSeq;
        // For example, a request at t=0 and a cache answer at t=100 give seq 1, which is posted
        // for t=600. A network answer at t=300 gives seq 2, posted for t=800. At t=600 the seq no
        // longer matches, so only the second answer is shown.
        if(System.currentTimeMillis() - reqRefreshShopStartTime < 500) {
            // A Handler made without arguments posts to the calling thread's looper, so this
            // callback must run on a thread that has one, such as the main thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (seq == mAnswerSeq) {
                        mView.freshRAT(dataResponse);
                    }
                }
            }, 500);
        } else {
            mView.freshRAT(dataResponse);
        }
    }

    @Override
    public void onAdCppSuccess(AdCppBean data) {
        mView.freshAdCpp(data);
    }

    @Override
    public void onTimePeriodsSuccess(TimePeriodsBean data) {
        mView.freshTimePeriods(data);
    }

    @Override
    public void onFailure(String msg) {
        mView.showToast(msg);
    }

    @Override
    public void onError(String msg) {
        mView.showToast(msg);
    }

    @Override
    public void showToast(String msg) {

    }
}
