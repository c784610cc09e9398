/*
 * Binds PageBaseConfig to MemberListMoreContract, typing the config view and presenter for
 * per-member actions such as mute, removal and host change.
 */
package com.dortefen.lbg.meeting.api.config;

import com.dortefen.lbg.meeting.api.contract.MemberListMoreContract;

/**
 * 用户列表的详情页，主持人转让操作
 */
public interface MemberListMoreConfig extends PageBaseConfig<MemberListMoreContract.View, MemberListMoreContract.Presenter> {

    @Override
    MemberListMoreContract.View getConfigView();

    @Override
    void setPresenter(MemberListMoreContract.Presenter presenter);
}
