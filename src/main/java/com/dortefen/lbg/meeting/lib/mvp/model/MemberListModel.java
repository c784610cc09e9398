/*
 * Sends two host actions for the current room: locking it with a given lock type and muting all
 * members. Both read the room id and host code from the shared MeetingManager room bean at call
 * time, so that bean must already be set before either method runs. A delivered response with code
 * 0 becomes onSuccess; any other code, or a transport failure, becomes onFail.
 */
package com.dortefen.lbg.meeting.lib.mvp.model;

import com.dortefen.lbg.base.BaseModel;
import com.dortefen.lbg.meeting.api.bean.MeetingAllMuteBean;
import com.dortefen.lbg.meeting.api.bean.MeetingLockRoomBean;
import com.dortefen.lbg.meeting.api.listener.ICallback;
import com.dortefen.lbg.meeting.lib.mvp.contract.MemberListContract;
import com.dortefen.lbg.meeting.lib.network.BaseRequestAsyncService;
import com.dortefen.lbg.meeting.lib.request.ManyVideoAllMuteRequest;
import com.dortefen.lbg.meeting.lib.request.ManyVideoLockRoomRequest;
import com.dortefen.lbg.meeting.lib.utils.MeetingManager;

public class MemberListModel extends BaseModel implements MemberListContract.Model {
    @Override
    public void lockRoom(int lockType, final ICallback<MeetingLockRoomBean> callback) {
        // The room bean is read afresh on each call, so the request targets whatever room the
        // manager holds at that moment.
        String roomId = MeetingManager.getInstance().getRoomBean().getRoomId();
        String hostCode = MeetingManager.getInstance().getRoomBean().getHostCode();
        // lockType is forwarded unchanged; its allowed values are not checked here.
        ManyVideoLockRoomRequest lockTheRoomRequest = new ManyVideoLockRoomRequest(roomId, hostCode, lockType);
        lockTheRoomRequest.postData(new BaseRequestAsyncService.RequestResponse<MeetingLockRoomBean>() {
            @Override
            public void onSuccess(int code, String message, MeetingLockRoomBean meetingLockRoomBean) {
                if (null != callback) {
                    // A nonzero code, for example 5, becomes onFail(5, message) and the returned
                    // bean is dropped.
                    if (code != 0) {
                        callback.onFail(code, message);
                    } else {
                        callback.onSuccess(meetingLockRoomBean);
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (null != callback) {
                    callback.onFail(code, message);
                }
            }
        });
    }

    @Override
    public void allMute(final ICallback<MeetingAllMuteBean> callback) {
        String roomId = MeetingManager.getInstance().getRoomBean().getRoomId();
        String hostCode = MeetingManager.getInstance().getRoomBean().getHostCode();
        ManyVideoAllMuteRequest allMuteRequest = new ManyVideoAllMuteRequest(roomId, hostCode);
        allMuteRequest.postData(new BaseRequestAsyncService.RequestResponse<MeetingAllMuteBean>() {
            @Override
            public void onSuccess(int code, String message, MeetingAllMuteBean meetingAllMuteBean) {
                if (null != callback) {
                    if (code != 0) {
                        // Same rule as lockRoom: only code 0 reaches onSuccess.
                        callback.onFail(code, message);
                    } else {
                        callback.onSuccess(meetingAllMuteBean);
                    }

                }
            }

            @Override
            public void onFail(int code, String message) {
                if (null != callback) {
                    callback.onFail(code, message);
                }
            }
        });
    }
}
