/*
 * Presents the shop-owner home page. It starts a load through ShopOwnerModel with itself as the
 * listener and records when the load began. It then shows each SHomeResponse the model delivers,
 * which can be a cache answer followed by a network answer. Answers that arrive within 500 ms are
 * delayed, and a held answer is dropped if a newer one arrives first.
 */
package com.soldavik.saas.presenter;

import android.os.Handler;

import com.soldavik.saas.bean.SHomeResponse;
import com.soldavik.saas.contract.ShopOwnerContract;
import com.soldavik.saas.fragment.home.ShopOwnerFragment;
import com.soldavik.saas.model.ShopOwnerModel;

/**
 * 店长首页Presenter
 */
public class ShopOwnerPresenter implements ShopOwnerContract.Presenter, ShopOwnerContract.OnShopOwnerListener {

    private ShopOwnerModel mModel;
    private ShopOwnerContract.View mView;
    private ShopOwnerFragment context;
    private long reqRefreshShopStartTime = 0;
    // Counts answers so that a delayed answer is dropped once a later one has arrived.
    private int mAnswerSeq = 0;

    public ShopOwnerPresenter(ShopOwnerFragment context, ShopOwnerContract.View view) {
        this.context = context;
        this.mView = view;
        this.mModel = new ShopOwnerModel(context);
    }

    @Override
    public void getShopOwnerData() {

        // Reset on each load, so the 500 ms window below is measured from the most recent request.
        reqRefreshShopStartTime = System.currentTimeMillis();

        mModel.loadShopOwnerData(context, this);
    }

    @Override
    public void onShopOwnerSuccess(final SHomeResponse dataResponse) {
        final int seq = ++mAnswerSeq;

        // The delay is 500 ms after the answer arrives, not after the request. A request at t=0
        // answered at t=200 is shown at t=700. An answer at t=800 is shown immediately, which also
        // makes any still-pending delayed run stale.
        if(System.currentTimeMillis() - reqRefreshShopStartTime < 500) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The check compares against the counter at run time, so only the most recent
                    // answer reaches freshShopOwner.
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
