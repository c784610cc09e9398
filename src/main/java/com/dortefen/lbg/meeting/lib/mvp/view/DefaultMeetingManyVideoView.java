/*
 * Implements every callback of MeetingContract.View with an empty body, so each one returns at
 * once and nothing reaches the screen. The callbacks cover room info, user roles, channel joins
 * and leaves, camera and mute commands, invitation lists, signing, room closing, audio routes,
 * list and video-URL loads, reporting and loading indicators. No fields are kept, so calls may
 * come in any order, repeat, or overlap without any effect. The class is public and not final, so
 * a subclass can override only the callbacks it needs and leave the rest silent.
 */
package com.dortefen.lbg.meeting.lib.mvp.view;

import android.content.Context;

import com.dortefen.lbg.meeting.api.bean.MeetingAllAuntListBean;
import com.dortefen.lbg.meeting.api.bean.MeetingClientBean;
import com.dortefen.lbg.meeting.api.bean.MeetingClientInfoBean;
import com.dortefen.lbg.meeting.api.bean.MeetingInterviewRoomSignOrderBean;
import com.dortefen.lbg.meeting.api.bean.MeetingReasonListBean;
import com.dortefen.lbg.meeting.api.bean.MeetingRoomBean;
import com.dortefen.lbg.meeting.api.bean.MeetingUserBeanWrapper;
import com.dortefen.lbg.meeting.api.bean.MeetingUserRoleBean;
import com.dortefen.lbg.meeting.api.bean.MeetingVolumeListBean;
import com.dortefen.lbg.meeting.api.contract.MeetingContract;
import com.dortefen.lbg.meeting.lib.bean.MeetingPlayVideoBean;
import com.dortefen.lbg.meeting.lib.bean.RoomDefaultMemberListBean;

import java.util.List;
import java.util.Map;

/**
 * 面试间多人视频页view空实现
 */
public class DefaultMeetingManyVideoView implements MeetingContract.View {

    /**
     * The tick value is dropped; nothing counts or displays time here.
     */
    @Override
    public void onTicking(long ticking) {

    }

    @Override
    public void onGetRoomInfoFail(int code, String msg) {

    }

    @Override
    public void onGetRoomInfoSucc(MeetingRoomBean data) {

    }

    @Override
    public void onGetUserRoleFail(int code, String msg) {

    }

    /**
     * Gets the same three arguments as onGetUserRoleSucc; both are ignored, so role failure and
     * success look the same to callers of this view.
     */
    @Override
    public void onGetUserRoleFaile(String apiMsg, MeetingUserRoleBean data, MeetingClientInfoBean meetingClientInfoBean) {

    }

    @Override
    public void onGetUserRoleSucc(String apiMsg, MeetingUserRoleBean data, MeetingClientInfoBean meetingClientInfoBean) {

    }

    @Override
    public void onInfoRoomLock(String message) {

    }

    /**
     * The message and the id list are not read, so a forced leave has no visible effect through
     * this view.
     */
    @Override
    public void onCoerciveLeaveRoom(String message, List<String> listSecret) {

    }

    @Override
    public void leaveRoom(String msg, String roomId) {

    }

    @Override
    public void onNetError() {

    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid) {

    }

    @Override
    public void onJoinChannelReconnecting() {

    }

    @Override
    public void onJoinChannelFailed(int code, String report) {

    }

    @Override
    public void onRemoteUserLeaveChannel(String uid, int reason) {

    }

    @Override
    public void onRequestCameraCallback(MeetingClientBean bean, String apiMsg, List<String> peerUserIdList) {

    }

    @Override
    public void onCommandCamera(MeetingClientBean bean, List<String> peerUserIdList) {

    }

    @Override
    public void onRequestMuteCallback(MeetingClientBean bean, String apiMsg, List<String> peerUserIdList) {

    }

    @Override
    public void onCommandMute(MeetingClientBean bean, String apiMsg, List<String> peerUserIdList) {

    }

    @Override
    public void onBannedByServer() {

    }

    @Override
    public void onSetLocalVideo() {

    }

    @Override
    public void onRemoteUserJoinChannel(String uid) {

    }

    @Override
    public void onSetRemoteVideo(MeetingUserBeanWrapper remoteUserBean) {

    }

    @Override
    public void onHostChange(MeetingClientBean bean) {

    }

    @Override
    public void onRemoteUserCameraInfo(MeetingClientBean bean, String deviceid) {

    }

    @Override
    public void onRemoteUserMicInfo(MeetingClientBean bean, String deviceid) {

    }

    @Override
    public void onReceiveInventeAuntList(List<String> listID, List<String> listDeviceid) {

    }

    @Override
    public void onFinishInventeAuntList(Map<String, Object> params, List<String> deviceIdList) {

    }

    @Override
    public void sendInventeAuntListSuccess(List<MeetingUserBeanWrapper> users) {

    }

    @Override
    public void onGetClientInfoFail(int code, String msg) {

    }

    @Override
    public void onGetClientInfoSucc(String deviceid, MeetingClientInfoBean data) {

    }

    @Override
    public void signToolFail(int code, String msg) {

    }

    @Override
    public void signToolSuccess(Context mContext, MeetingInterviewRoomSignOrderBean data) {

    }

    /**
     * The isCloseRoom flag is not checked, so an open room and a close request are handled alike,
     * by doing nothing.
     */
    @Override
    public void roomIsOpening(Context mContext, String msg, boolean isCloseRoom) {

    }

    @Override
    public void onCloseRoomFail(int code, String msg) {

    }

    @Override
    public void getRoomDefaultMemberListSuccess(RoomDefaultMemberListBean data) {

    }

    @Override
    public void getRoomDefaultMemberListFailure(int code, String msg) {

    }

    @Override
    public void onCloseRoomSucc() {

    }

    @Override
    public void onReconnectingFail() {

    }

    /**
     * Neither the device list nor the active index is read, so an out-of-range index cannot fail
     * here.
     */
    @Override
    public void onAudioRouteChanged(List<MeetingVolumeListBean> info, int mActiveDeviceIndex) {

    }

    @Override
    public void toggleMicroFail(int code, String msg) {

    }

    @Override
    public void toggleMicroSucc() {

    }

    @Override
    public void toggleCameraFail(int code, String msg) {

    }

    @Override
    public void toggleCameraSucc() {

    }

    @Override
    public void getAllAuntListFail(int code, String msg) {

    }

    @Override
    public void getAllAuntListSuccess(MeetingAllAuntListBean data) {

    }

    @Override
    public void getReasonListFail(int code, String msg) {

    }

    @Override
    public void getAuntListByIdFail(int code, String msg) {

    }

    @Override
    public void getAuntListByIdSuccess(MeetingAllAuntListBean data) {

    }

    @Override
    public void getRoomVideoUrlFailure(int code, String msg) {

    }

    @Override
    public void getRoomVideoUrlSuccess(MeetingPlayVideoBean data) {

    }

    @Override
    public void getReasonListSuccess(MeetingReasonListBean data, MeetingAllAuntListBean.Aunt aunt) {

    }

    /**
     * Event id and parameter map are discarded; nothing is recorded or sent.
     */
    @Override
    public void WMDAPointParams(long event, Map<String, String> params) {
    }

    @Override
    public void reportClick(Context mContext, String msg, String deviceid) {

    }

    /**
     * No indicator is shown, so showLoading and dismissLoading need not be paired or ordered.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }
}
