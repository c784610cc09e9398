/*
 * Wraps one RTC engine for a one-to-one call. It creates and configures the engine, joins a
 * channel, binds local and remote video to two surface views, and passes engine callbacks on to
 * two listeners as numeric status codes. Calls must come in order: init creates the engine and
 * registers this object as its event handler, initVideoRenderer and the mode setters store views
 * and settings, joinRoom starts the join, and release tears everything down. Join and remote-join
 * callbacks supply the user ids that later view swaps need. The local mirror mode is derived from
 * the stored mode and a flag that flips on each camera switch.
 */
package com.dortefen.wsrtc.engine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.zenvelor.wbrtckit.boot.WBRTCEngine;
import com.zenvelor.wbrtckit.boot.WBRTCEventHandler;
import com.zenvelor.wbrtckit.boot.WBRTCVolumeInfo;
import com.zenvelor.wbrtckit.boot.enums.WBRTCAudioRoute;
import com.zenvelor.wbrtckit.boot.enums.WBRTCConnectionReason;
import com.zenvelor.wbrtckit.boot.enums.WBRTCConnectionState;
import com.zenvelor.wbrtckit.boot.enums.WBRTCRole;
import com.zenvelor.wbrtckit.boot.params.WBInitConfig;
import com.zenvelor.wbrtckit.boot.params.WBRTCVideoEncodeParam;
import com.zenvelor.wbrtckit.boot.params.ZenveLorCanvas;
import com.dortefen.wsrtc.api.WRTCSurfaceView;
import com.dortefen.wsrtc.network.CommonBean;
import com.dortefen.wsrtc.network.CreateMeetingBean;
import com.dortefen.wsrtc.util.UrlUtils;
import com.dortefen.wsrtc.util.WLogUtils;

import java.util.List;

public class RtcManager extends WBRTCEventHandler {

    private String TAG = RtcManager.class.getSimpleName();

    /**
     * Null until init succeeds and again after release. Most public methods only log and return
     * while it is null.
     */
    private WBRTCEngine engine;

    private Context mContext;

    private CommonBean mCommonBean;

    /**
     * Receives ongoing room events: audio mode, volumes, bitrates, room status and network or
     * frame-rate changes.
     */
    private RoomEventCallback roomListener;

    /**
     * Set by joinRoom. It receives join success and the connection-type errors sorted out in
     * onError.
     */
    private RoomListener joinListener;

    /**
     * Set before the engine join is requested, so a second joinRoom call does nothing. It stays
     * true, even if the join fails, until resetState runs from init or release.
     */
    private boolean joined ;

    private boolean videoEnabled;

    private boolean speakerOn;

    private boolean micMuted ;

    /**
     * True when local video is drawn in localView and remote video in remoteView. switchRender
     * inverts it, and onVideoSizeChanged uses it to map a user to a view.
     */
    private boolean localOnFirstView;

    private WRTCSurfaceView localView;

    private WRTCSurfaceView remoteView;

    /**
     * Filled by onJoinChannelSuccess and onRemoteUserJoinChannel. While an id is still null,
     * initVideoRenderer skips binding that user.
     */
    private String localUserId;

    private String remoteUserId;

    private ZenveLorCanvas.RENDERMODE localRenderMode = ZenveLorCanvas.RENDERMODE.RENDER_MODE_FILL;

    private ZenveLorCanvas.RENDERMODE remoteRenderMode = ZenveLorCanvas.RENDERMODE.RENDER_MODE_FILL;

    /**
     * Kept so that a resolution set before init is still applied when init creates the engine.
     */
    private WBRTCVideoEncodeParam encodeParam;

    private ZenveLorCanvas.MIRRORMODE localMirrorMode = ZenveLorCanvas.MIRRORMODE.VIDEO_MIRROR_AUTO;

    private ZenveLorCanvas.MIRRORMODE remoteMirrorMode = ZenveLorCanvas.MIRRORMODE.VIDEO_MIRROR_MODE_DISABLED;
    //由前后摄像头切换触发的镜像翻转逻辑的标记，其优先级高于其他条件。
    private boolean mirrorFlipOnSwitch;
    /**
     * The last verdicts sent to roomListener. Both start false, so a first good reading is
     * reported but a first bad reading is not, because only a change is sent.
     */
    private boolean networkGood;
    private boolean remoteFrameRateGood;

    /**
     * With the flip flag set, the default AUTO local mirror passes through unchanged, while an
     * explicit ENABLED or DISABLED is inverted until the first camera switch.
     */
    public RtcManager() {
        //默认本地预览显示在大窗上
        localOnFirstView = true;
        micMuted = false;
        speakerOn = true;
        videoEnabled = true;

        mirrorFlipOnSwitch = true;
    }

    /**
     * Returns false only when engine creation throws. createMeetingBean and its data must be
     * non-null because they are read without checks.
     */
    public boolean init(Context context, CommonBean commonBean, CreateMeetingBean createMeetingBean, boolean enableVideo) {
        WLogUtils.d(TAG,"init -> context : " + context + ", commonBean : " + commonBean + ", createMeetingBean : " + createMeetingBean + ", enableVideo : " + enableVideo);
        this.mContext = context;
        this.mCommonBean = commonBean;
        // Runs before enableVideo is stored, so the argument overrides the reset default of true.
        resetState();
        this.videoEnabled = enableVideo;

        String appId = "new1v1";
        int identity = createMeetingBean.getData().getChannelSource();

        try {
            engine = WBRTCEngine.create(this.mContext, appId, identity, UrlUtils.getDomain(), false);
        }catch (Exception e){
            WLogUtils.e(TAG,"WBRtcKitManager -> channelSource : " + identity + ", e : " + e.toString());
            e.printStackTrace();
            return false;
        }
        // Registered before any other engine call so that engine callbacks reach this object's
        // overrides.
        engine.setListener(this);

        if (videoEnabled) {
            engine.enableVideo();
        } else {
            engine.disableVideo();
        }

        if (encodeParam != null) {
            engine.setVideoEncoderParam(encodeParam);
        }

        // This also sends the speaker status to roomListener, but only if setRoomListener has
        // already been called.
        setSpeakerOn(true);
        return true;
    }

    public void setRoomListener(RoomEventCallback roomListener){
        this.roomListener = roomListener;
    }

    /**
     * The views are stored even without an engine, so the join callbacks can bind them later. Here
     * local always goes to localView whatever localOnFirstView holds.
     */
    public void initVideoRenderer(WRTCSurfaceView localView, WRTCSurfaceView remoteView) {
        this.localView = localView;
        this.remoteView = remoteView;
        if (engine == null) {
            WLogUtils.d(TAG, "initVideoRenderer -> mEngine not initialized");
            return;
        }

        if (localUserId != null) {
            ZenveLorCanvas videoCanvas = new ZenveLorCanvas(localUserId, this.localView, localRenderMode, resolveMirrorMode());
            engine.setupLocalVideo(videoCanvas);
        }
        if (remoteUserId != null) {
            ZenveLorCanvas videoCanvas = new ZenveLorCanvas(remoteUserId, this.remoteView, remoteRenderMode, remoteMirrorMode);
            engine.startRemotePreview(videoCanvas);
        }
    }

    /**
     * A null argument keeps the current value. The stored values are used by later bindings even
     * when no engine exists yet.
     */
    public void setLocalRendererMode(ZenveLorCanvas.RENDERMODE localMode, ZenveLorCanvas.MIRRORMODE mirrorMode) {
        WLogUtils.d(TAG,"setLocalRendererMode -> localMode : " + localMode + ", mirrorMode : " + mirrorMode);
        if (localMode != null) {
            localRenderMode = localMode;
        }
        if(mirrorMode != null){
            localMirrorMode = mirrorMode;
        }

        if (engine == null) {
            WLogUtils.d(TAG, "setLocalRendererMode -> mEngine not initialized");
            return;
        }
        engine.setLocalRenderMode(localRenderMode, resolveMirrorMode());
    }

    /**
     * When the flip flag is set, ENABLED becomes DISABLED and DISABLED becomes ENABLED. AUTO, any
     * other mode and null pass through unchanged. Example: stored ENABLED with the flag true gives
     * DISABLED; after one switchCamera the flag is false and ENABLED is returned.
     */
    private ZenveLorCanvas.MIRRORMODE resolveMirrorMode() {
        ZenveLorCanvas.MIRRORMODE mode = this.localMirrorMode;
        if (null != mode && mirrorFlipOnSwitch) {
            if (ZenveLorCanvas.MIRRORMODE.VIDEO_MIRROR_MODE_ENABLED == mode) {
                mode = ZenveLorCanvas.MIRRORMODE.VIDEO_MIRROR_MODE_DISABLED;
            } else if (ZenveLorCanvas.MIRRORMODE.VIDEO_MIRROR_MODE_DISABLED == mode) {
                mode = ZenveLorCanvas.MIRRORMODE.VIDEO_MIRROR_MODE_ENABLED;
            }
        }
        return mode;
    }

    /**
     * Null arguments keep the stored values. The engine call targets whatever remote user id has
     * been recorded so far.
     */
    public void setRemoteRendererMode(ZenveLorCanvas.RENDERMODE mode, ZenveLorCanvas.MIRRORMODE mirrorMode) {
        WLogUtils.d(TAG,"setRemoteRendererMode -> remoteMode : " + mode + ", mirrorMode : " + mirrorMode);
        if (mode != null) {
            remoteRenderMode = mode;
        }
        if(mirrorMode != null){
            remoteMirrorMode = mirrorMode;
        }

        if (engine == null) {
            WLogUtils.d(TAG, "setRemoteRendererMode -> mEngine not initialized");
            return;
        }
        engine.setRemoteRenderMode(remoteUserId, remoteRenderMode, remoteMirrorMode);
    }

    /**
     * Fixed portrait orientation, 15 fps and automatic encoder mirroring are set here. Only the
     * width and height come from the caller.
     */
    public void setVideoResolution(int resoWidth,int resoHeight) {
        encodeParam = new WBRTCVideoEncodeParam(resoWidth, resoHeight, WBRTCVideoEncodeParam.OrientationMode.ORIENTATION_MODE_FIXED_PORTRAIT, WBRTCVideoEncodeParam.FrameRate.FRAME_RATE_FPS_15, 0, WBRTCVideoEncodeParam.MIRRORMODE.VIDEO_MIRROR_MODE_AUTO);
        if (engine == null) {
            WLogUtils.d(TAG, "setVideoResolution -> mEngine not initialized");
            return;
        }
        engine.setVideoEncoderParam(encodeParam);
    }

    /**
     * Expects init to have run, because engine and mCommonBean are used without null checks.
     */
    public void joinRoom(RoomListener listener) {
        WLogUtils.d(TAG,"joinRoom -> mIsJoined : " + joined);
        if (joined) {
            return;
        }
        joined = true;
        this.joinListener = listener;

        WBInitConfig initConfig = new WBInitConfig();
        initConfig.setAppID("new1v1");
        initConfig.setChannel_id(mCommonBean.getRoomId());
        initConfig.setRtc_token(mCommonBean.getRtcToken());
        initConfig.setUser_id(mCommonBean.getUserId());
        // Built from the room and user ids; for example, room r1 and user u2 give rtc_r1_u2.
        initConfig.setRtm_userid(buildRtmUserId(mCommonBean.getRoomId(),mCommonBean.getUserId()));

        engine.joinChannel(initConfig, WBRTCRole.WBRTCAncher);
    }

    /**
     * With localOnFirstView true, local goes to remoteView and remote to localView, and then the
     * flag inverts. A second call restores the first arrangement. Both views and both user ids
     * should already be set.
     */
    public void switchRender() {
        if (engine == null) {
            WLogUtils.d(TAG, "switchRender -> mEngine not initialized");
            return;
        }
        engine.setupLocalVideo(new ZenveLorCanvas(localUserId, localOnFirstView ? remoteView : localView, localRenderMode, resolveMirrorMode()));
        engine.startRemotePreview(new ZenveLorCanvas(remoteUserId, localOnFirstView ? localView : remoteView, remoteRenderMode, remoteMirrorMode));
        localOnFirstView = !localOnFirstView;
    }

    /**
     * 切换 localView & remoteView 到新的位置
     *
     * @param localView  本地渲染 view
     * @param remoteView 远端渲染 view
     */
    public void changeRender(WRTCSurfaceView localView, WRTCSurfaceView remoteView) {
        // The old views are released before the new ones are adopted. Binding keeps the current
        // arrangement: with localOnFirstView true, local goes to the new localView and remote to
        // the new remoteView.
        if (engine == null) {
            WLogUtils.d(TAG, "switchRender -> mEngine not initialized");
            return;
        }

        if (null != this.localView) {
            this.localView.release();
        }
        if (null != this.remoteView) {
            this.remoteView.release();
        }

        this.localView = localView;
        this.remoteView = remoteView;

        engine.setupLocalVideo(new ZenveLorCanvas(localUserId, localOnFirstView ? this.localView : this.remoteView, localRenderMode, resolveMirrorMode()));
        engine.startRemotePreview(new ZenveLorCanvas(remoteUserId, localOnFirstView ? this.remoteView : this.localView, remoteRenderMode, remoteMirrorMode));

    }

    /**
     * Flipping the flag and reapplying the local render mode keeps the mirror in step with the
     * camera now in use. The flag starts true, so one switch makes resolveMirrorMode return the
     * stored mode as is.
     */
    public void switchCamera() {
        if (engine == null) {
            WLogUtils.d(TAG, "switchCamera -> mEngine not initialized");
            return;
        }
        engine.switchCamera();
        mirrorFlipOnSwitch = !mirrorFlipOnSwitch;
        engine.setLocalRenderMode(localRenderMode, resolveMirrorMode());
    }

    /**
     * Returns the new mute state. Without an engine it returns false and leaves micMuted
     * unchanged.
     */
    public boolean onToggleMicMute() {
        if(engine == null){
            WLogUtils.d(TAG,"onToggleMicMute -> mEngine not initialized");
            return false;
        }
        micMuted = !micMuted;
        engine.muteLocalAudio(micMuted);
        return micMuted;
    }

    /**
     * Returns true whenever an engine exists. The new speaker state reaches roomListener through
     * setSpeakerOn.
     */
    public boolean onToggleMicMode() {
        if(engine == null){
            WLogUtils.d(TAG,"onToggleMicMode -> mEngine not initialized");
            return false;
        }
        speakerOn = !speakerOn;
        setSpeakerOn(speakerOn);
        return true;
    }

    /**
     * True routes audio to the speaker and false to the earpiece. The stored flag changes only
     * when an engine exists.
     */
    public synchronized void setSpeakerOn(boolean flag) {
        if(engine == null){
            WLogUtils.d(TAG,"setAudioModeToEarpiece -> mEngine not initialized");
            return;
        }
        speakerOn = flag;
        engine.setAudioRoute(flag ? WBRTCAudioRoute.SPEAKER : WBRTCAudioRoute.EARPHONE);

        notifyAudioMode();
    }

    private void notifyAudioMode(){
        if(roomListener != null){
            // Reports 3001 when the speaker is on and 3002 otherwise.
            roomListener.onAudioModeStatus(speakerOn ? 3001 : 3002);
        }
    }

    public void muteLocalVideo(boolean mute) {
        if(engine == null){
            WLogUtils.d(TAG,"muteLocalVideo -> mEngine not initialized");
            return;
        }
        engine.muteLocalVideo(mute);
    }

    public void muteLocalAudio(boolean mute) {
        if(engine == null){
            WLogUtils.d(TAG,"muteLocalAudio -> mEngine not initialized");
            return;
        }
        engine.muteLocalAudio(mute);
    }

    public void startLocalAudio(boolean flag){
        if(engine == null){
            WLogUtils.d(TAG,"startLocalAudio -> mEngine not initialized");
            return;
        }
        engine.startLocalAudio(flag);
        // Audio volume evaluation is switched on again each time local audio is started, whatever
        // the flag.
        engine.enableAudioVolumeEvaluation(1000, 3, false);
    }

    public void stopLocalAudio(){
        WLogUtils.d(TAG,"stopLocalAudio -> ");
        if(engine == null){
            WLogUtils.d(TAG,"stopLocalAudio -> mEngine not initialized");
            return;
        }

        // Uses the same engine call as startLocalAudio with false, and leaves volume evaluation as
        // it was.
        engine.startLocalAudio(false);
    }


    public void startLocalPreview(){
        if(engine == null){
            WLogUtils.d(TAG,"startLocalPreview -> mEngine not initialized");
            return;
        }
        engine.startLocalPreview();
    }

    public void stopLocalPreview(){
        if(engine == null){
            WLogUtils.d(TAG,"startLocalPreview -> mEngine not initialized");
            return;
        }
        engine.stopLocalPreview();
    }


    /**
     * The local id is recorded first, so later swaps and volume matching can use it.
     */
    @Override
    public void onJoinChannelSuccess(String channel, String uid, int elapsed) {
        localUserId = uid;
        if(videoEnabled && localView != null){
            ZenveLorCanvas videoCanvas = new ZenveLorCanvas(uid, localView, localRenderMode, resolveMirrorMode());
            engine.setupLocalVideo(videoCanvas);
        }
        // The mic starts muted and video unmuted. The user's own mute choice is applied only when
        // a remote user joins.
        engine.muteLocalAudio(true);
        engine.muteLocalVideo(false);
        if(joinListener != null){
            joinListener.onJoinChannel(channel, uid);
        }
    }

    /**
     * roomListener must be set, because it is called without a null check. The remote id is
     * recorded only after the listener has been told.
     */
    @Override
    public void onRemoteUserJoinChannel(String userId) {
        if (videoEnabled && remoteView != null) {
            ZenveLorCanvas videoCanvas = new ZenveLorCanvas(userId, remoteView, remoteRenderMode, remoteMirrorMode);
            engine.startRemotePreview(videoCanvas);
        }
        roomListener.onRemoteUserJoinChannel(userId);
        remoteUserId = userId;
        // Starting local audio here and then reapplying micMuted restores the mute choice that
        // join overrode.
        startLocalAudio(true);
        muteLocalAudio(micMuted);
    }

    /**
     * Sorts codes into three groups. Connection codes go to joinListener as a join failure,
     * room-state codes report 2003, and -1301 reports 2004. Other codes are ignored. The listener
     * a group needs must already be set.
     */
    @Override
    public void onError(int errorCode, Bundle extras) {
        boolean connectError = false;
        if (errorCode == -4 ||
                errorCode == -3301 ||
                errorCode == -3316 ||
                errorCode == -3317 ||
                errorCode == -3318 ||
                errorCode == -3319 ||
                errorCode == -3320 ||
                errorCode == -3340 ||
                errorCode == -100018 ||
                errorCode == -3308) {
            connectError = true;
        }

        //房间状态错误
        boolean roomStatusError = false;
        if (errorCode == -8 ||
                errorCode == -3307 ||
                errorCode == -100013) {
            roomStatusError = true;
        }

        if (connectError) {
            joinListener.onJoinRoomFail(errorCode, "进入房间失败");
        } else if (roomStatusError) {
            roomListener.onRoomStatus(2003, "");
        } else {
            if (errorCode == -1301) {
                roomListener.onRoomStatus(2004,"摄像头开启失败");
            }

        }
    }


    @Override
    public void onRemoteVideoAvailable(String uid, boolean available) {
        // Only a stream becoming available is reported; a stream becoming unavailable is ignored.
        if (available){
            if (roomListener != null) {
                roomListener.onVideoFirstFrameRendered();
            }
        }
    }

    @Override
    public void onRemoteAudioStateChanged(String uid, int state, int reason, int elapsed) {
    }

    @Override
    public void onRemoteVideoStateChanged(String uid, int state, int reason, int elapsed) {
    }

    @Override
    public void onFirstRemoteVideoFrame(String uid, int width, int height, int elapsed) {
    }

    @Override
    public void onVideoSizeChanged(String uid, int width, int height, int rotation) {
        // Nothing is reported until join has set localUserId. The view is chosen from the current
        // arrangement set by switchRender.
        if (TextUtils.isEmpty(localUserId) || TextUtils.isEmpty(uid)) {
            return;
        }
        boolean localUser = localUserId.equals(uid);
        if (roomListener != null) {
            // localUser == localOnFirstView picks the view. For example, before any swap, local
            // maps to localView and remote to remoteView; after one switchRender, local maps to
            // remoteView.
            roomListener.didChangeVideoSize(localUser == localOnFirstView ? localView : remoteView, width, height);
        }
    }

    @Override
    public void onWarning(int warn, Bundle extras) {
        super.onWarning(warn, extras);
    }

    @Override
    public void onConnectionChangedToState(WBRTCConnectionState state, WBRTCConnectionReason reason) {
        // Only the FAILED state is reported, as 2001. Every other state is ignored.
        if (state == WBRTCConnectionState.FAILED) {
            //作为提示
            roomListener.onRoomStatus(2001, "网络不稳定，信令服务异常");
        }
    }

    /**
     * 音量大小回调
     *
     * @param result  WBRTC Volume Info Array
     * @param volumes The percentage of volume of the speaker.
     */
    @Override
    public void onAudioRouteChanged(List<WBRTCVolumeInfo> result, int volumes) {
        if (roomListener == null) {
            return;
        }
        // The entry whose uid equals localUserId sets the local volume. Every other entry
        // overwrites remoteVolume, so with several such entries the last one wins. A missing side
        // stays 0.
        int localVolume = 0;
        int remoteVolume = 0;
        for (WBRTCVolumeInfo mWBRTCVolumeInfo : result) {
            if (mWBRTCVolumeInfo.getUid().equals(localUserId)) {
                localVolume = mWBRTCVolumeInfo.getVolume();
            }else {
                remoteVolume = mWBRTCVolumeInfo.getVolume();
            }
        }
        roomListener.onAudioLevelChanged(localVolume,remoteVolume);
    }

    @Override
    public void onAudioRouteChanged(WBRTCAudioRoute wbrtcAudioRoute) {
        //android do nothing

    }

    @Override
    public void onRtcStats(WBRtcStats stats) {

        if (roomListener == null) {
            return;
        }

        // The rates arrive in kbit/s and are multiplied by 1000; for example, 32 becomes 32000.
        roomListener.onAudioBitrateChanged(stats.txAudioKBitRate * 1000, stats.rxAudioKBitRate * 1000);

        roomListener.onVideoBitrateChanged(stats.txVideoKBitRate * 1000, stats.rxVideoKBitRate * 1000);
    }

    @Override
    public void onRemoteVideoStats(WBRTCEventHandler.WBRemoteVideoStats wbRemoteVideoStats) {
        if (roomListener == null) {
            return;
        }
        // A renderer output rate of 9 or more counts as good and is sent as 4003; below 9 is sent
        // as 4004, and only when the verdict changes.
        boolean frameRateGood = wbRemoteVideoStats.rendererOutputFrameRate >= 9;

        if (remoteFrameRateGood == frameRateGood) {
            return;
        }
        remoteFrameRateGood = frameRateGood;
        roomListener.onNetworkAndFrameRateStats(frameRateGood ? 4003 : 4004);

    }

    /**
     * 网络质量评估
     *
     * @param uid 用户id
     * @param tx  WBRTCNetworkQuality
     * @param rx  WBRTCNetworkQuality
     */
    @Override
    public void onNetworkQuality(String uid, int tx, int rx) {

        // Only rx is judged: below 6 is good (4001) and 6 or more is not (4002). tx and uid are
        // ignored, so a report for any user can change the verdict.
        boolean networkQualityGood = rx < 6;

        if (networkGood == networkQualityGood) {
            return;
        }

        networkGood = networkQualityGood;
        if (roomListener != null) {
            roomListener.onNetworkAndFrameRateStats(networkQualityGood ? 4001 : 4002);
        }

    }

    /**
     * Receives the result of joinRoom: success with the channel and uid, or failure with an error
     * code.
     */
    public interface RoomListener {

        void onJoinChannel(String channel, String uid);

        void onJoinRoomFail(int code, String msg);
    }

    public String buildRtmUserId(String roomId,String userId){
        return "rtc_" + roomId + "_" + userId;
    }


    /**
     * Only these flags return to their defaults. The mirror flip flag, the network and frame-rate
     * verdicts and both user ids keep their values. Leaving speakerOn false is overridden by init,
     * which calls setSpeakerOn(true).
     */
    private void resetState(){
        //默认本地预览显示在大窗上
        localOnFirstView = true;
        micMuted = false;
        speakerOn = false;
        videoEnabled = true;
        micMuted = false;
        joined = false;
    }

    public void release(){
        WLogUtils.d(TAG,"RtcRecover release -> ");
        // Without an engine from a successful init only the state is reset.
        resetState();
        // Local audio is stopped before the preview is stopped and the engine destroyed. Once
        // engine is null, later calls only log.
        stopLocalAudio();
        if (engine == null) {
            return;
        }
        engine.stopLocalPreview();
        engine.destroy();
        engine = null;
    }

}
