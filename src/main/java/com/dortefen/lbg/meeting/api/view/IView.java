/*
 * View contract for showing and hiding a loading indicator and for reporting network failure.
 */
package com.dortefen.lbg.meeting.api.view;

public interface IView {

    void showLoading();

    void dismissLoading();

    /**
     * 网络不可用
     */
    void onNetError();

}
