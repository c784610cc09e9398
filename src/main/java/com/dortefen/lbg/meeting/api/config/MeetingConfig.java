/*
 * Binds PageBaseConfig to the meeting contract's View and Presenter types and adds two hooks: a
 * cover view built from a Context, and a boolean report flag.
 */
package com.dortefen.lbg.meeting.api.config;

import android.content.Context;
import android.view.View;

import com.dortefen.lbg.meeting.api.contract.MeetingContract;

/**
 * 视频通话页configer
 */
public interface MeetingConfig extends PageBaseConfig<MeetingContract.View, MeetingContract.Presenter> {

    View getMeetingCoverView(Context context);

    @Override
    MeetingContract.View getConfigView();

    @Override
    void setPresenter(MeetingContract.Presenter presenter);

    boolean getMeetingReport();
}
