/*
 * Runs the multi-person video meeting screen's presenter: it joins the signaling (RTM) channel,
 * and only when that reports CONNECTED does it join the RTC media channel, passing on the compose
 * uid the RTM layer produced. Most view actions are forwarded to the ManyVideoMeetingModel
 * singleton, and results come back through ICallback or listener callbacks that reach the view
 * only while isViewAttach() is true. Incoming RTM messages are parsed as MeetingSocketBodyBean and
 * routed to view methods by their request string. A shared Handler runs a ten-second reconnect
 * timeout, and detachView either tears the call down or leaves it running when a floating window
 * is showing.
 */
package com.dortefen.lbg.meeting.lib.mvp.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.zenvelor.wbrtckit.boot.WBRTCVolumeInfo;
import com.zenvelor.wbrtckit.boot.enums.WBRTCConnectionReason;
import com.zenvelor.wbrtckit.boot.enums.WBRTCConnectionState;
import com.dortefen.lbg.meeting.api.bean.MeetingAllAuntListBean;
import com.dortefen.lbg.meeting.api.bean.MeetingClientInfoBean;
import com.dortefen.lbg.meeting.api.bean.MeetingCloseRoomBean;
import com.dortefen.lbg.meeting.api.bean.MeetingInterviewRoomSignOrderBean;
import com.dortefen.lbg.meeting.api.bean.MeetingReasonListBean;
import com.dortefen.lbg.meeting.api.bean.MeetingRoomBean;
import com.dortefen.lbg.meeting.api.bean.MeetingUserBean;
import com.dortefen.lbg.meeting.api.bean.MeetingUserBeanWrapper;
import com.dortefen.lbg.meeting.api.bean.MeetingUserRoleBean;
import com.dortefen.lbg.meeting.api.bean.MeetingVolumeListBean;
import com.dortefen.lbg.meeting.api.contract.MeetingContract;
import com.dortefen.lbg.meeting.api.listener.ICallback;
import com.dortefen.lbg.meeting.api.listener.ISetLocalSurfaceCallback;
import com.dortefen.lbg.meeting.api.listener.OnTimerCountListener;
import com.dortefen.lbg.meeting.lib.SDKInnerConfig;
import com.dortefen.lbg.meeting.lib.bean.MeetingPlayVideoBean;
import com.dortefen.lbg.meeting.lib.bean.MeetingSocketBodyBean;
import com.dortefen.lbg.meeting.lib.bean.RoomDefaultMemberListBean;
import com.dortefen.lbg.meeting.lib.floatwindow.FloatCacheContainer;
import com.dortefen.lbg.meeting.lib.json.GsonUtil;
import com.dortefen.lbg.meeting.lib.mvp.contract.MeetingManyVideoContract;
import com.dortefen.lbg.meeting.lib.mvp.model.ManyVideoMeetingModel;
import com.dortefen.lbg.meeting.lib.usercenter.AccountManagerEX;
import com.dortefen.lbg.meeting.lib.utils.MeetingManager;
import com.dortefen.wrtm.bean.WRTMChannelParam;
import com.dortefen.wrtm.bean.WRTMConnectState;
import com.dortefen.wrtm.bean.WRTMSignalingMessage;
import com.dortefen.wrtm.listener.WRTMEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 多人视频会议的Presenter
 */

public class ManyVideoMeetingPresenter extends BasePresenter<MeetingContract.View, MeetingManyVideoContract.Model> implements MeetingContract.Presenter {

    private final static String TAG = "VideoMeetingPresenter";

    // 网络重连
    private static final int RECONNECTING_MAX_TIME = 10 * 1000;//网络重连的时间

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed
     * presenter to other threads reading the field without the lock.
     */
    private static volatile ManyVideoMeetingPresenter instance;//单例实现
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the presenter, so
     * netErrorEvent runs on that thread; all its pending posts are cleared in detachView.
     */
    private final Handler mHandler = new Handler();

    /**
     * Private so that getInstance is the only way to obtain a presenter.
     */
    private ManyVideoMeetingPresenter() {
    }

    /**
     * Double-checked locking: the unlocked null check skips the lock once an instance exists, and
     * the second check inside the lock stops two racing threads from both constructing one. The
     * lock object is ManyVideoMeetingModel.class, not this class.
     */
    public static ManyVideoMeetingPresenter getInstance() {

        if (instance == null) {
            synchronized (ManyVideoMeetingModel.class) {
                if (instance == null) {
                    instance = new ManyVideoMeetingPresenter();
                }
            }
        }
        return instance;
    }

    public static void destroy() {
        // Clearing the field means the next getInstance call builds a fresh presenter; the model
        // singleton is destroyed alongside so the two start over together.
        instance = null;
        ManyVideoMeetingModel.destroy();
    }

    @Override
    public void joinChannel() {
        // Only the RTM join starts here; the RTC join is chained from the RTM CONNECTED callback,
        // so the order is always RTM first, then RTC.
        joinRTMChannel();
    }

    @Override
    public void updateRoomInfo(String videoCode, String userCode, String sid) {
        ManyVideoMeetingModel.getInstance().updateRoomInfo(videoCode, userCode, sid);
    }

    /**
     * 加入RTM
     */

    private void joinRTMChannel() {
        // All values are read from MeetingManager and AccountManagerEX when the join starts, so
        // the room bean and main user must already be set; getRoomBean() or getMainUser()
        // returning null would throw here.
        final String appId = MeetingManager.getInstance().getAppId();
        final int channelSource = MeetingManager.getInstance().getChannelSource();
        final String channelId = MeetingManager.getInstance().getRoomBean().getRoomId();
        final String token = MeetingManager.getInstance().getMainUser().getToken();
        final String userId = AccountManagerEX.getInstance().getUserId();


        // channelSource is not put on the RTM parameters; it is captured for the later RTC join
        // instead.
        final WRTMChannelParam rtmParam = new WRTMChannelParam();
        rtmParam.setAppId(appId);
        rtmParam.setToken(token);
        rtmParam.setChannelId(channelId);
        rtmParam.setUserId(userId);

        ManyVideoMeetingModel.getInstance().joinRTM(rtmParam, new WRTMEventListener() {
            @Override
            public void onWRTMChannelChangeState(WRTMConnectState state) {
                // Only on CONNECTED is the RTC channel joined, and getComposeUid() is read from
                // rtmParam at that moment, after the RTM layer has connected, rather than before
                // the join.
                if (state == WRTMConnectState.CONNECTED) {
                    Log.d(TAG, "rtm connected");
                    if (isViewAttach()) {
                        joinRtcChannel(appId, channelId, channelSource, token, rtmParam.getComposeUid());
                    }

                } else if (state == WRTMConnectState.CLOSED) {
                    Log.d(TAG, "rtm close");
                    if (isViewAttach()) {
                        // A CLOSED state is reported as a join failure with the fixed code -1 and
                        // message "Rtm closed".
                        getView().onJoinChannelFailed(-1, "Rtm closed");
                    }
                } else if (state == WRTMConnectState.RECONNECTING) {
                    Log.d(TAG, "rtm reconnecting");
                    if (isViewAttach()) {
                        // Reconnecting RTM only informs the view; no timeout is scheduled for it,
                        // unlike the RTC reconnect below.
                        getView().onJoinChannelReconnecting();
                    }
                }
            }

            @Override
            public void onWRTMMessageReceived(List<WRTMSignalingMessage> messages) {
                Log.d(TAG, "rtm onMessageReceived");
                if (isViewAttach()) {
                    // The message list is handed on only while a view is attached, because
                    // dealRtmMessage calls view methods.
                    dealRtmMessage(messages);
                }
            }

            @Override
            public void onWRTMError(int errorCode, String errorMsg) {
                Log.d(TAG, "rtm onError:errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                if (isViewAttach()) {
                    // Only error codes -100 and -99 are forwarded as join failures; every other
                    // RTM error is just logged.
                    if (errorCode == -100 || errorCode == -99) {
                        if (isViewAttach()) {
                            getView().onJoinChannelFailed(errorCode, errorMsg);
                        }
                    }
                }

            }
        });


    }

    private void joinRtcChannel(String appId, String channelId, int channelSource, String token, String composeUid) {

        // The callback bridges RTC events to the view, and each view call is guarded because these
        // events can arrive after the screen has detached.
        ManyVideoMeetingModel.getInstance().joinChannel(appId, channelId, channelSource, token, composeUid, new ISetLocalSurfaceCallback() {
            @Override
            public void onJoinChannelSuccess(String channel, String composeUid, int elapsed) {
                if (isViewAttach()) {
                    Log.d(TAG, "rtc onJoinChannelSuccess");
                    getView().onJoinChannelSuccess(composeUid, elapsed);
                }
            }

            @Override
            public void onSetLocalVideo(SurfaceView sv) {
                if (isViewAttach()) {
                    // The main user's sdkUid is overwritten with the literal "WMRTC_OCCUPY_CLIENT"
                    // before the renderer is stored; detachView later kicks the user by
                    // getSdkUid(), so it kicks with this value once local video has been set.
                    MeetingManager.getInstance().getMainUser().setSdkUid("WMRTC_OCCUPY_CLIENT");
                    MeetingManager.getInstance().getMainUser().setRenderer(sv);
                    getView().onSetLocalVideo();
                }
            }

            @Override
            public void onRemoteUserJoinChannel(String username) {
                Log.d(TAG, "rtc onRemoteUserJoinChannel");
                if (isViewAttach()) {
                    getView().onRemoteUserJoinChannel(username);
                }
            }

            @Override
            public void onRemoteUserLeaveChannel(String username, int reason) {
                Log.d(TAG, "rtc onRemoteUserLeaveChannel");
                if (isViewAttach()) {
                    getView().onRemoteUserLeaveChannel(username, reason);
                }
            }

            @Override
            public void onError(int errCode, Bundle extra) {
                Log.d(TAG, "rtc error:errorCode:" + errCode);
                if (isViewAttach()) {
                    // RTC errors reuse the join-failure view method with the RTC error code and an
                    // empty message.
                    getView().onJoinChannelFailed(errCode, "");
                }
            }

            @Override
            public void onConnectionChangedToState(WBRTCConnectionState state, WBRTCConnectionReason reason) {
                // An early return here stops the reconnect timer from being scheduled or cancelled
                // while no view is attached.
                if (!isViewAttach()) {
                    return;
                }

                // An interruption starts the ten-second timeout; if no CONNECTED/JOIN_SUCCESS
                // arrives before it fires, netErrorEvent reports reconnection failure.
                if (state == WBRTCConnectionState.RECONNECTING && reason == WBRTCConnectionReason.INTERUPTED) {
                    mHandler.postDelayed(netErrorEvent, RECONNECTING_MAX_TIME);
                } else if (state == WBRTCConnectionState.CONNECTED && reason == WBRTCConnectionReason.JOIN_SUCCESS) {
                    // removeCallbacks drops every pending post of netErrorEvent, so several
                    // RECONNECTING events in a row are all cancelled by one successful rejoin.
                    mHandler.removeCallbacks(netErrorEvent);
                } else if (state == WBRTCConnectionState.FAILED && reason == WBRTCConnectionReason.BANNED_BY_SERVER) {
                    // A server ban is passed to the view directly, with no timeout involved.
                    getView().onBannedByServer();
                }

            }

            @Override
            public void onAudioRouteChanged(List<WBRTCVolumeInfo> volume, int routing) {
                // Each RTC volume entry becomes a MeetingVolumeListBean of (uid, volume); for
                // example two entries give a two-element list in the same order. The conversion
                // runs before the attach check, so volume must not be null.
                List<MeetingVolumeListBean> levels = new ArrayList<>();
                for (WBRTCVolumeInfo info : volume) {
                    levels.add(new MeetingVolumeListBean(info.getUid(),info.getVolume()));
                }
                if (isViewAttach()) {
                    getView().onAudioRouteChanged(levels, routing);
                }
            }
        });
    }

    /**
     * 将某一个用户的画面设置到绘图上
     *
     * @param meetingUserBean 用户
     * @param wuid            用户id
     * @param local           是否是本人
     */
    @Override
    public void setRemoteVideo(MeetingUserBean meetingUserBean, String wuid, boolean local, boolean isPriview) {
        // Unlike the other methods, this one calls the inherited mModel field rather than
        // ManyVideoMeetingModel.getInstance(), and the wrapper the model returns is handed
        // straight to the view.
        MeetingUserBeanWrapper data = mModel.setRemoteVideo(meetingUserBean, wuid, local, isPriview);
        if (isViewAttach()) {
            getView().onSetRemoteVideo(data);
        }
    }

    /**
     * 获取客户端信息，成功后再获取用户身份
     */
    @Override
    public void getClientInfo(final String broker, String inter) {
        // Success first informs the view, then chains into getUserRole with the same broker and
        // client info, so role lookup always follows a successful client info request.
        ManyVideoMeetingModel.getInstance().getClientInfo(inter, new ICallback<MeetingClientInfoBean>() {
            @Override
            public void onSuccess(final MeetingClientInfoBean result) {
                if (isViewAttach()) {
                    getView().onGetClientInfoSucc(broker, result);
                }
                // getUserRole runs even when no view is attached; its own callbacks still check
                // attachment before touching the view.
                getUserRole(broker, result);
            }

            @Override
            public void onFail(int code, String errorMsg) {
                if (isViewAttach()) {
                    getView().onGetClientInfoFail(code, errorMsg);
                }
            }
        });
    }

    /**
     * 获取用户身份
     */
    public void getUserRole(final String broker,final MeetingClientInfoBean clientInfoBean) {
        // Requires clientInfoBean and its getUserInfo() to be non-null, since the user id is read
        // from them before the request is sent.
        ManyVideoMeetingModel.getInstance().getUserRole(clientInfoBean.getUserInfo().userId,new ICallback<MeetingUserRoleBean>() {
            @Override
            public void onSuccess(MeetingUserRoleBean result) {
                if (isViewAttach()) {
                    // The view gets the broker, the role and the client info that started the
                    // chain, all in one call.
                    getView().onGetUserRoleSucc(broker, result,clientInfoBean);
                }

            }

            @Override
            public void onFail(int code, String errorMsg) {
                if (isViewAttach()) {
                    getView().onGetUserRoleFail(code, errorMsg);
                }
            }
        });
    }

    @Override
    public void closeRoom() {
        // Outcome of closing the room goes only to the view; the presenter keeps no state of its
        // own about it.
        ManyVideoMeetingModel.getInstance().closeRoom(new ICallback<MeetingCloseRoomBean>() {
            @Override
            public void onSuccess(MeetingCloseRoomBean result) {
                if (isViewAttach()) {
                    getView().onCloseRoomSucc();
                }
            }

            @Override
            public void onFail(int code, String errorMsg) {
                if (isViewAttach()) {
                    getView().onCloseRoomFail(code, errorMsg);
                }
            }
        });
    }

    @Override
    public void toggleMicro(boolean isMuted) {
        // isMuted is passed to the model unchanged; the view hears only success or failure, not
        // the new state.
        ManyVideoMeetingModel.getInstance().toggleMicro(isMuted, new ICallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (isViewAttach()) {
                    getView().toggleMicroSucc();
                }
            }

            @Override
            public void onFail(int code, String errorMsg) {
                if (isViewAttach()) {
                    getView().toggleMicroFail(code, errorMsg);
                }
            }
        });
    }

    @Override
    public void toggleCamera(boolean isMuted) {
        // Same pattern as toggleMicro, but for the camera.
        ManyVideoMeetingModel.getInstance().toggleCamera(isMuted, new ICallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (isViewAttach()) {
                    getView().toggleCameraSucc();
                }
            }

            @Override
            public void onFail(int code, String errorMsg) {
                if (isViewAttach()) {
                    getView().toggleCameraFail(code, errorMsg);
                }
            }
        });
    }

    @Override
    public void onBeautyClick(int beauty, String value, boolean enable, ICallback<Object> callback) {
        ManyVideoMeetingModel.getInstance().onBeautyClick(beauty, value, enable, new ICallback<Object>() {
            @Override
            public void onFail(int code, String errorMsg) {

            }

            @Override
            public void onSuccess(Object result) {

            }
        });
    }

    @Override
    public void switchCamera() {
        ManyVideoMeetingModel.getInstance().switchCamera();
    }

    @Override
    public void setAudioRoute(boolean enableSpeaker) {
        ManyVideoMeetingModel.getInstance().setAudioRoute(enableSpeaker);
    }

    /**
     * 面试计时器
     */
    @Override
    public void startTimerCount(long countMilliseconds) {
        // Each tick's remaining milliseconds go straight to the view's onTicking.
        ManyVideoMeetingModel.getInstance().startTimerCount(countMilliseconds, new OnTimerCountListener() {
            @Override
            public void onTick(long millisUntilFinished) {//倒计时回调
                if (isViewAttach()) {
                    getView().onTicking(millisUntilFinished);
                }
            }

            // Nothing is done on finish, so the view sees the countdown end only through its last
            // tick.
            @Override
            public void onFinish() {//倒计时结束回调

            }
        });
    }

    @Override
    public void stopTimerCount() {
        ManyVideoMeetingModel.getInstance().stopTimerCount();
    }

    @Override
    public void changeHostBeforeLeave() {
        ManyVideoMeetingModel.getInstance().changeHostBeforeLeave();
    }

    @Override
    public void stopRemotePreview(String sdkUid) {
        ManyVideoMeetingModel.getInstance().stopRemotePreview(sdkUid);
    }

    @Override
    public void getRoomInfo(final String videoCode, String userCode) {
        // videoCode and userCode go to the model as given; the resulting room bean or error goes
        // to the view.
        ManyVideoMeetingModel.getInstance().getRoomInfo(videoCode, userCode, new ICallback<MeetingRoomBean>() {
            @Override
            public void onSuccess(MeetingRoomBean result) {
                if (isViewAttach()) {
                    getView().onGetRoomInfoSucc(result);
                }
            }

            @Override
            public void onFail(int code, String errorMsg) {
                if (isViewAttach()) {
                    getView().onGetRoomInfoFail(code, errorMsg);
                }
            }
        });
    }

    @Override
    public void setIsCaptue(boolean isCaptue) {
        ManyVideoMeetingModel.getInstance().setIsCaptue(isCaptue);
    }

    @Override
    public void getRoomDefaultMemberList(String interviewRoomId) {
        // Default member list result is passed through unchanged to the view.
        ManyVideoMeetingModel.getInstance().getRoomDefaultMemberList(interviewRoomId, new ICallback<RoomDefaultMemberListBean>() {
            @Override
            public void onSuccess(RoomDefaultMemberListBean result) {
                if (isViewAttach()) {
                    getView().getRoomDefaultMemberListSuccess(result);
                }
            }

            @Override
            public void onFail(int code, String errorMsg) {
                if (isViewAttach()) {
                    getView().getRoomDefaultMemberListFailure(code, errorMsg);
                }
            }
        });
    }

    @Override
    public void getVideoUrl(String interviewRoomId, String interviewId) {
        // Play-video result or error is forwarded to the view as received.
        ManyVideoMeetingModel.getInstance().getVideoUrl(interviewRoomId, interviewId, new ICallback<MeetingPlayVideoBean>() {
            @Override
            public void onSuccess(MeetingPlayVideoBean result) {
                if (isViewAttach()) {
                    getView().getRoomVideoUrlSuccess(result);
                }
            }

            @Override
            public void onFail(int code, String errorMsg) {
                if (isViewAttach()) {
                    getView().getRoomVideoUrlFailure(code, errorMsg);
                }
            }
        });
    }

    @Override
    public void getAllAuntList(String interviewRoomId) {
        // All aunt entries of the room come back as a MeetingAllAuntListBean passed unchanged to
        // the view.
        ManyVideoMeetingModel.getInstance().getAllAuntList(interviewRoomId, new ICallback<MeetingAllAuntListBean>() {
            @Override
            public void onSuccess(MeetingAllAuntListBean result) {
                if (isViewAttach()) {
                    getView().getAllAuntListSuccess(result);
                }
            }

            @Override
            public void onFail(int code, String errorMsg) {
                if (isViewAttach()) {
                    getView().getAllAuntListFail(code, errorMsg);
                }
            }
        });
    }

    @Override
    public void getAuntListById(String interviewRoomId, String auntId) {
        // Same bean type as getAllAuntList, but the model filters by auntId.
        ManyVideoMeetingModel.getInstance().getAuntListById(interviewRoomId, auntId, new ICallback<MeetingAllAuntListBean>() {
            @Override
            public void onSuccess(MeetingAllAuntListBean result) {
                if (isViewAttach()) {
                    getView().getAuntListByIdSuccess(result);
                }
            }

            @Override
            public void onFail(int code, String errorMsg) {
                if (isViewAttach()) {
                    getView().getAuntListByIdFail(code, errorMsg);
                }
            }
        });
    }

    @Override
    public void sendInventeAuntList(final List<String> auntIds, final List<MeetingUserBeanWrapper> toUsers) {
            // On success the view receives the toUsers list the caller passed in, not the result
            // object the model returns.
            ManyVideoMeetingModel.getInstance().sendInventeAuntList(auntIds, toUsers,new ICallback<Object>() {
                @Override
                public void onSuccess(Object result) {
                    if (isViewAttach()) {
                        getView().sendInventeAuntListSuccess(toUsers);
                    }
                }

                @Override
                public void onFail(int code, String message) {

                }
            });


    }

    @Override
    public void finishInventeAuntList(String interviewRoomId, String interviewId, String result) {
        ManyVideoMeetingModel.getInstance().finishInventeAuntList(interviewRoomId, interviewId,result, new ICallback<Object>() {
            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onFail(int code, String errorMsg) {

            }
        });
    }

    @Override
    public void getReasonList(String interviewId, final MeetingAllAuntListBean.Aunt aunt) {
        ManyVideoMeetingModel.getInstance().getReasonList(interviewId, new ICallback<MeetingReasonListBean>() {
            @Override
            public void onSuccess(MeetingReasonListBean result) {
                if (isViewAttach()) {
                    // The aunt argument is carried through the closure so the view can match the
                    // reason list to the aunt it asked about.
                    getView().getReasonListSuccess(result, aunt);
                }
            }

            @Override
            public void onFail(int code, String errorMsg) {
                if (isViewAttach()) {
                    getView().getReasonListFail(code, errorMsg);
                }
            }
        });
    }

    @Override
    public void attachView(MeetingContract.View view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        // Pending posts are cleared first so netErrorEvent cannot fire against a view that is
        // going away.
        mHandler.removeCallbacksAndMessages(null);
        // While the floating window is showing, the user is neither kicked nor removed from the
        // channel, so the call keeps running behind the window; otherwise the main user is kicked
        // by its sdkUid and the channel is left.
        if (!FloatCacheContainer.getInstance().isFloatWindowShow()) {
            ManyVideoMeetingModel.getInstance().kickUser(MeetingManager.getInstance().getMainUser().getSdkUid());
            ManyVideoMeetingModel.getInstance().leaveChannel();
        }
        // super.detachView runs last, after the model calls that read MeetingManager state.
        super.detachView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The model is paused only when neither the floating window nor video playback needs the
        // media running; if either is active, pause leaves it alone.
        if (!FloatCacheContainer.getInstance().isFloatWindowShow() && !MeetingManager.getInstance().isPlayingVideo()) {//未显示浮窗且未播放视频时暂停
            ManyVideoMeetingModel.getInstance().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume is always forwarded, whatever the floating window or playback state.
        ManyVideoMeetingModel.getInstance().onResume();
    }

    /**
     * 重连超时，通知界面重连失败
     */
    private Runnable netErrorEvent = new Runnable() {
        @Override
        public void run() {
            if (isViewAttach()) {
                getView().onReconnectingFail();
            }
        }
    };

    @Override
    protected MeetingManyVideoContract.Model createModel() {
        // Returns the existing model singleton rather than a new model, so whatever the base class
        // does with it is the same object the rest of this class reaches through getInstance().
        return ManyVideoMeetingModel.getInstance();
    }

    private void dealRtmMessage(List<WRTMSignalingMessage> messages) {
        // A null or empty batch returns at once.
        if (messages == null || messages.size() == 0) return;
        for (WRTMSignalingMessage rtmMessage : messages
                ) {
            // Messages with an empty body are skipped without logging.
            if (TextUtils.isEmpty(rtmMessage.getBody())) continue;

            MeetingSocketBodyBean meetingSocketBodyBean = GsonUtil.getInstance().GsonToBean(rtmMessage.getBody(), MeetingSocketBodyBean.class);
            // A body that does not parse to a bean is logged with the whole message and skipped,
            // so one bad message does not stop the rest of the batch.
            if (meetingSocketBodyBean == null) {
                Log.e(TAG, "dealRtmMessage bean is null:" + rtmMessage.toString());
                continue;
            }

            // Attachment is checked per message, so if the view detaches partway through a batch
            // the remaining messages are dropped.
            if (isViewAttach()) {
                // Routing depends only on getRequest(); for example a body whose request is
                // "info_mute" reaches onRemoteUserMicInfo with its mute client and type. Requests
                // that match no branch are ignored.
                if ("request_leave_room".equals(meetingSocketBodyBean.getRequest())) {//强制离开房间
                    if (meetingSocketBodyBean.getClient() != null) {
                        getView().onCoerciveLeaveRoom(meetingSocketBodyBean.getType(), meetingSocketBodyBean.getClient().getClient_list());
                    }
                } else if ("info_host_change".equals(meetingSocketBodyBean.getRequest())) {//房主变更
                    // Host change, camera info, mute info and room lock need no client object; the
                    // other branches deliver nothing when getClient() is null.
                    getView().onHostChange(meetingSocketBodyBean.getHost_client());
                } else if ("info_camera".equals(meetingSocketBodyBean.getRequest())) {//某个人的摄像头状态
                    getView().onRemoteUserCameraInfo(meetingSocketBodyBean.getCamera_client(), meetingSocketBodyBean.getType());
                } else if ("info_mute".equals(meetingSocketBodyBean.getRequest())) {//某个人的mic状态
                    getView().onRemoteUserMicInfo(meetingSocketBodyBean.getMute_client(), meetingSocketBodyBean.getType());
                } else if ("info_room_lock".equals(meetingSocketBodyBean.getRequest())) {//房间锁定或取消房间锁定
                    getView().onInfoRoomLock(meetingSocketBodyBean.getType());
                } else if ("request_mute_close".equals(meetingSocketBodyBean.getRequest())) {//要求关闭麦克风
                    if (meetingSocketBodyBean.getClient() != null) {
                        // Only the mute command also passes getCommand_type(); the camera-close
                        // branch passes neither type nor command type.
                        getView().onCommandMute(meetingSocketBodyBean.getClient(), meetingSocketBodyBean.getCommand_type(), meetingSocketBodyBean.getClient().getClient_list());
                    }
                } else if ("request_camera_close".equals(meetingSocketBodyBean.getRequest())) {//要求关闭摄像头
                    if (meetingSocketBodyBean.getClient() != null) {
                        getView().onCommandCamera(meetingSocketBodyBean.getClient(), meetingSocketBodyBean.getClient().getClient_list());
                    }
                } else if ("request_camera_open".equals(meetingSocketBodyBean.getRequest())) {//请求打开摄像头
                    if (meetingSocketBodyBean.getClient() != null) {
                        getView().onRequestCameraCallback(meetingSocketBodyBean.getClient(), meetingSocketBodyBean.getType(), meetingSocketBodyBean.getClient().getClient_list());
                    }
                } else if ("request_mute_open".equals(meetingSocketBodyBean.getRequest())) {//请求打开麦克风
                    if (meetingSocketBodyBean.getClient() != null) {
                        getView().onRequestMuteCallback(meetingSocketBodyBean.getClient(), meetingSocketBodyBean.getType(), meetingSocketBodyBean.getClient().getClient_list());
                    }
                } else if ("evaluateAunt".equals(meetingSocketBodyBean.getRequest())) {//收到阿姨评价邀请
                    if (meetingSocketBodyBean.getClient() != null) {
                        // The aunt ids from the message go to the view together with the client
                        // list of that client object.
                        getView().onReceiveInventeAuntList(meetingSocketBodyBean.getAuntIds(), meetingSocketBodyBean.getClient().getClient_list());
                    }
                } else if ("feedbackEvaluateResult".equals(meetingSocketBodyBean.getRequest())) {//阿姨评价完成
                    if (meetingSocketBodyBean.getClient() != null) {
                        // The feedback result string from the message goes to the view with the
                        // same client list.
                        getView().onFinishInventeAuntList(meetingSocketBodyBean.getFeedbackEvaluateResult(), meetingSocketBodyBean.getClient().getClient_list());
                    }
                }
            }
        }
    }

    /**
     * 设置浮窗缓存数据
     *
     * @param roomId
     * @param roomCode
     * @param mainUserBeanWrapper
     * @param otherUserBeanWrapper
     * @param userBean
     * @param SDKInnerConfig
     */
    public void setFloatWindowCacheData(String roomId, String roomCode, MeetingUserBeanWrapper mainUserBeanWrapper,
                                        List<MeetingUserBeanWrapper> otherUserBeanWrapper, LinkedHashMap<String, MeetingUserBeanWrapper> userBean,
                                        SDKInnerConfig SDKInnerConfig) {
        // Only room id, room code, main user wrapper, the user map and the SDK config are written
        // to the floating window cache.
        FloatCacheContainer.getInstance().setRoomId(roomId);
        FloatCacheContainer.getInstance().setRoomCode(roomCode);
        FloatCacheContainer.getInstance().setMainUserBeanWrapper(mainUserBeanWrapper);
        FloatCacheContainer.getInstance().setUserBean(userBean);
        FloatCacheContainer.getInstance().setmSDKInnerConfig(SDKInnerConfig);
    }

    /**
     * 获取WMDA统计信息
     *
     * @param name
     * @param interview_room_id
     * @param interview_id
     * @param value
     * @param extra             额外参数
     */
    public void getWMDAParams(long name, String interview_room_id, String interview_id, String value, Map<String, String> extra) {
        // Nothing is built when no view is attached, since the map is only used by the view call.
        if (isViewAttach()) {
            Map<String, String> params = new HashMap<>();
            params.put("interview_room_id", interview_room_id);
            params.put("interview_id", interview_id);
            params.put("content", value);
            // extra is added after the three fixed keys, so an extra entry named
            // interview_room_id, interview_id or content replaces the fixed value; extra must be
            // non-null, as HashMap.putAll throws on null.
            params.putAll(extra);
            getView().WMDAPointParams(name, params);
        }
    }

    /**
     * 发送统计信息
     *
     * @param name
     * @param params
     */
    public void sendWMDAParams(long name, Map<String, String> params) {
        // The caller's map goes to the view as it is, with no fixed keys added.
        if (isViewAttach()) {
            getView().WMDAPointParams(name, params);
        }
    }

    /**
     * 发送点击统计事件
     * @param content
     * @param label
     */
    public void reportClick(Context context,String content, String label) {
        if (isViewAttach()) {
            // Forwarded only while attached; when no view is attached the click is not reported.
            getView().reportClick(context,content, label);
        }
    }

    /**
     * 点击离开房间统计
     * @param interviewRoomId
     * @param interviewId
     */
    public void leaveRoom(String interviewRoomId, String interviewId) {
        if (isViewAttach()) {
            // Reporting of the leave is done by the view; the presenter does not leave the channel
            // here.
            getView().leaveRoom(interviewRoomId,interviewId);
        }
    }

    /**
     * 房间打开统计
     * @param interviewRoomId
     * @param isSucc
     */
    public void roomIsOpening(Context context,String interviewRoomId, boolean isSucc) {
        if (isViewAttach()) {
            // Context and success flag are passed unchanged to the view.
            getView().roomIsOpening(context,interviewRoomId, isSucc);
        }
    }

    /**
     * 面试签到
     */
    @Override
    public void signTool(final Context context, String interviewRoomId) {
        // The context is captured so the success callback can hand the same context back to the
        // view with the sign-in result.
        ManyVideoMeetingModel.getInstance().signTool(context,interviewRoomId, new ICallback<MeetingInterviewRoomSignOrderBean>() {
            @Override
            public void onSuccess(MeetingInterviewRoomSignOrderBean result) {
                if (isViewAttach()) {
                    getView().signToolSuccess(context,result);
                }
            }

            @Override
            public void onFail(int code, String errorMsg) {
                if (isViewAttach()) {
                    getView().signToolFail(code, errorMsg);
                }
            }
        });
    }


}
