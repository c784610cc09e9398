/*
 * Defines the meeting page's MVP contract. The Presenter extends IConfig and issues room, channel,
 * media, invitation and signing requests. The View extends IView and receives their results along
 * with remote room events. Many results come as a success and failure pair, where the failure
 * carries a code and a message. SampleView overrides the View methods with empty bodies, and
 * MeetingConfig types its getConfigView and setPresenter with these two interfaces.
 */
package com.dortefen.lbg.meeting.api.contract;

import android.content.Context;

import com.dortefen.lbg.meeting.api.bean.MeetingAllAuntListBean;
import com.dortefen.lbg.meeting.api.bean.MeetingClientBean;
import com.dortefen.lbg.meeting.api.bean.MeetingClientInfoBean;
import com.dortefen.lbg.meeting.api.bean.MeetingInterviewRoomSignOrderBean;
import com.dortefen.lbg.meeting.api.bean.MeetingReasonListBean;
import com.dortefen.lbg.meeting.api.bean.MeetingRoomBean;
import com.dortefen.lbg.meeting.api.bean.MeetingUserBean;
import com.dortefen.lbg.meeting.api.bean.MeetingUserBeanWrapper;
import com.dortefen.lbg.meeting.api.bean.MeetingUserRoleBean;
import com.dortefen.lbg.meeting.api.bean.MeetingVolumeListBean;
import com.dortefen.lbg.meeting.api.listener.ICallback;
import com.dortefen.lbg.meeting.api.view.IConfig;
import com.dortefen.lbg.meeting.api.view.IView;
import com.dortefen.lbg.meeting.lib.bean.MeetingPlayVideoBean;
import com.dortefen.lbg.meeting.lib.bean.RoomDefaultMemberListBean;

import java.util.List;
import java.util.Map;

/**
 * Holder only: it has no fields or methods of its own, just the nested View, SampleView and
 * Presenter types.
 */
public class MeetingContract {
    public interface View extends IView {
        /**
         * Takes the error code as a String, as onCoerciveLeaveRoom does, while the other failure
         * callbacks that carry a code take an int.
         */
        void leaveRoom(String errorCode, String errorMsg);

        void onCloseRoomSucc();

        void onCloseRoomFail(int errorCode, String errorMsg);

        /**
         * Gets a list of error strings rather than a single message, the same shape as the
         * errorList of onFinishInventeAuntList.
         */
        void onCoerciveLeaveRoom(String errorCode, List<String> errorList);

        void onBannedByServer();

        /**
         * The uid here is an int, but onRemoteUserJoinChannel and onRemoteUserLeaveChannel pass
         * uid as a String, so comparing these ids needs a conversion.
         */
        void onJoinChannelSuccess(String channel, int uid);

        void onRemoteUserJoinChannel(String uid);

        void onRemoteUserLeaveChannel(String uid, int reason);

        //接通对方，更换流
        void onSetRemoteVideo(MeetingUserBeanWrapper bean);

        void onSetLocalVideo();

        /**
         * The volume list and the int routing value arrive in one call, so a handler can refresh
         * both from a single event; the Presenter's setAudioRoute takes a boolean instead.
         */
        void onAudioRouteChanged(List<MeetingVolumeListBean> volumeList, int routing);

        /**
         * Timer callback paired with the Presenter's startTimerCount and stopTimerCount; both use
         * a long named time, and this signature fixes no unit for it.
         */
        void onTicking(long time);

        //本地摄像头操作结果 成功/失败
        void toggleCameraSucc();

        /**
         * Failure side of toggleCamera(boolean on); toggleCameraSucc takes no argument, so the
         * page must remember which state it asked for to know what succeeded.
         */
        void toggleCameraFail(int code, String message);

        //本地话筒操作结果 成功/失败
        void toggleMicroSucc();

        /**
         * Failure side of toggleMicro(boolean enable); as with the camera pair, the success
         * callback reports no state, only that the call worked.
         */
        void toggleMicroFail(int code, String message);

        //更换主持人
        void onHostChange(MeetingClientBean clientBean);

        // 更新内容
        void onGetRoomInfoSucc(MeetingRoomBean roomBean);

        /**
         * Result of getRoomInfo(roomId, needSwitchRoleToHost); on the Presenter side that flag is
         * a String, not a boolean.
         */
        void onGetRoomInfoFail(int code, String message);

        /**
         * Failure for getClientInfo; its success callback, onGetClientInfoSucc, is declared
         * further down and also receives the roomId.
         */
        void onGetClientInfoFail(int code, String message);

        /**
         * Success for the Presenter's getVideoUrl; the callback names say getRoomVideoUrl, so
         * search for both names when tracing this flow.
         */
        void getRoomVideoUrlSuccess(MeetingPlayVideoBean playVideoBean);

        void getRoomVideoUrlFailure(int code, String message);

        // 直播锁定
        void onInfoRoomLock(String roomId);

        /**
         * 查询口播人列表信息回调
         */
        void onGetClientInfoSucc(String roomId, MeetingClientInfoBean clientInfoBean);

        /**
         * 补偿机制保证操作的接口不丢失
         */
        void onRemoteUserMicInfo(MeetingClientBean clientBean, String type);

        void onRemoteUserCameraInfo(MeetingClientBean clientBean, String type);

        /**
         * 房主指令静音
         */
        void onCommandMute(MeetingClientBean clientBean, String userId, List<String> userIDs);

        /**
         * Takes the same parameters as onCommandMute: the client bean, a single userId and a list
         * of userIDs.
         */
        void onRequestMuteCallback(MeetingClientBean clientBean, String userId, List<String> userIDs);

        /**
         * Unlike onCommandMute, this takes no single userId, only the bean and the userIDs list.
         */
        void onCommandCamera(MeetingClientBean clientBean, List<String> userIDs);

        void onRequestCameraCallback(MeetingClientBean clientBean, String userId, List<String> userIDs);

        /**
         * Gets the Context as a parameter along with the event id and the String s, so a View need
         * not store a Context for reporting.
         */
        void reportClick(Context context, String eventId, String s);

        /**
         * Takes the same MeetingAllAuntListBean.Aunt type that getReasonList receives, which lets
         * a result be matched to the aunt it was requested for.
         */
        void getReasonListSuccess(MeetingReasonListBean reasonListBean, MeetingAllAuntListBean.Aunt aunt);

        void getReasonListFail(int errorCode, String errorMsg);

        void getAllAuntListSuccess(MeetingAllAuntListBean allAuntListBean);

        void getAllAuntListFail(int errorCode, String errorMsg);

        void getAuntListByIdSuccess(MeetingAllAuntListBean allAuntListBean);

        void getAuntListByIdFail(int errorCode, String errorMsg);

        //音视频断开重连后成功回调
        void onJoinChannelReconnecting();

        //音视频重连失败
        void onReconnectingFail();

        /**
         * Gets a List<MeetingUserBeanWrapper>, the same type as the usersShouldBeInvited argument
         * of sendInventeAuntList.
         */
        void sendInventeAuntListSuccess(List<MeetingUserBeanWrapper> meetingUserBeanWrapperList);

        /**
         * Ids and names come as two separate lists, and nothing in the signature ties their
         * lengths or order together, so pairing them by index is an assumption the handler makes.
         */
        void onReceiveInventeAuntList(List<String> auntIdList, List<String> auntNamelist);

        /**
         * The inviteMap values are typed Object, so a handler must cast each value; errorList
         * carries the error strings alongside the map.
         */
        void onFinishInventeAuntList(Map<String, Object> inviteMap, List<String> errorList);

        void onJoinChannelFailed(int code, String msg);

        /**
         * Like MeetingPlayVideoBean, this bean type comes from the lib bean package rather than
         * api.bean.
         */
        void getRoomDefaultMemberListSuccess(RoomDefaultMemberListBean memberListBean);

        void getRoomDefaultMemberListFailure(int code, String error);

        void roomIsOpening(Context context, String interviewId, boolean link);

        void signToolSuccess(Context context, MeetingInterviewRoomSignOrderBean meetingInterviewRoomSignOrderBean);

        void signToolFail(int code, String msg);

        /**
         * Gets the page duration as a long, together with a String-to-String map of point
         * parameters.
         */
        void WMDAPointParams(long pageDuration, Map<String, String> pointParams);

        void onGetUserRoleSucc(String roomId, MeetingUserRoleBean userRole, MeetingClientInfoBean clientInfo);

        void onGetUserRoleFail(int code, String msg);

        /**
         * A different method from onGetUserRoleFail above: it takes a userId with the role and
         * client beans instead of a code and message, so a View must implement both.
         */
        void onGetUserRoleFaile(String userId, MeetingUserRoleBean userRoleBean, MeetingClientInfoBean clientInfoBean);
    }

    /**
     * Every override has an empty body, so a caller can extend it, or create an anonymous
     * subclass, and handle only the callbacks it needs.
     */
    public static class SampleView implements View {
        /**
         * showLoading and dismissLoading come from IView; overriding them here lets SampleView be
         * instantiated.
         */
        @Override
        public void showLoading() {

        }

        @Override
        public void dismissLoading() {

        }

        @Override
        public void leaveRoom(String errorCode, String errorMsg) {

        }

        @Override
        public void onCloseRoomSucc() {

        }

        @Override
        public void onCloseRoomFail(int errorCode, String errorMsg) {

        }

        @Override
        public void onCoerciveLeaveRoom(String errorCode, List<String> errorList) {

        }

        @Override
        public void onBannedByServer() {

        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid) {

        }

        @Override
        public void onRemoteUserJoinChannel(String uid) {

        }

        @Override
        public void onRemoteUserLeaveChannel(String uid, int reason) {

        }

        @Override
        public void onSetRemoteVideo(MeetingUserBeanWrapper bean) {

        }

        @Override
        public void onSetLocalVideo() {

        }

        @Override
        public void onAudioRouteChanged(List<MeetingVolumeListBean> volumeList, int routing) {

        }

        @Override
        public void onTicking(long time) {

        }

        @Override
        public void toggleCameraSucc() {

        }

        @Override
        public void toggleCameraFail(int code, String message) {

        }

        @Override
        public void toggleMicroSucc() {

        }

        @Override
        public void toggleMicroFail(int code, String message) {

        }

        @Override
        public void onHostChange(MeetingClientBean clientBean) {

        }

        @Override
        public void onGetRoomInfoSucc(MeetingRoomBean roomBean) {

        }

        @Override
        public void onGetRoomInfoFail(int code, String message) {

        }

        @Override
        public void onGetClientInfoFail(int code, String message) {

        }

        @Override
        public void getRoomVideoUrlSuccess(MeetingPlayVideoBean playVideoBean) {

        }

        @Override
        public void getRoomVideoUrlFailure(int code, String message) {

        }

        @Override
        public void onInfoRoomLock(String roomId) {

        }

        @Override
        public void onGetClientInfoSucc(String roomId, MeetingClientInfoBean clientInfoBean) {

        }

        @Override
        public void onRemoteUserMicInfo(MeetingClientBean clientBean, String type) {

        }

        @Override
        public void onRemoteUserCameraInfo(MeetingClientBean clientBean, String type) {

        }

        @Override
        public void onCommandMute(MeetingClientBean clientBean, String userId, List<String> userIDs) {

        }

        @Override
        public void onRequestMuteCallback(MeetingClientBean clientBean, String userId, List<String> userIDs) {

        }

        @Override
        public void onCommandCamera(MeetingClientBean clientBean, List<String> userIDs) {

        }

        @Override
        public void onRequestCameraCallback(MeetingClientBean clientBean, String userId, List<String> userIDs) {

        }

        @Override
        public void reportClick(Context context, String eventId, String s) {

        }

        @Override
        public void getReasonListSuccess(MeetingReasonListBean reasonListBean, MeetingAllAuntListBean.Aunt aunt) {

        }

        @Override
        public void getReasonListFail(int errorCode, String errorMsg) {

        }

        @Override
        public void getAllAuntListSuccess(MeetingAllAuntListBean allAuntListBean) {

        }

        @Override
        public void getAllAuntListFail(int errorCode, String errorMsg) {

        }

        @Override
        public void getAuntListByIdSuccess(MeetingAllAuntListBean allAuntListBean) {

        }

        @Override
        public void getAuntListByIdFail(int errorCode, String errorMsg) {

        }

        @Override
        public void onJoinChannelReconnecting() {

        }

        @Override
        public void onReconnectingFail() {

        }

        @Override
        public void sendInventeAuntListSuccess(List<MeetingUserBeanWrapper> meetingUserBeanWrapperList) {

        }

        @Override
        public void onReceiveInventeAuntList(List<String> auntIdList, List<String> auntNamelist) {

        }

        @Override
        public void onFinishInventeAuntList(Map<String, Object> inviteMap, List<String> errorList) {

        }

        /**
         * onNetError also comes from IView; it sits among View's own callbacks here but is not
         * declared in View.
         */
        @Override
        public void onNetError() {

        }

        @Override
        public void onJoinChannelFailed(int code, String msg) {

        }

        @Override
        public void getRoomDefaultMemberListSuccess(RoomDefaultMemberListBean memberListBean) {

        }

        @Override
        public void getRoomDefaultMemberListFailure(int code, String error) {

        }

        @Override
        public void roomIsOpening(Context context, String interviewId, boolean link) {

        }

        @Override
        public void signToolSuccess(Context context, MeetingInterviewRoomSignOrderBean meetingInterviewRoomSignOrderBean) {

        }

        @Override
        public void signToolFail(int code, String msg) {

        }

        @Override
        public void WMDAPointParams(long pageDuration, Map<String, String> pointParams) {

        }

        @Override
        public void onGetUserRoleSucc(String roomId, MeetingUserRoleBean userRole, MeetingClientInfoBean clientInfo) {

        }

        @Override
        public void onGetUserRoleFail(int code, String msg) {

        }

        @Override
        public void onGetUserRoleFaile(String userId, MeetingUserRoleBean userRoleBean, MeetingClientInfoBean clientInfoBean) {

        }
    }

    /**
     * Every method here returns void, so each request's outcome reaches the page only through the
     * View callbacks above.
     */
    public interface Presenter extends IConfig {

        /**
         * Pairs with View.onTicking; stopTimerCount takes no argument.
         */
        void startTimerCount(long time);

        void stopTimerCount();

        //离开房间
        void closeRoom();

        //获取房间信息
        void getRoomInfo(String roomId, String needSwitchRoleToHost);

        //获取口播员列表
        void getClientInfo(String roomId, String uid);

        //加入频道
        void joinChannel();

        //设置第一视频画面
        void setIsCaptue(boolean isCapture);

        //音频路由变化，开启扬声器
        void setAudioRoute(boolean open);

        /**
         * 主持人控制指令，如果 isControlled = true-表示不自由控制，用户不能自由操作
         * isControlled = false 表示自由控制，用户可自由操作
         */
        void setRemoteVideo(MeetingUserBean userBean, String roomId, boolean isControlled, boolean localJoin);

        /**
         * 停止远程画面的预览
         */
        void stopRemotePreview(String uid);

        //麦克风操作
        void toggleMicro(boolean enable);

        //摄像头操作
        void toggleCamera(boolean on);

        //切换摄像头前置后置
        void switchCamera();

        //房主转让
        void changeHostBeforeLeave();

        //直播锁定
        void updateRoomInfo(String roomId, String info, String msgCode);

        /**
         * Takes a videoUrl as well as the roomId; the answer arrives through
         * getRoomVideoUrlSuccess or getRoomVideoUrlFailure.
         */
        void getVideoUrl(String roomId, String videoUrl);

        //美颜功能
        void onBeautyClick(int meetingType, String changeType, boolean isSelected, ICallback<Object> callback);

        /**
         * The aunt argument has the same type as the second parameter of getReasonListSuccess.
         */
        void getReasonList(String roomId, MeetingAllAuntListBean.Aunt aunt);

        void getAllAuntList(String roomId);

        void getAuntListById(String roomId, String auntId);

        /**
         * Unlike its neighbours it takes no roomId, only the applySigns strings and the wrappers
         * of the users to invite.
         */
        void sendInventeAuntList(List<String> applySigns, List<MeetingUserBeanWrapper> usersShouldBeInvited);

        /**
         * Needs roomId, channelId and token; on the View side the outcome is
         * onFinishInventeAuntList with its Object-valued map.
         */
        void finishInventeAuntList(String roomId, String channelId, String token);

        void getRoomDefaultMemberList(String roomId);

        /**
         * Takes a Context with the roomId; signToolSuccess hands a Context back to the View
         * together with the sign order bean.
         */
        void signTool(Context context, String roomId);
    }
}
