/*
 * Binds PageBaseConfig to MeetingJoinContract, redeclaring getConfigView and setPresenter with the
 * join page's View and Presenter types.
 */
package com.dortefen.lbg.meeting.api.config;

import com.dortefen.lbg.meeting.api.contract.MeetingJoinContract;

/**
 * 校验页configer
 */
public interface MeetingJoinConfig extends PageBaseConfig<MeetingJoinContract.View, MeetingJoinContract.Presenter> {

    @Override
    MeetingJoinContract.View getConfigView();

    @Override
    void setPresenter(MeetingJoinContract.Presenter presenter);
}
