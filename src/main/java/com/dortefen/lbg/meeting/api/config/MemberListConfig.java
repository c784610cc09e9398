/*
 * Binds PageBaseConfig to MemberListContract; the overrides only narrow the generic return and
 * parameter types and add no new members.
 */
package com.dortefen.lbg.meeting.api.config;

import com.dortefen.lbg.meeting.api.contract.MemberListContract;

/**
 * 成员页
 */
public interface MemberListConfig extends PageBaseConfig<MemberListContract.View, MemberListContract.Presenter> {

    @Override
    MemberListContract.View getConfigView();

    @Override
    void setPresenter(MemberListContract.Presenter presenter);
}
