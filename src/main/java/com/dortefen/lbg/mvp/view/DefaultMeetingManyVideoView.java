/*
 * View whose network-error, show-loading and dismiss-loading notifications are all accepted and
 * ignored.
 */
package com.dortefen.lbg.mvp.view;

import com.dortefen.lbg.mvp.contract.MeetingContract;

public class DefaultMeetingManyVideoView implements MeetingContract.View {
    @Override
    public void onNetError() {

    }
    @Override
    public void showLoading() {

    }
    @Override
    public void dismissLoading() {

    }
}
