/*
 * Model for the member list screen with two room-wide actions, muting everyone and locking the
 * room, each delivering its bean through an ICallback.
 */
package com.dortefen.lbg.meeting.lib.mvp.contract;

import com.dortefen.lbg.meeting.api.bean.MeetingAllMuteBean;
import com.dortefen.lbg.meeting.api.bean.MeetingLockRoomBean;
import com.dortefen.lbg.meeting.api.listener.ICallback;
import com.dortefen.lbg.base.IModel;

public class MemberListContract extends com.dortefen.lbg.meeting.api.contract.MemberListContract {
    public interface Model extends IModel {

        void allMute(ICallback<MeetingAllMuteBean> callback);

        void lockRoom(int operationRoom, ICallback<MeetingLockRoomBean> callback);
    }
}
