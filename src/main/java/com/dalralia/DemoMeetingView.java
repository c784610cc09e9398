/*
 * Receives the meeting presenter's callbacks for loading, room, channel, camera, microphone,
 * member-list and sign events, and nearly all of them are left empty, so those events change
 * nothing on screen. Three callbacks do act: signToolSuccess opens a URL or shows a toast
 * depending on the sign result, getAllAuntListFail shows the failure message as a toast, and
 * WMDAPointParams forwards tracking events to the analytics helper and logs them. No state is kept
 * between calls, so the callbacks may arrive in any order.
 */
package com.dalralia;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.utils.maidian.WMDAUtils;
import com.dortefen.huangye.hrouter.HRouter;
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
import com.dortefen.lbg.meeting.lib.utils.ToastUtil;
import com.dortefen.wmda.analysis.DataAnalysisApi;

import java.util.List;
import java.util.Map;

public class DemoMeetingView implements MeetingContract.View {

    /**
     * Empty, so presenter requests to show or dismiss loading have no visible effect here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void reportClick(Context ctx, String action, String extra) {

    }

    /**
     * Forced-leave and room-lock notices are ignored, and the reason text and room ids are neither
     * shown nor stored.
     */
    @Override
    public void onCoerciveLeaveRoom(String reason, List<String> roomIds) {

    }

    @Override
    public void onInfoRoomLock(String reason) {

    }

    /**
     * Tick updates are discarded, so no elapsed-time display is kept here.
     */
    @Override
    public void onTicking(long totArial) {
    }

    @Override
    public void onCloseRoomFail(int code, String msg) {
    }

    @Override
    public void roomIsOpening(Context context, String roomId, boolean isOpen) {
    }

    @Override
    public void onCloseRoomSucc() {
    }

    @Override
    public void onSetLocalVideo() {
    }

    @Override
    public void onRequestMuteCallback(MeetingClientBean clientInfo, String mute, List<String> receiverList ) {

    }

    @Override
    public void onRequestCameraCallback(MeetingClientBean clientInfo, String camera, List<String> receiverList) {

    }

    @Override
    public void onCommandCamera(MeetingClientBean clientInfo, List<String> receiverList) {

    }

    @Override
    public void onCommandMute(MeetingClientBean clientInfo, String mute, List<String> receiverList) {

    }

    @Override
    public void onReceiveInventeAuntList(List<String> ids, List<String> names) {

    }

    @Override
    public void sendInventeAuntListSuccess(List<MeetingUserBeanWrapper> list) {
    }

    @Override
    public void onSetRemoteVideo(MeetingUserBeanWrapper item) {
    }

    @Override
    public void onRemoteUserLeaveChannel(String uid, int reason) {
    }

    @Override
    public void onRemoteUserMicInfo(MeetingClientBean clientInfo, String state) {
    }

    @Override
    public void onRemoteUserCameraInfo(MeetingClientBean clientInfo, String state) {
    }

    @Override
    public void onBannedByServer() {
    }

    @Override
    public void onReconnectingFail() {
    }

    @Override
    public void onNetError() {
    }

    @Override
    public void toggleCameraSucc() {

    }

    @Override
    public void toggleCameraFail(int code, String msg) {

    }

    @Override
    public void toggleMicroSucc() {

    }

    @Override
    public void toggleMicroFail(int code, String msg) {

    }

    /**
     * Acts only when the response carries data. A true pass flag with a non-empty url opens that
     * url through HRouter, and a null or false pass flag shows a toast. A null data object does
     * nothing.
     */
    @Override
    public void signToolSuccess(Context context, MeetingInterviewRoomSignOrderBean meetingBaseBean) {
        MeetingInterviewRoomSignOrderBean.DataDTO data = meetingBaseBean.getData();
        if (data !=null){
            Boolean pass = data.getPass();
            String url = data.getUrl();
            // Checking for null first keeps the unboxing of the Boolean from throwing, and a null
            // pass takes the else branch just as false does.
            if (pass!=null && pass ){
                // When pass is true but the url is empty or null, nothing happens and no toast is
                // shown; for example, pass=true with url="" leaves the screen unchanged.
                if(!TextUtils.isEmpty(url)){
                    HRouter.Companion.getINSTANCE().transfer(context, Uri.parse(url),  null, 0,null ,null);
                }
            }else {
                // The toast text says the order can only be signed once the interview has been
                // passed.
                ToastUtil.showToast("面试通过才能签单");
            }
        }
    }

    /**
     * Sign failures are not reported to the user, unlike the all-aunt list failure below.
     */
    @Override
    public void signToolFail(int code, String msg) {

    }


    /**
     * The failure code is dropped, and only the message text is shown to the user.
     */
    @Override
    public void getAllAuntListFail(int code, String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void getAllAuntListSuccess(MeetingAllAuntListBean meetingBaseBean) {

    }

    @Override
    public void getReasonListFail(int code, String msg) {

    }

    @Override
    public void getReasonListSuccess(MeetingReasonListBean baseDataBean, MeetingAllAuntListBean.Aunt aunt) {

    }

    @Override
    public void getAuntListByIdFail(int code, String msg) {

    }

    @Override
    public void getAuntListByIdSuccess(MeetingAllAuntListBean meetingBaseBean) {

    }

    @Override
    public void getRoomDefaultMemberListFailure(int code, String msg) {

    }

    @Override
    public void getRoomDefaultMemberListSuccess(RoomDefaultMemberListBean meetingBaseBean) {

    }

    @Override
    public void leaveRoom(String code, String msg) {

    }

    @Override
    public void getRoomVideoUrlFailure(int code, String msg) {

    }

    @Override
    public void getRoomVideoUrlSuccess(MeetingPlayVideoBean signedUrlBean) {

    }

    /**
     * Invitation-finish results are ignored, and neither the interview map nor the list is read.
     */
    @Override
    public void onFinishInventeAuntList(Map<String,Object> interviewMap,List<String> list) {

    }

    @Override
    public void onGetRoomInfoFail(int code, String msg) {

    }

    @Override
    public void onGetRoomInfoSucc(MeetingRoomBean data) {
    }

    @Override
    public void onGetClientInfoFail(int code, String msg) {
    }

    @Override
    public void onGetClientInfoSucc(String uid, MeetingClientInfoBean data) {
    }

    @Override
    public void onGetUserRoleFail(int code, String msg) {
    }

    @Override
    public void onGetUserRoleSucc(String roomId, MeetingUserRoleBean data, MeetingClientInfoBean clientInfoBean) {
    }

    /**
     * Like onGetUserRoleSucc above, the onGetUserRoleFaile callback is left empty.
     */
    @Override
    public void onGetUserRoleFaile(String roomId, MeetingUserRoleBean data, MeetingClientInfoBean clientInfoBean) {

    }

    @Override
    public void onJoinChannelFailed(int code, String msg) {

    }


    @Override
    public void onJoinChannelReconnecting() {

    }

    /**
     * Join success and the reconnect value are ignored, so channel state is not tracked here.
     */
    @Override
    public void onJoinChannelSuccess(String uid, int reconnect) {
    }

    @Override
    public void onAudioRouteChanged(List<MeetingVolumeListBean> remoteAudioStats, int routing) {

    }

    @Override
    public void onHostChange(MeetingClientBean uid) {
    }

    /**
     * Uses the analytics API's application context rather than an activity, so the caller never
     * has to pass a Context in.
     */
    @Override
    public void WMDAPointParams(long eventId, Map<String, String> params) {
        WMDAUtils.meetingPoints(eventId, DataAnalysisApi.getApplicationContext(), params);
        // Serializes params with fastjson for the log line, so each tracked event also appears in
        // logcat at error level with its id and params.
        Log.e("WMDAPointParams--","eventId:"+eventId+"params:"+ JSON.toJSONString(params));
    }

    /**
     * Remote joins are ignored here, and the view keeps no member list to update.
     */
    @Override
    public void onRemoteUserJoinChannel(String uid) {
    }

}
