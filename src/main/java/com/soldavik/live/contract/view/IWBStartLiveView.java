/*
 * Callbacks through which the start-live presenter reports the outcome of starting a live
 * broadcast.
 */
package com.soldavik.live.contract.view;

import com.soldavik.live.bean.StartLiveResult;

public interface IWBStartLiveView {

    void onGetMeaasgeSuccess(StartLiveResult startLiveResult);

    void onGetMeaasgeFail(String message);
}
