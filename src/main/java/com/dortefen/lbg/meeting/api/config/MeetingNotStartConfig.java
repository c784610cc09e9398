/*
 * Binds PageBaseConfig to MeetingNotStartContract, so the countdown page's config returns its View
 * and accepts its Presenter without casts.
 */
package com.dortefen.lbg.meeting.api.config;

import com.dortefen.lbg.meeting.api.contract.MeetingNotStartContract;

/**
 * 未开始页configer
 */
public interface MeetingNotStartConfig extends PageBaseConfig<MeetingNotStartContract.View, MeetingNotStartContract.Presenter> {

    @Override
    MeetingNotStartContract.View getConfigView();

    @Override
    void setPresenter(MeetingNotStartContract.Presenter presenter);
}
