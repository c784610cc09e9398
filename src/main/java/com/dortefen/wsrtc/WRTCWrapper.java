/*
 * Wraps a call session so an app can set up, place and control a call. Settings given before a
 * call, such as the context, views, render and mirror modes, resolution, video flag and echo
 * model, are kept in fields. joinRoom fills the shared request bean, asks the server to create a
 * meeting, and on success builds a BaseSession engine whose type depends on the returned channel
 * source. It then replays the saved settings into the engine before joining. Later control calls
 * go to that engine. Hangup, cancel, refuse and some room statuses reset the wrapper so it can
 * start a new call.
 */
package com.dortefen.wsrtc;

import android.content.Context;
import android.text.TextUtils;

import com.zenvelor.encryp.AesUtils;
import com.zenvelor.wbrtckit.boot.params.ZenveLorCanvas;
import com.dortefen.sdk.privacy.PrivateAccessApiManager;
import com.dortefen.wsrtc.api.OnJoinRoomCallback;
import com.dortefen.wsrtc.api.WRTCConfiguration;
import com.dortefen.wsrtc.api.WRTCStatusCallback;
import com.dortefen.wsrtc.api.WRTCSurfaceView;
import com.dortefen.wsrtc.network.BusyRequest;
import com.dortefen.wsrtc.network.CommonBean;
import com.dortefen.wsrtc.network.CreateMeetingBean;
import com.dortefen.wsrtc.network.CreateMeetingRequest;
import com.dortefen.wsrtc.network.SendCommandRequest;
import com.dortefen.wsrtc.network.http.HttpRequest;
import com.dortefen.wsrtc.util.Constants;
import com.dortefen.wsrtc.util.UrlUtils;
import com.dortefen.wsrtc.util.Utils;
import com.dortefen.wsrtc.util.WLogUtils;

/**
 * Implements the surface-view listener so the views report mirror and render-mode changes back
 * here, each tagged as local or remote.
 */
public class WRTCWrapper implements WRTCSurfaceView.SurfaceViewOperateListener {
    private final String TAG = "WRTCWrapper";
    private Context mContext;
    private BaseSession engine;
    /**
     * These stay null until a setter or view event sets them; startEngine replays whatever is
     * stored, null included.
     */
    private ZenveLorCanvas.RENDERMODE localRenderMode, remoteRenderMode;
    private ZenveLorCanvas.MIRRORMODE localMirrorMode, remoteMirrorMode;
    private WRTCStatusCallback statusCallback;
    /**
     * Passed unchanged to the engine at startEngine; null if setRTCAECModel was never called.
     */
    private String aecModelPath;

    private WRTCSurfaceView localView, remoteView;
    /**
     * Defaults used when setVideoResolution is not called before the engine starts.
     */
    private int videoWidth = 640, videoHeight = 480;
    private boolean videoEnabled = true;
    /**
     * Shared request bean: filled at join, given the server's roomId and rtcToken on success, and
     * reused by busy requests. resetState replaces it with a fresh one.
     */
    private CommonBean mCommonBean;
    /**
     * True only after startEngine has handed the join to the engine, and false again after
     * resetState. Setters use it to decide whether to push a change now or only cache it.
     */
    private volatile boolean joined;

    public WRTCWrapper() {
        mCommonBean = new CommonBean();
    }

    /**
     * Copies the configuration into the bean and derives the role from the room id. For example, a
     * null or "" room id gives role "0", while "abc" gives "1". TextUtils.isEmpty treats null and
     * empty alike.
     */
    private void fillCommonBean(WRTCConfiguration configuration, CommonBean commonBean) {
        commonBean.setRTCAppid(configuration.getRtcAppId());
        commonBean.setImAppid(configuration.getImAppId());
        commonBean.setUserId(configuration.getUserId());
        commonBean.setSource(configuration.getSource());
        commonBean.setClientType(configuration.getClientType());
        commonBean.setImToken(configuration.getImToken());
        commonBean.setBiz(configuration.getBiz());
        commonBean.setCateId(configuration.getCateId());
        commonBean.setScene(configuration.getScene());
        commonBean.setRoomId(configuration.getRoomId());
        commonBean.setDeviceId(configuration.getDeviceId());

        if (TextUtils.isEmpty(commonBean.getRoomId())) {
            commonBean.setRole("0");
        } else {
            commonBean.setRole("1");
        }

        commonBean.setRoomExt(configuration.getBsParam());
    }

    /**
     * Dropping the engine makes every later control call log and return until the next join. The
     * views and the status callback are cleared too, so initVideoRenderer and setWRTCCallback must
     * be called again before the next call. Render and mirror modes, resolution, echo model and
     * context carry over.
     */
    private void resetState() {
        engine = null;
        joined = false;
        localView = null;
        remoteView = null;
        videoEnabled = true;
        mCommonBean = new CommonBean();
        statusCallback = null;
    }

    /**
     * Must run before joinRoom, since startEngine passes the stored application context to the
     * engine; a null context throws here.
     */
    public void setContext(Context context) {
        WLogUtils.d(TAG, "setContext -> version : 1.2.0.8");;
        this.mContext = context.getApplicationContext();
        AesUtils.initEncryp(mContext);
    }

    public void setENV(UrlUtils.ENV env) {
        UrlUtils.setENV(env);
    }

    public void setRTCAECModel(String modelGather) {
        WLogUtils.d(TAG, "setRTCAECModel -> modelGather : " + modelGather);;
        this.aecModelPath = modelGather;
    }

    public void setWRTCCallback(WRTCStatusCallback wrtcStatusCallback) {
        WLogUtils.d(TAG, "setWRTCCallback -> callback : " + wrtcStatusCallback);;
        this.statusCallback = wrtcStatusCallback;
    }

    /**
     * Before a join, the views are only stored and get attached in startEngine. After a join they
     * go to the engine at once. true marks the local view and false the remote one for the
     * listener callbacks.
     */
    public void initVideoRenderer(WRTCSurfaceView local, WRTCSurfaceView remote) {
        WLogUtils.d(TAG, "initVideoRenderer -> local : " + local + ", remote : " + remote);;
        this.localView = local;
        this.remoteView = remote;
        local.setSurfaceViewOperateListener(true,this);
        remote.setSurfaceViewOperateListener(false,this);

        if (joined) {
            if (engine != null) {
                engine.initVideoRenderer(localView, remoteView);
            }
        }
    }

    /**
     * Keeps the side's current render mode and changes only mirroring; if no render mode was ever
     * set, null is passed on.
     */
    @Override
    public void onMirror(boolean isLocal, boolean isMirror) {
        ZenveLorCanvas.MIRRORMODE mode = isMirror ? ZenveLorCanvas.MIRRORMODE.VIDEO_MIRROR_MODE_ENABLED :
                ZenveLorCanvas.MIRRORMODE.VIDEO_MIRROR_MODE_DISABLED;
        if(isLocal){  //setting for local
            setLocalRendererMode(localRenderMode, mode);
        }else{
            setRemoteRendererMode(remoteRenderMode, mode);
        }
    }

    /**
     * Every value other than FIT maps to FILL.
     */
    @Override
    public void onRenderMode(boolean isLocal, WRTCSurfaceView.RENDERMODE renderMode) {
        ZenveLorCanvas.RENDERMODE mode = ZenveLorCanvas.RENDERMODE.RENDER_MODE_FILL;
        if(renderMode == WRTCSurfaceView.RENDERMODE.FIT) {
            mode = ZenveLorCanvas.RENDERMODE.RENDER_MODE_FIT;
        }
        if(isLocal){  //setting for local
            setLocalRendererMode(mode, localMirrorMode);
        }else{
            setRemoteRendererMode(mode, remoteMirrorMode);
        }
    }

    /**
     * The stored values are also replayed by startEngine, so calling this before a join still
     * takes effect.
     */
    public void setLocalRendererMode(ZenveLorCanvas.RENDERMODE localMode, ZenveLorCanvas.MIRRORMODE localMirrorMode) {
        WLogUtils.d(TAG, "setLocalRendererMode -> localMode : " + localMode + ", mirrorMode : " + localMirrorMode);;
        this.localRenderMode = localMode;
        this.localMirrorMode = localMirrorMode;

        if (engine != null) {
            engine.setLocalRendererMode(localMode, localMirrorMode);
        }
    }

    public void setRemoteRendererMode(ZenveLorCanvas.RENDERMODE remoteMode, ZenveLorCanvas.MIRRORMODE remoteMirrorMode) {
        WLogUtils.d(TAG, "setRemoteRendererMode -> remoteMode : " + remoteMode + ", mirrorMode : " + remoteMirrorMode);;
        this.remoteRenderMode = remoteMode;
        this.remoteMirrorMode = remoteMirrorMode;

        if (engine != null) {
            engine.setRemoteRendererMode(remoteMode, remoteMirrorMode);
        }
    }

    /**
     * Only cached and read once in startEngine; a running engine is changed through onVideoEnabled
     * instead.
     */
    public void initVideoEnable(boolean state) {
        WLogUtils.d(TAG, "initVideoEnable -> enable : " + state);;
        videoEnabled = state;
    }

    /**
     * Pushed to the engine only while joined; otherwise the values wait for startEngine.
     */
    public void setVideoResolution(int videoWidth, int videoHeight) {
        WLogUtils.d(TAG, "setVideoResolution -> width : " + videoWidth + ", height : " + videoHeight);;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        if (joined) {
            if (engine != null) {
                engine.setVideoResolution(videoWidth, videoHeight);
            }
        }
    }

    /**
     * The flow is: privacy check, fill the bean, then an async create-meeting request. Server code
     * 0 starts the engine, a non-zero code reports failure and resets, and an HTTP failure reports
     * failure without resetting. Without privacy consent the callback gets -30000 and no request
     * is sent.
     */
    public void joinRoom(final boolean caller, final OnJoinRoomCallback joinRoomCallback, final WRTCConfiguration configuration)  {
        WLogUtils.d(TAG, "joinRoom -> isCaller : " + caller + ", joinRoomCallback : " + joinRoomCallback + ", configuration : " + configuration);;

        if (!isPrivacyAllowed()) {
            if (joinRoomCallback != null) {
                joinRoomCallback.onJoinRoomFail(-30000, "无隐私授权");
                WLogUtils.d("WRTCSession", "joinToRoom() : 无隐私授权");
            }
            return;
        }

        // Overwrites fields of the shared bean in place, so values from an earlier call are
        // replaced.
        fillCommonBean(configuration,mCommonBean);

        CreateMeetingRequest createMeetingRequest = new CreateMeetingRequest(mCommonBean);
        createMeetingRequest.postData(new HttpRequest.ResultCallback() {

            @Override
            public void onSuccess(int code, String msg, Object data) {
                onMeetingCreated(code,msg,(CreateMeetingBean) data);
            }

            void onMeetingCreated(int code, String msg, CreateMeetingBean data) {
                WLogUtils.d(TAG, "onSuccess -> code : " + code + ", msg : " + msg + ", createMeetingBean : " + data);;
                // The server reply's data object is read without a null check, so code 0 needs a
                // populated reply.
                if (code == 0) {
                    // Stored so that startEngine's setMeetingInfo and later busy requests use the
                    // server-assigned room and token.
                    mCommonBean.setRoomId(data.getData().getRoomId());
                    mCommonBean.setRtcToken(data.getData().getRtcToken());
                    startEngine(caller, joinRoomCallback, configuration, data);
                }else{
                    if (joinRoomCallback != null) {
                        joinRoomCallback.onJoinRoomFail(code, msg);
                    }
                    // Also clears a status callback set before joinRoom.
                    resetState();
                }
            }

            @Override
            public void onFail(int httpStatusCode, String message) {
                WLogUtils.e(TAG, "onFail -> httpStatusCode : " + httpStatusCode + ", message : " + message);;
                if (joinRoomCallback != null) {
                    joinRoomCallback.onJoinRoomFail(httpStatusCode, message);
                }
            }

        });

    }

    /**
     * A missing manager or missing privacy API counts as allowed; otherwise only mode 1 allows the
     * call.
     */
    private boolean isPrivacyAllowed() {
        if (PrivateAccessApiManager.Companion.getInstance() == null) {
            return true;
        }

        if (PrivateAccessApiManager.Companion.getInstance().getPrivacyAccessApi() == null) {
            return true;
        }

        return PrivateAccessApiManager.Companion.getInstance().getPrivacyAccessApi().getMode() == 1;
    }

    /**
     * Every setting is applied before engine.joinRoom so the engine has it when the join begins.
     */
    private void startEngine(boolean caller, OnJoinRoomCallback joinRoomCallback,
                             WRTCConfiguration configuration, CreateMeetingBean data) {
        engine = BaseSession.create(data.getData().getChannelSource());
        engine.setContext(mContext);

        // The channel source chooses both the engine type and which HTTP domain it gets; both
        // engines get the same wss domain.
        if (Utils.isWrtcEngine(data.getData().getChannelSource())) {
            engine.setDomains(UrlUtils.getWRTCDomain(),UrlUtils.getWssDomain());
        } else {
            engine.setDomains(UrlUtils.getDomain(),UrlUtils.getWssDomain());
        }
        engine.setWRTCReportURL(UrlUtils.getReporDomain());
        engine.setVideoResolution(videoWidth,videoHeight);
        engine.initVideoEnable(videoEnabled);
        // Goes through the forwarder rather than the app's callback, so certain room statuses can
        // reset this wrapper and a callback set later still receives events.
        engine.setWRTCCallback(new StatusCallbackForwarder());
        engine.setRTCAECModel(aecModelPath);

        engine.setMeetingInfo(mCommonBean, data);
        // Both views are needed; if only one was given, no renderer or modes are set here.
        if (localView != null && remoteView != null) {
            engine.initVideoRenderer(localView, remoteView);
            engine.setLocalRendererMode(localRenderMode, localMirrorMode);
            engine.setRemoteRendererMode(remoteRenderMode, remoteMirrorMode);
        }

        engine.joinRoom(caller,joinRoomCallback,configuration);
        // Set only after engine.joinRoom returns, so a resolution or view change made while the
        // meeting request is pending is only cached and still applied above.
        joined = true;
    }

    /**
     * Needs an existing engine, and reuses the shared bean. It creates a meeting for the given
     * room, then sends either command "208" or a BusyRequest depending on the returned channel
     * source. A non-zero code and HTTP failures are silently ignored.
     */
    public void busy(final String roomid) {
        WLogUtils.d(TAG, "busy -> roomId : " + roomid);;
        if (engine == null) {
            WLogUtils.d(TAG, "busy -> mEngine is null");
            return;
        }

        CreateMeetingRequest createMeetingRequest = new CreateMeetingRequest(mCommonBean,roomid,"1");
        createMeetingRequest.postData(new HttpRequest.ResultCallback() {
            @Override
            public void onSuccess(int code, String msg, Object data) {
                onBusyMeetingCreated(code,msg,(CreateMeetingBean) data);
            }

            void onBusyMeetingCreated(int code, String msg, CreateMeetingBean data) {
                if (code == 0) {
                    if (Utils.isWrtcEngine(data.getData().getChannelSource())) {
                        SendCommandRequest sendCommandRequest = new SendCommandRequest(mCommonBean,"208",roomid);
                        sendCommandRequest.exec();
                    } else {
                        BusyRequest busyRequest = new BusyRequest(mCommonBean, roomid);
                        busyRequest.exec();
                    }
                }
            }


            @Override
            public void onFail(int httpStatusCode, String message) {
            }

        });

    }

    /**
     * Registers no listener; pass the view to initVideoRenderer or changeRender for mirror and
     * render events to reach this wrapper.
     */
    public WRTCSurfaceView createSurfaceViewRender(Context context) {
        return new WRTCSurfaceView(context);
    }

    /**
     * The argument is only logged. State is kept, since the call continues.
     */
    public void accept(final String filterJSON) {
        WLogUtils.d("IceConnectedTime", "accept -> params : " + filterJSON);;
        if (engine == null) {
            WLogUtils.d(TAG, "accept -> mEngine is null");
            return;
        }

        engine.accept();
    }

    /**
     * The argument is only logged; the engine refuses and the wrapper resets for the next call.
     */
    public void refuse(final String filterJSON) {
        WLogUtils.d(TAG, "refuse -> params : " + filterJSON);;
        if (engine == null) {
            WLogUtils.d(TAG, "refuse -> mEngine is null");
            return;
        }

        engine.refuse();
        resetState();
    }

    /**
     * The argument is only logged.
     */
    public void audioAccept(String params) {
        WLogUtils.d("IceConnectedTime", "audioAccept -> params : " + params);;
        if (engine == null) {
            WLogUtils.d(TAG, "audioAccept -> mEngine is null");
            return;
        }
        engine.acceptAudio();
    }

    /**
     * The argument is only logged; after the engine cancels, the wrapper resets.
     */
    public void cancel(String filterId) {
        WLogUtils.d(TAG, "cancel -> params : " + filterId);;
        if (engine == null) {
            WLogUtils.d(TAG, "cancel -> mEngine is null");
            return;
        }

        engine.cancel();
        resetState();
    }

    public void switchRender() {
        WLogUtils.d(TAG, "switchRender()");;
        if (engine == null) {
            WLogUtils.d(TAG, "switchRender -> mEngine is null");
            return;
        }

        engine.switchRender();
    }

    /**
     * The listener is registered again on the new views so their mirror and render events arrive
     * with the right local or remote flag.
     */
    public void changeRender(WRTCSurfaceView local, WRTCSurfaceView remote) {
        WLogUtils.d(TAG, "changeRender -> local : " + local + ", remote : " + remote);;
        if (engine == null) {
            WLogUtils.d(TAG, "changeRender -> mEngine is null");
            return;
        }

        engine.changeRender(local, remote);
        local.setSurfaceViewOperateListener(true,this);
        remote.setSurfaceViewOperateListener(false,this);
    }

    /**
     * After the engine hangs up, the wrapper resets, so later calls need a fresh joinRoom.
     */
    public void hangup(String filterId) {
        WLogUtils.d(TAG, "hangup -> params : " + filterId);;

        if (engine == null) {
            WLogUtils.d(TAG, "hangup -> mEngine is null");
            return;
        }

        engine.hangup();
        resetState();
    }

    /**
     * Relays every engine event to the app's current status callback; events are dropped while
     * none is set.
     */
    private class StatusCallbackForwarder extends WRTCStatusCallback {

        @Override
        public void onCallConnected(Constants.CALL_STATE call_state) {
            if (statusCallback != null) {
                statusCallback.onCallConnected(call_state);
            }
        }

        @Override
        public void onRoomStatus(int code, String msg) {
            // The reset below runs only when an app callback is set, and only after that callback
            // has seen the status.
            if (statusCallback != null) {
                statusCallback.onRoomStatus(code, msg);

                // statuses after which the wrapper state is reset
                switch (code) {
                    // Codes 201 to 210 and 2003 reset the wrapper; any other code only passes
                    // through.
                    case 201:
                    case 202:
                    case 203:
                    case 204:
                    case 205:
                    case 206:
                    case 207:
                    case 208:
                    case 209:
                    case 210:
                    case 2003:
                        resetState();
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void onVideoFirstFrameRendered() {
            if (statusCallback != null) {
                statusCallback.onVideoFirstFrameRendered();
            }
        }

        @Override
        public void onAudioModeStatus(int statusCode) {
            if (statusCallback != null) {
                statusCallback.onAudioModeStatus(statusCode);
            }
        }

        @Override
        public void onNetworkAndFrameRateStats(int level) {
            if (statusCallback != null) {
                statusCallback.onNetworkAndFrameRateStats(level);
            }
        }

        @Override
        public void onReceivedTransmitMessage(String message) {
            if (statusCallback != null) {
                statusCallback.onReceivedTransmitMessage(message);
            }
        }

        @Override
        public void onReceivedServerInfoMessage(String message) {
            if (statusCallback != null) {
                statusCallback.onReceivedServerInfoMessage(message);
            }
        }

        @Override
        public void didChangeVideoSize(WRTCSurfaceView renderer, int width, int height) {
            if (statusCallback != null) {
                statusCallback.didChangeVideoSize(renderer, width, height);
            }
        }

        @Override
        public void onAudioLevelChanged(int uid, int level) {
            if (statusCallback != null) {
                statusCallback.onAudioLevelChanged(uid, level);
            }
        }

        @Override
        public void onAudioBitrateChanged(long audioTxBitrate, long audioRxBitrate) {
            if (statusCallback != null) {
                statusCallback.onAudioBitrateChanged(audioTxBitrate, audioRxBitrate);
            }
        }

        @Override
        public void onVideoBitrateChanged(long videoTxBitrate, long videoRxBitrate) {
            if (statusCallback != null) {
                statusCallback.onVideoBitrateChanged(videoTxBitrate, videoRxBitrate);
            }
        }
    }

    public void switchCamera() {
        WLogUtils.d(TAG, "switchCamera -> ");;
        if (engine == null) {
            WLogUtils.d(TAG, "switchCamera -> mEngine is null");
            return;
        }

        engine.switchCamera();
    }

    public void enableLog(boolean status) {
        WLogUtils.d(TAG, "enableLog -> enable : " + status);;
        if (engine == null) {
            WLogUtils.d(TAG, "enableLog -> mEngine is null");
            return;
        }
        engine.enableLog(status);
    }

    /**
     * Returns false when no engine exists, otherwise the engine's result.
     */
    public boolean onToggleMicMute() {
        WLogUtils.d(TAG, "onToggleMicMute -> ");;
        if (engine == null) {
            WLogUtils.d(TAG, "onToggleMicMute -> mEngine is null");
            return false;
        }
        return engine.onToggleMicMute();
    }

    /**
     * Returns false when no engine exists, otherwise the engine's result.
     */
    public boolean onToggleMicMode() {
        WLogUtils.d(TAG, "onToggleMicMode -> ");;
        if (engine == null) {
            WLogUtils.d(TAG, "onToggleMicMode -> mEngine is null");
            return false;
        }
        return engine.onToggleMicMode();
    }

    /**
     * Changes the running engine only; the value used at the next engine start comes from
     * initVideoEnable.
     */
    public void onVideoEnabled(boolean videoEnabled) {
        WLogUtils.d(TAG, "onVideoEnabled -> enabled : " + videoEnabled);;
        if (engine == null) {
            WLogUtils.d(TAG, "onVideoEnabled -> mEngine is null");
            return;
        }
        engine.onVideoEnabled(videoEnabled);
    }

    public void setCameraEnable(boolean cameraEnable) {
        WLogUtils.d(TAG, "setCameraEnable -> enabled : " + cameraEnable);;
        if (engine == null) {
            WLogUtils.d(TAG, "setCameraEnable -> mEngine is null");
            return;
        }
        engine.setCameraEnable(cameraEnable);
    }

    /**
     * Dropped with only a log line when no engine exists.
     */
    public void sendTransmitMessage(String message) {
        WLogUtils.d(TAG, "sendTransmitMessage -> content : " + message);;
        if (engine == null) {
            WLogUtils.d(TAG, "sendTransmitMessage -> mEngine is null");
            return;
        }
        engine.sendTransmitMessage(message);
    }

    /**
     * Lifecycle forwarding; does nothing without an engine.
     */
    public void onPause() {
        WLogUtils.d(TAG, "onPause -> ");;
        if (engine == null) {
            WLogUtils.d(TAG, "onPause -> mEngine is null");
            return;
        }
        engine.onPause();
    }

    public void onResume() {
        WLogUtils.d(TAG, "onResume -> ");;
        if (engine == null) {
            WLogUtils.d(TAG, "onResume -> mEngine is null");
            return;
        }
        engine.onResume();
    }
}
