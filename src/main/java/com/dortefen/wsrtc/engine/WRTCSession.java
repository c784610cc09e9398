/*
 * Coordinates one call session between a signaling channel and a media engine, and forwards the
 * results to the app. joinRoom sets up the signaling manager with SignalMessageHandler and
 * ChannelEventListener. Once the signaling channel reports CONNECTED, the media room is joined.
 * RoomEventListener passes media events back. Call state comes from three flags: accepted,
 * iceConnected and videoFirstFrameRendered. Each path to the app is posted to the main looper
 * through postToMainThread. release runs its teardown at most once per join, and joinRoom resets
 * the flags so the session can be joined again.
 */
package com.dortefen.wsrtc.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zenvelor.wbrtckit.boot.params.ZenveLorCanvas;
import com.dortefen.wrtm.bean.WRTMConnectState;
import com.dortefen.wrtm.listener.WRTMEventListener;
import com.dortefen.wsrtc.BaseSession;
import com.dortefen.wsrtc.api.OnJoinRoomCallback;
import com.dortefen.wsrtc.api.WRTCConfiguration;
import com.dortefen.wsrtc.api.WRTCStatusCallback;
import com.dortefen.wsrtc.api.WRTCSurfaceView;
import com.dortefen.wsrtc.network.ParseRequestBean;
import com.dortefen.wsrtc.network.SignalRequestManager;
import com.dortefen.wsrtc.network.SignalMessageDispatcher.MeetingMessageListener;
import com.dortefen.wsrtc.report.ReportUtils;
import com.dortefen.wsrtc.util.Constants;
import com.dortefen.wsrtc.util.UrlUtils;
import com.dortefen.wsrtc.util.WLogUtils;

public class WRTCSession extends BaseSession {
    private final String TAG = WRTCSession.class.getSimpleName();
    private SignalRequestManager signalManager;
    private RtcManager rtcKitManager;
    /**
     * Bound to the main looper, so every runnable posted through postToMainThread runs on the UI
     * thread, whichever engine or signaling thread produced the event.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnJoinRoomCallback joinCallback;//加入房间的回调
    private Context mContext;

    /**
     * Defaults to true and is handed to the media engine at joinRoom; initVideoEnable must be
     * called before joinRoom for a change to take effect on that join.
     */
    private boolean videoEnabled = true;
    private String userId;
    private String domain;
    private WRTCStatusCallback callback;
    /**
     * Null after joinRoom until updateCallConnected runs; after that it only moves from RINGTONE
     * to COMMUNICATION, and COMMUNICATION is final until the next joinRoom.
     */
    private Constants.CALL_STATE callState;
    /**
     * Guards release so teardown happens once; it is reset to false only by joinRoom, and
     * sendTransmitMessage and the channel-close branch also read it.
     */
    private boolean released;
    private boolean accepted;//自己是否已经接听了
    private boolean iceConnected;//对方已经加入了
    private boolean videoFirstFrameRendered;//是否收到了对方的第一帧画面
    private boolean firstFrameNotified;//是否已经回调过第一帧画面回调

    private boolean isCaller;//是否是主叫方
    /**
     * Applied with integer division to both audio levels before they reach the app, e.g. a raw
     * level of 55 becomes 5 and anything below 11 becomes 0.
     */
    private final int audioLevelDivisor = 11;

    /**
     * Both managers are created once here and kept for the object's lifetime, so joinRoom after
     * release reuses the same instances.
     */
    public WRTCSession() {
        signalManager = new SignalRequestManager();
        rtcKitManager = new RtcManager();
    }

    /**
     * 统一转换到主线程并回调
     *
     * @param r Runable
     */
    private void postToMainThread(final Runnable r) {
        // Wraps the caller's runnable rather than posting it directly; either way it runs later on
        // the main thread, so it sees field values as they are then, not as they were when posted.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                r.run();
            }
        });
    }

    /**
     * Shorthand for onRoomStatus with an empty message, used by the signaling handlers for their
     * numeric status codes.
     */
    public void notifyRoomStatus(int status) {
        onRoomStatus(status, "");
    }

    public void onRoomStatus(final int status, final String msg) {
        // Status 1000 is skipped only in the log; it is still forwarded to the callback like any
        // other status.
        if (status != 1000) {
            WLogUtils.d("WRTCSession", "onRoomStatus() , status = [" + status + "]");
        }
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onRoomStatus(status, msg);
                }
            }
        });
    }

    /**
     * 接通时候的逻辑
     */
    public void updateCallConnected() {
        WLogUtils.d(TAG, "callConnected -> mIsAccept ： " + accepted + ",mIceConnected:" + iceConnected);
        // Once COMMUNICATION has been reported, later calls return here, so neither
        // onCallConnected nor checkRemoteFirstFrame is triggered again for this join.
        if (callState == Constants.CALL_STATE.WRTC_CALL_STATE_COMMUNICATION) {
            return;
        }

        // Starts from RINGTONE on every call, so with accepted true but iceConnected false (or the
        // reverse) the app is told RINGTONE; only both flags together give COMMUNICATION.
        callState = Constants.CALL_STATE.WRTC_CALL_STATE_RINGTONE;
        //自己接听了，对方加入了，才能算上
        if (iceConnected && accepted) {
            callState = Constants.CALL_STATE.WRTC_CALL_STATE_COMMUNICATION;
        }

        // The runnable reads callState when it runs on the main thread, so it reports the value
        // current at that moment.
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCallConnected(callState);
                }
            }
        });

        // Called after the state update so that a first remote frame that arrived before both
        // sides were connected is reported now that the conditions may hold.
        checkRemoteFirstFrame();
    }

    @Override
    public void setContext(Context context) {
        this.mContext = context;
    }

    @Override
    public void setDomainAndUserId(String domain, String userId) { //公共
        // The domain goes to UrlUtils for shared use and is also stored here, because joinRoom
        // passes it, with userId, to the signaling manager.
        UrlUtils.setDomain(domain);
        this.userId = userId;
        this.domain = domain;
    }

    @Override
    public void setWRTCCallback(WRTCStatusCallback callback) {
        this.callback = callback;
        //发送给到RtcManager 处理相关需要回调到页面的数据
        if (rtcKitManager != null) {
            // A fresh RoomEventListener is registered each time the app callback is set; the
            // listener reads the callback field at event time, so replacing the callback needs no
            // new registration.
            rtcKitManager.setRoomListener(new RoomEventListener());
        }
    }

    /**
     * 这里判断是否需要调用
     */
    private void checkRemoteFirstFrame() {
        WLogUtils.d(TAG, "onRemoteFirstFrame -> isCallbackRemoteFirstFrame " + firstFrameNotified);
        // This check runs on the main thread, so firstFrameNotified is only read and written
        // there. It fires at most once per join and only when the local side accepted, the
        // remote side joined and a remote frame arrived. Both updateCallConnected and the
        // first-frame event call it, so whichever of those arrives last triggers the callback.
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                //首帧已经发送了
                if(firstFrameNotified) return;
                //都连接了
                if (accepted && iceConnected) {
                    // A remote frame that arrives before both sides are connected only sets the
                    // flag, and the callback is delayed until a later updateCallConnected call
                    // re-runs this check.
                    if(videoFirstFrameRendered) {
                        if (callback != null) {
                            callback.onVideoFirstFrameRendered();
                        }
                        // Set only after the callback has fired, so it stays false while any of
                        // the three conditions is missing and the check can succeed later.
                        firstFrameNotified = true;
                    }
                }
            }
        });
    }

    @Override
    public void initVideoRenderer(WRTCSurfaceView localRender, WRTCSurfaceView remoteRender) {
        if (rtcKitManager != null) {
            rtcKitManager.initVideoRenderer(localRender, remoteRender);
        }else {
            WLogUtils.d(TAG, "initVideoRenderer -> mWBRtcKitManager is null");
        }
    }

    @Override
    public void setLocalRendererMode(ZenveLorCanvas.RENDERMODE renderMode, ZenveLorCanvas.MIRRORMODE mirrormode) {
        if (rtcKitManager != null) {
            rtcKitManager.setLocalRendererMode(renderMode, mirrormode);
        }
    }

    @Override
    public void setRemoteRendererMode(ZenveLorCanvas.RENDERMODE renderMode, ZenveLorCanvas.MIRRORMODE mirrormode) {
        if (rtcKitManager != null) {
            rtcKitManager.setRemoteRendererMode(renderMode, mirrormode);
        }
    }

    /**
     * 视频预览尺寸调整
     *
     * @param width
     * @param height
     */
    @Override
    public void setVideoResolution(int width, int height) {
        if (rtcKitManager != null) {
            rtcKitManager.setVideoResolution(width, height);
        }
    }

    @Override
    public void joinRoom(boolean isCaller, OnJoinRoomCallback onJoinRoomCallback, WRTCConfiguration configuration) { //公共
        // Resets the per-join flags so a session released earlier can join again; accepted and
        // iceConnected are not reset here, because release already clears them.
        released = false;
        callState = null;
        videoFirstFrameRendered = false;
        firstFrameNotified = false;
        this.isCaller = isCaller;
        this.joinCallback = onJoinRoomCallback;
        //这里必须先设置userId、domain，这边需要使用到
        signalManager.setConfiguration(userId, domain);
        // Registering the channel and message listeners here is what later starts the media join:
        // ChannelEventListener calls rtcKitManager.joinRoom when the channel reaches CONNECTED.
        signalManager.init(mCommonBean, new ChannelEventListener(), new SignalMessageHandler());
        // When the engine refuses to initialise, the failure goes straight to the join callback
        // with code -1 on the calling thread, not through the main-thread post, and release is not
        // called.
        if (!rtcKitManager.init(mContext, mCommonBean, mJoinParams, videoEnabled)) {
            joinCallback.onJoinRoomFail(-1, "channelsource not support");
        }
    }

    //检测是否需要自动接听调度场景
    private void checkAiSceneTransfer() {
        // Runs only when the room extension text is non-empty and contains the marker string;
        // otherwise nothing changes and the call waits for a normal accept.
        if (TextUtils.isEmpty(mCommonBean.getRoomExt()) ||
                !mCommonBean.getRoomExt().contains("ai_scence_transfer_info")) {
            return;
        }
        //自动接听
        accepted = true;
        // The automatic accept unmutes local video and audio in the same way as accept, then lets
        // updateCallConnected promote the state, since iceConnected has just been set by the
        // caller of this method.
        if (rtcKitManager != null) {
            rtcKitManager.muteLocalVideo(false);
            rtcKitManager.muteLocalAudio(false);
        }
        // Called from onRemoteUserJoinChannel after iceConnected is set, so with accepted now true
        // this normally yields COMMUNICATION at once.
        updateCallConnected();

    }

    @Override
    public void accept() { //公共
        //我接听了，我要回调给对端我已经接听了
        accepted = true;
        // Tells the peer that the call was accepted; the local state moves to COMMUNICATION only
        // when a later event calls updateCallConnected with iceConnected also true.
        signalManager.sendAcceptRequest();

        if (rtcKitManager != null) {
            rtcKitManager.muteLocalVideo(false);
            rtcKitManager.muteLocalAudio(false);
        }
    }

    /**
     * 只接听音频，不接听视频
     */
    @Override
    public void acceptAudio() {
        //我接听了，我要回调给对端我已经接听了
        accepted = true;
        rtcKitManager.setSpeakerOn(false);
        signalManager.sendAudioAcceptRequest();
        //音视频模式需要先关闭摄像头
        if (rtcKitManager != null) {
            // Audio-only accept keeps the camera muted but the microphone open; the earlier
            // setSpeakerOn(false) routes audio to the earpiece.
            rtcKitManager.muteLocalVideo(true);
            rtcKitManager.muteLocalAudio(false);
        }
    }

    @Override
    public void refuse() {
        //我拒接了，我要回调给对端我已经拒接了
        signalManager.sendRefuseRequest();
        // Refusing, cancelling and hanging up all send their signal before release, because
        // release tears down the signaling manager that sends it.
        release();
    }

    @Override
    public void cancel() { //公共
        //主动取消
        signalManager.sendCancelRequest();
        release();
    }

    @Override
    public void switchRender() {
        if (rtcKitManager != null) {
            rtcKitManager.switchRender();
        }
    }

    @Override
    public void changeRender(WRTCSurfaceView localRender, WRTCSurfaceView remoteRender) {
        if (rtcKitManager != null) {
            rtcKitManager.changeRender(localRender, remoteRender);
        }
    }

    @Override
    public void hangup() { //公共
        //只要我挂断了，我就直接告诉对端我结束了
        signalManager.sendHangUpRequest(isCaller);
        // isCaller is passed so the hang-up request can tell which side ended the call.
        release();
    }

    public void release() {
        WLogUtils.d(TAG, "RtcRecover release -> isRelease :" + released);
        // Locks on the class object rather than this instance, so release calls from the main
        // thread and from engine callbacks cannot run the teardown twice.
        synchronized (WRTCSession.class) {
            if (released) {//保证只调一次
                return;
            }
            released = true;
            // Clearing joinCallback makes any later join success or failure posts do nothing; the
            // status callback is kept, so room status events can still reach the app after
            // release.
            joinCallback = null;
            accepted = false;
            iceConnected = false;
            if (rtcKitManager != null) {
                rtcKitManager.release();
            }
            if (signalManager != null) {
                signalManager.release();
            }
        }
    }

    @Override
    public void switchCamera() {
        if (rtcKitManager != null) {
            rtcKitManager.switchCamera();
        }
    }

    /**
     * 切换麦克开关音
     * @return 开关音结果 true为开； false为关
     */
    @Override
    public boolean onToggleMicMute() {
        if (rtcKitManager != null) {
            // The engine result is inverted before it is returned, so the value the caller gets is
            // the opposite of what rtcKitManager.onToggleMicMute reports.
            return !rtcKitManager.onToggleMicMute();
        }
        return false;
    }

    /**
     * 切换麦克风模式
     * @return 切换后的麦克风模式
     */
    @Override
    public boolean onToggleMicMode() {
        if (rtcKitManager != null) {
            return rtcKitManager.onToggleMicMode();
        }
        return false;
    }

    /**
     * 开始时的默认视频状态
     *
     * @param video
     */
    @Override
    public void initVideoEnable(boolean video) {
        this.videoEnabled = video;
    }

    /**
     * 切换音视频模式
     *
     * @param isChecked
     */
    @Override
    public void onVideoEnabled(boolean isChecked) {
        // The peer is told about the switch first, then the local camera is muted or unmuted to
        // match, e.g. false sends the audio request and mutes video.
        if (isChecked) {
            signalManager.sendToVideoRequest();
        } else {
            signalManager.sendToAudioRequest();
        }
        if (rtcKitManager != null) {
            // Camera state is always the inverse of the flag: checked means the local video is
            // unmuted.
            rtcKitManager.muteLocalVideo(!isChecked);
        }
    }

    @Override
    public void setCameraEnable(boolean cameraEnable) {
        if (rtcKitManager != null) {
            if (rtcKitManager != null) {
                rtcKitManager.muteLocalVideo(!cameraEnable);
            }
        }
    }

    @Override
    public void sendTransmitMessage(String message) { //公共
        // After release the signaling manager has been torn down, so transmit messages are dropped
        // here.
        if (released) {
            return;
        }
        signalManager.sendTransmitRequest(message);
    }

    @Override
    public void onPause() {
        if (rtcKitManager != null) {
            // Pause and resume only stop and restart the local camera preview; the room connection
            // and the remote stream are not touched.
            rtcKitManager.stopLocalPreview();
        }
    }

    @Override
    public void onResume() {
        if (rtcKitManager != null) {
            rtcKitManager.startLocalPreview();
        }
    }


    /**
     * Handles messages pushed by the signaling server: bye messages end the call, fulled messages
     * drive the accept flow, and the rest are turned into status codes or passed straight to the
     * app.
     */
    private class SignalMessageHandler implements MeetingMessageListener {
        @Override
        public void onByeMsg(ParseRequestBean parseRequestBean) {//byeMsg
            WLogUtils.d(TAG, "onByeMsg -> parseRequestBean : " + parseRequestBean);

            // Stays -1 when a code applies only to the other role, e.g. code 201 received by the
            // caller leaves desc at -1, yet -1 is still reported and the session is still
            // released.
            int desc = -1;
            int msgCode = parseRequestBean.getMsgCode();

            // Each case picks the status to report and, for some codes and roles, sends a report
            // event; the role test decides both, e.g. 202 sets desc only for the caller while 203
            // sets it only for the callee.
            switch (msgCode) {

                case 201:
                    if (!isCaller) {
                        desc = 201;
                    }
                    break;

                case 202:
                    if (isCaller) {
                        ReportUtils.getInstance().actionEvent("0", "4003");
                        desc = 202;
                    }
                    break;

                case 203:
                    if (!isCaller) {
                        ReportUtils.getInstance().actionEvent("0", "4106");
                        desc = 203;
                    }
                    break;

                case 204:
                    if (isCaller) {
                        ReportUtils.getInstance().actionEvent("0", "4007");
                        desc = 204;
                    }
                    break;

                // 205 and 206 are reported for both roles, with the report event code chosen by
                // role.
                case 205:
                    desc = 205;
                    ReportUtils.getInstance().actionEvent("0", !isCaller ? "4108" : "4008");
                    break;
                case 206:
                    desc = 206;
                    ReportUtils.getInstance().actionEvent("0", !isCaller ? "4108" : "4008");
                    break;

                // 207 and 208 are always reported, but the report event is sent only on the caller
                // side.
                case 207:
                    if (isCaller) {
                        ReportUtils.getInstance().actionEvent("0", "4004");
                    }
                    desc = 207;
                    break;

                case 208:
                    if (isCaller) {
                        ReportUtils.getInstance().actionEvent("0", "4005");
                    }
                    desc = 208;
                    break;

                case 210:
                    desc = 210;
                    ReportUtils.getInstance().actionEvent("0", isCaller ? "4005" : "4105");
                    break;

                // Any code not listed, including an unknown one, is reported as 209, so every bye
                // message reaches the app with some status.
                default:
                    desc = 209;
                    ReportUtils.getInstance().actionEvent("0", isCaller ? "4005" : "4105");
                    break;
            }
            notifyRoomStatus(desc);
            // Every bye message ends the session, whatever the code or role, after the status has
            // been queued for the main thread.
            release();
        }

        /**
         * 通知被叫接听
         * @param parseRequestBean
         */
        @Override
        public void onFulledMsg(ParseRequestBean parseRequestBean) {//fulledMsg
            WLogUtils.d(TAG, "onFulledMsg -> parseRequestBean : " + parseRequestBean);
            //房间满了
            int msgCode = parseRequestBean.getMsgCode();

            // Codes 102 and 104 are accept notices that set accepted; 101 only reports and
            // re-evaluates the state; 103 only reports; other codes are ignored.
            switch (msgCode) {
                case 101:
                    //接听
                    notifyRoomStatus(101);
                    // accepted is not changed here, so this reaches COMMUNICATION only if the
                    // local side had already accepted and the remote user has joined.
                    updateCallConnected();
                    break;
                case 102:
                    //接听
                    ReportUtils.getInstance().actionEvent("0", "4010");
                    if (rtcKitManager != null) {
                        rtcKitManager.muteLocalVideo(false);
                        rtcKitManager.muteLocalAudio(false);
                    }
                    notifyRoomStatus(102);
                    //自己接听，对方会更换iceConnect，我接听了，来电中，会处于这个状态
                    accepted = true;
                    // accepted is set before updateCallConnected so the state check sees the
                    // accept; with iceConnected already true this gives COMMUNICATION.
                    updateCallConnected();
                    break;
                case 103:
                    notifyRoomStatus(103);
                    break;
                case 104:
                    // The audio-only variant of the accept: camera muted, microphone on and the
                    // speaker off, then the same state update as 102.
                    ReportUtils.getInstance().actionEvent("0", "4010");
                    if (rtcKitManager != null) {
                        rtcKitManager.muteLocalVideo(true);
                        rtcKitManager.muteLocalAudio(false);
                    }
                    //开启听筒
                    if (rtcKitManager != null) {
                        rtcKitManager.setSpeakerOn(false);
                    }
                    notifyRoomStatus(104);
                    //自己接听，对方会更换iceConnect
                    accepted = true;
                    updateCallConnected();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onToAudioMsg(ParseRequestBean parseRequestBean) {//toAudioMsg
            WLogUtils.d(TAG, "onToAudioMsg -> parseRequestBean : " + parseRequestBean);
            //关闭摄像头
            if (rtcKitManager != null) {
                // The peer switched to audio, so the local camera is muted to match before status
                // 1001 is reported.
                rtcKitManager.muteLocalVideo(true);
            }
            notifyRoomStatus(1001);
        }

        @Override
        public void onToVideoMsg(ParseRequestBean parseRequestBean) {//toVideoMsg
            WLogUtils.d(TAG, "onToVideoMsg -> parseRequestBean : " + parseRequestBean);
            //打开摄像头
            if (rtcKitManager != null) {
                // The reverse of onToAudioMsg: the local camera is unmuted to match the peer and
                // status 1002 is reported.
                rtcKitManager.muteLocalVideo(false);
            }
            notifyRoomStatus(1002);
        }

        @Override
        public void onExtendMsg(ParseRequestBean parseRequestBean) {
            WLogUtils.d(TAG, "onExtendMsg -> parseRequestBean : " + parseRequestBean);
            //拓展消息
            ReportUtils.getInstance().actionEvent("0", "4011");
            notifyRoomStatus(301);
        }

        @Override
        public void onServerInfoMsg(ParseRequestBean parseRequestBean) {//服务下发的信息
            WLogUtils.d(TAG, "onServerInfoMsg -> parseRequestBean : " + parseRequestBean);
            // Server info and transmit bodies are delivered on the calling thread without the
            // main-thread post that the status paths use.
            if (callback != null) {
                callback.onReceivedServerInfoMessage(parseRequestBean.getBody());
            }
        }

        @Override
        public void onTransmitMsg(ParseRequestBean parseRequestBean) {//透传消息
            WLogUtils.d(TAG, "onTransmitMsg -> parseRequestBean : " + parseRequestBean);
            if (callback != null) {
                callback.onReceivedTransmitMessage(parseRequestBean.getBody());
            }
        }
    }

    /**
     * Watches the signaling connection: a CONNECTED state starts the media join, and a close or
     * error while the session is active becomes status 2001.
     */
    private class ChannelEventListener extends WRTMEventListener {
        /**
         * WRTM状态改变回调
         *
         * @param state 状态
         */
        @Override
        public void onWRTMChannelChangeState(WRTMConnectState state) {
            WLogUtils.d("IceConnectedTime", "onWRTMChannelChangeState -> state : " + state);

            if (state == WRTMConnectState.CONNECTED) {

                if (rtcKitManager != null) {
                    // The media room is joined only after signaling is up, so signaling messages
                    // about the call can be received while the media side is joining.
                    rtcKitManager.joinRoom(new RtcManager.RoomListener() {
                        @Override
                        public void onJoinChannel(final String channelId, String uid) {
                            WLogUtils.d("IceConnectedTime", "onJoinRoomSuccess -> channelId : " + channelId + ", uid : " + uid + ", isCaller : " + isCaller);
                            postToMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (joinCallback != null) {
                                        joinCallback.onJoinRoomSuccess(channelId);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onJoinRoomFail(final int errorCode, final String errorMsg) {
                            WLogUtils.d(TAG, "onJoinRoomFail -> errcode : " + errorCode + ", errorMsg : " + errorMsg);
                            // The failure is posted before release runs; release then clears
                            // joinCallback, and the posted runnable checks the field when it runs,
                            // so whether it still delivers depends on that order.
                            postToMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (joinCallback != null) {
                                        joinCallback.onJoinRoomFail(errorCode, errorMsg);
                                    }
                                }
                            });
                            release();
                        }
                    });
                }

            } else if (!released && (state == WRTMConnectState.CLOSED || state == WRTMConnectState.ERROR)) {
                // Skipped once released, so a channel that closes because of release is not
                // reported to the app as a network problem.
                onRoomStatus(2001, "网络不稳定，信令服务异常");
            }
        }

        @Override
        public void onWRTMError(int errcode, String msg) {
            // Reported whether or not the session has been released, with the error text from the
            // channel.
            onRoomStatus(2001, msg);
        }
    }

    /**
     * Gets media-engine events from RtcManager, updates the connection flags and forwards the rest
     * to the app on the main thread, scaling audio levels on the way.
     */
    public class RoomEventListener extends RoomEventCallback {
        @Override
        public void onRoomStatus(final int status, final String msg) {
            // Status 2003 tears down the session at once, on the engine's thread, before the
            // status is posted to the app.
            if (status == 2003) {
                WRTCSession.this.release();
            }
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onRoomStatus(status, msg);
                    }
                }
            });
        }

        @Override
        public void onVideoFirstFrameRendered() {
            //收到了对方的第一帧画面
            videoFirstFrameRendered = true;
            // Routed through the shared check so the frame is reported only after both sides are
            // connected, and at most once per join.
            checkRemoteFirstFrame();
        }

        @Override
        public void onAudioModeStatus(final int type) {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onAudioModeStatus(type);
                    }
                }
            });
        }

        @Override
        public void onNetworkAndFrameRateStats(final int desc) {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onNetworkAndFrameRateStats(desc);
                    }
                }
            });
        }

        @Override
        public void didChangeVideoSize(final WRTCSurfaceView view, final int desc1, final int desc2) {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.didChangeVideoSize(view, desc1, desc2);
                    }
                }
            });
        }

        @Override
        public void onAudioLevelChanged(final int levelLocal, final int levelRemote) {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        // Both levels are divided by audioLevelDivisor at delivery time, e.g.
                        // local 99 and remote 21 arrive as 9 and 1.
                        callback.onAudioLevelChanged(levelLocal / audioLevelDivisor, levelRemote / audioLevelDivisor);
                    }
                }
            });
        }

        @Override
        public void onAudioBitrateChanged(final long levelLocal, final long levelRemote) {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onAudioBitrateChanged(levelLocal, levelRemote);
                    }
                }
            });
        }

        @Override
        public void onVideoBitrateChanged(final long levelLocal, final long levelRemote) {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onVideoBitrateChanged(levelLocal, levelRemote);
                    }
                }
            });
        }

        @Override
        public void onRemoteUserJoinChannel(String channel_uid) {
            WLogUtils.d(TAG, "onRemoteUserJoinChannel -> channel_uid : " + channel_uid);
            // Marks the remote side as joined; the state is re-evaluated only when another event
            // calls updateCallConnected, or here when the auto-accept check passes.
            iceConnected = true;
            // For rooms flagged for automatic transfer this accepts the call at once now that the
            // remote side is present; for other rooms it returns without changes.
            checkAiSceneTransfer();
        }
    }
}
