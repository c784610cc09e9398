/*
 * Drives the shop-owner home view: getShopOwnerData stamps the request start time and asks
 * TSShopOwnerModel to load, and the model calls back into this presenter. A success answer that
 * arrives within 500 ms of the request is held back for 500 ms and shown only if no later answer
 * has arrived; errors and failures go straight to a toast.
 */
package com.ralbevex.tripartitesaas.presenter;

import android.os.Handler;

import com.ralbevex.tripartitesaas.bean.home.TSHomeResponse;
import com.ralbevex.tripartitesaas.contract.TSShopOwnerContract;
import com.ralbevex.tripartitesaas.fragment.home.TSShopOwnerFragment;
import com.ralbevex.tripartitesaas.model.TSShopOwnerModel;

public class TSShopOwnerPresenter implements TSShopOwnerContract.Presenter, TSShopOwnerContract.OnShopOwnerListener {
    private TSShopOwnerFragment context;
    private TSShopOwnerContract.View mView;
    private TSShopOwnerModel mModel;

    private long reqRefreshShopStartTime = 0;
    // Counts answers so that a delayed answer is dropped once a later one has arrived.
    private int mAnswerSeq = 0;

    public TSShopOwnerPresenter(TSShopOwnerFragment context, TSShopOwnerContract.View view) {
        this.context = context;
        mView = view;
        mModel = new TSShopOwnerModel(context);
    }

    @Override
    public void getShopOwnerData() {
        reqRefreshShopStartTime = System.currentTimeMillis();
        mModel.loadShopOwnerData(context, this);
    }

    @Override
    public void onShopOwnerSuccess(final TSHomeResponse dataResponse) {
        long mCurrentTime = System.currentTimeMillis();
        // Example: a cache answer at 400 ms gets seq 1 and waits until 900 ms; a network answer at
        // 600 ms gets seq 2 and shows at once, so at 900 ms seq 1 no longer matches and is
        // dropped.
        final int seq = ++mAnswerSeq;
        if ((mCurrentTime-reqRefreshShopStartTime) < 500) {
            // The no-argument Handler binds to the calling thread's Looper, so this callback must
            // arrive on a thread that has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (seq == mAnswerSeq) {
                        mView.freshShopOwner(dataResponse);
                    }
                }
            }, 500);
        } else {
            mView.freshShopOwner(dataResponse);
        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onFailure(String msg) {
        mView.showToast(msg);
    }

    @Override
    public void onError(String msg) {
        mView.showToast(msg);
    }
}
