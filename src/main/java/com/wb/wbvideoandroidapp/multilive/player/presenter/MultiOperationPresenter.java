/*
 * Adds a page-change callback to the base live presenter: setLiveOperationPresenterListener stores
 * the callback, and PlayerChange forwards a page position to it.
 */
package com.wb.wbvideoandroidapp.multilive.player.presenter;

import com.wb.wbvideoandroidapp.multilive.player.dagger.scopes.ActivityScope;
import com.dortefen.wbvideoandroidapp.baselive.bean.BaseLiveDataBean;
import com.dortefen.wbvideoandroidapp.baselive.player.BaseLiveOperationPresenter;

import javax.inject.Inject;

@ActivityScope
public class MultiOperationPresenter extends BaseLiveOperationPresenter{
    /**
     * Same object as the base callback, held as the narrower type; null until
     * setLiveOperationPresenterListener runs.
     */
    protected ILiveRequestCallback mLiveRequestCallback;
    @Inject
    public MultiOperationPresenter() {
    }

    @Override
    public void initHttpManager(BaseLiveDataBean connectionData) {
        super.initHttpManager(connectionData);
    }

    @Override
    public void setLiveOperationPresenterListener(BaseILiveRequestCallback liveRequest,onNetworkRequest networkRequest) {
        super.setLiveOperationPresenterListener(liveRequest,networkRequest);
        // The cast requires liveRequest to implement ILiveRequestCallback; any other callback type
        // throws ClassCastException here.
        mLiveRequestCallback = (ILiveRequestCallback) liveRequest;
    }

    public interface ILiveRequestCallback extends BaseILiveRequestCallback{
        void onPlayerChange(int pagePos);
    }

    /**
     * Does nothing before a listener is set; otherwise pagePos passes through unchanged, e.g.
     * PlayerChange(2) calls onPlayerChange(2).
     */
    public void PlayerChange(int pagePos){
        if(mLiveRequestCallback!=null)
            mLiveRequestCallback.onPlayerChange(pagePos);
    }

}
