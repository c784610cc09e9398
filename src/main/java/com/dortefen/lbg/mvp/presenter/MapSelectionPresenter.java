/*
 * Presenter typed with the meeting contracts. Its lifecycle hooks do nothing, createModel returns
 * null, and getMapCoreSdkConfig returns null.
 */
package com.dortefen.lbg.mvp.presenter;

import com.dortefen.lbg.base.BasePresenter;
import com.dortefen.lbg.base.MapCoreSDKConfig;
import com.dortefen.lbg.mvp.contract.MeetingContract;
import com.dortefen.lbg.mvp.contract.MeetingManyVideoContract;

public class MapSelectionPresenter extends BasePresenter<MeetingContract.View, MeetingManyVideoContract.Model> implements MeetingContract.Presenter {

    @Override
    public MapCoreSDKConfig getMapCoreSdkConfig() {
        return null;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    protected MeetingManyVideoContract.Model createModel() {
        return null;
    }

}
