/*
 * Runs one audio/video call by sitting between a signaling client and a PeerConnectionClient and
 * forwarding events each way. setContext stores the static application context, and joinToRoom or
 * joinRoomWithCallback then prepares the per-call state and opens the signaling connection. When
 * onRoomConnected arrives, onConnectedToRoomInternal builds the peer connection, applies the offer
 * or answer, and replays buffered candidates. ICE connection then starts audio routing and the
 * call. Most callbacks are posted to mainHandler so shared fields change on one thread. disconnect
 * tears down the signaling client, the peer connection, audio and renderers, and drops pending
 * handler work.
 */
package com.dortefen.wrtc;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.dortefen.sdk.privacy.PrivateAccessApiManager;
import com.dortefen.wrtc.api.OnEnterRoomCallback;
import com.dortefen.wrtc.api.OnJoinRoomCallback;
import com.dortefen.wrtc.api.OnLoggingCallback;
import com.dortefen.wrtc.api.OnRequestRoomCallback;
import com.dortefen.wrtc.api.WRTCContext;
import com.dortefen.wrtc.report.AudioStats;
import com.dortefen.wrtc.report.CallStatsReporter;
import com.dortefen.wrtc.report.VideoBitrateStats;
import com.dortefen.wrtc.room.ChannelParameters;
import com.dortefen.wrtc.util.AssetTextReader;
import com.dortefen.wrtc.util.AsyncHttpURLConnection;
import com.dortefen.wrtc.util.LooperExecutor;
import com.dortefen.wrtc.util.WRTCUtils;
import com.dortefen.wrtc.util.WrtcConfig;
import com.dortefen.wrtc.util.WrtcLog;
import com.dortefen.wrtccore.ILogCallback;
import com.dortefen.wrtccore.LogManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;
import org.wrtc.Camera2Enumerator;
import org.wrtc.CodecSettings;
import org.wrtc.EglBase;
import org.wrtc.IceCandidate;
import org.wrtc.Logging;
import org.wrtc.RendererCommon;
import org.wrtc.SessionDescription;
import org.wrtc.StatsReport;
import org.wrtc.SurfaceViewRenderer;
import org.wrtc.relinker.ReLinker;

/**
 * Implements both event interfaces. Signaling callbacks such as onRoomConnected, onSdpCreated and
 * onSignalingError come from the signaling client. Peer callbacks such as onLocalDescription,
 * onIceConnected and onPeerConnectionStatsReady come from the PeerConnectionClient. Instance
 * fields hold one call at a time; appContext, roomInfo and libLoaded are static and shared by all
 * instances.
 */
public class WRTCSession implements SignalingEvents.PeerConnectionEvents, PeerConnectionClient.PeerConnectionEvents {

    private static final String TAG = "WRTCSession";
    /**
     * Passed positionally into PeerConnectionParameters by createPeerConnection. It is set by
     * setDisableBuiltInAEC, or by prepareJoinRoom when the device's Brand&Model appears in
     * aecModels. resetState does not clear it, so it carries over to later calls on this instance.
     */
    private boolean disableBuiltInAEC;
    /**
     * Set only inside reportError's posted runnable, so only the first error sends a bye and
     * disconnects. While it is true, the ICE-connected message and stats processing are ignored.
     * resetState clears it.
     */
    private boolean errorState;
    /**
     * Set on the main thread by message 100. It gates keypad input, first-frame reporting, stats
     * processing and the COMMUNICATION state in notifyCallConnected.
     */
    private boolean iceConnected;
    /**
     * Set by accept, audioAccept and "fulled" 102/104. Together with iceConnected it moves
     * notifyCallConnected to the COMMUNICATION state.
     */
    private boolean callAccepted;
    /**
     * Set by onSdpCreated when the first answer is flagged. While it is set, the next SDP is
     * applied as a remote answer and the flag clears; notifyCallConnected reports RINGTONE instead
     * of COMMUNICATION.
     */
    private boolean ringing;
    /**
     * Stamped when a "fulled" status arrives. onFirstFrameRendered reports the first-frame delay
     * relative to this time.
     */
    private long roomFullTime;
    /**
     * Holds an SDP that arrived before the peer connection existed. It is the last fallback in
     * onConnectedToRoomInternal and is cleared by prepareJoinRoom.
     */
    private SessionDescription pendingRemoteSdp = null;
    private SignalingEvents.SignalingParameters signalingParams;
    private PeerConnectionClient peerConnectionClient = null;
    private PeerConnectionClient.PeerConnectionParameters peerConfig;
    private AppRtcAudioManager audioManager = null;
    private WRTCUtils.CALL_STATE callState;
    private boolean cameraSupported;
    /**
     * Decides whether a video track and the EGL context are used when the peer connection is
     * created. A "pid" parameter, audioAccept and "fulled" 104 clear it; initRenderers and
     * resetState set it back to true.
     */
    private boolean renderVideo = true;
    private boolean micEnabled = true;
    private SurfaceViewRenderer localRenderer;
    private SurfaceViewRenderer remoteRenderer;
    private EglBase rootEglBase;
    /**
     * Last code sent to onAudioModeStatus. The starting value 3001 is the code
     * notifyAudioModeStatus assigns to SPEAKER_PHONE, and resetState restores it.
     */
    private int audioDeviceCode = 3001;

    private boolean connectedToRoom = false;
    /**
     * Cleared first thing in disconnect so onChannelClosed, which the hangup of the signaling
     * client can trigger, does not call back into a client being torn down.
     */
    private boolean sessionActive = true;
    /**
     * Stays "0" until the first candidate-pair stats report, then becomes "2" for a relay remote
     * candidate or "1" otherwise. The change away from "0" is what fires the one-time candidate
     * event.
     */
    private String peerConnectionType = "0";
    private boolean isCaller;
    private OnEnterRoomCallback enterRoomCallback;
    private OnJoinRoomCallback joinRoomCallback;
    private String mixCallFlag = "false";
    /**
     * Start of the current join attempt, used only to log elapsed delays up to SDP and ICE
     * connection.
     */
    private long connectStartTime = 0;

    /**
     * Makes the ChannelParameters listener built in prepareJoinRoom skip feeding room and client
     * ids to CallStatsReporter.
     */
    public void setIgnoreRoomInfo(boolean ignoreRoomInfo) {
        this.ignoreRoomInfo = ignoreRoomInfo;
    }

    private WRTCContext.WRTCStatusCallback statusCallback;
    private int videoWidth = 640;
    private int videoHeight = 480;

    /**
     * Two-state flag driven by processBandwidthStats: 4001 while send bandwidth is at least
     * 100000, and 4002 after it drops below. The callback fires only on a change between the two.
     */
    private int bandwidthStatus = 4001;
    /**
     * Two-state flag driven by processFrameRateStats: 4003 while the sent frame rate is at least
     * 15, and 4004 after it drops below.
     */
    private int frameRateStatus = 4003;
    private SignalingEvents appRtcClient;
    private OnLoggingCallback loggingCallback;
    private boolean sessionFlag = false;
    /**
     * Static JSON string built by updateConfig. It is shared by every session and becomes the
     * extraParams of each room connection.
     */
    private static String roomInfo;
    /**
     * Holds the call start in milliseconds once notifyCallConnected reaches COMMUNICATION. hangup
     * and signaling codes 203/204 overwrite it with the elapsed seconds, e.g. a start of 1,000,000
     * ms and an end of 1,065,500 ms give (65,500)/1000 = 65.
     */
    private long callTimer = 0L;
    /**
     * Recreated by notifyCallConnected. Its start and end fields keep the previous sent and
     * received video byte totals so each stats round can compute a difference.
     */
    private VideoBitrateStats videoBitrateStats;
    private AudioStats audioBitrateStats;
    private boolean ignoreRoomInfo = false;

    // 100: ICE connected, 101: ICE disconnected
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Both message codes are handled on the main looper, so ICE state changes never race
            // with the posted runnables that read the same fields.
            switch (msg.what) {
                case 100:
                    WrtcLog.debug(TAG, "handleMessage() , ICE connected, delay= = [" + (System.currentTimeMillis() - connectStartTime) + "]");
                    // The flag and state are updated before the guard below, so they reflect ICE
                    // even when the peer connection is already closed or errored.
                    iceConnected = true;
                    callState = WRTCUtils.CALL_STATE.WRTC_CALL_STATE_ICE;
                    if (peerConnectionClient == null || errorState) {
                        WrtcLog.debug(TAG, "handleMessage() , pc closed or error state");
                        return;
                    }
                    // The audio manager is created only now. Before ICE connects, toggleSpeaker,
                    // setAudioModeToEarpiece and notifyAudioModeStatus return early because it is
                    // null.
                    initAudioManager();
                    notifyCallConnected();
                    // dataStatsEnabled is read only at this moment, so enableDataStats must be
                    // called before ICE connects to affect the current call.
                    if (dataStatsEnabled) {
                        peerConnectionClient.enableDataStats(true);
                    }
                    peerConnectionClient.startCall(true);
                    break;
                case 101:
                    WrtcLog.debug(TAG, "handleMessage() , ice disconnect");
                    // The status is reported before teardown, while statusCallback is still set.
                    // disconnect also removes any queued handler messages.
                    onRoomStatus(2003, null);
                    disconnect();
                    break;
                default:
                    break;
            }
        }
    };

    private RendererCommon.RendererEvents rendererEvents = new RendererCommon.RendererEvents() {

        @Override
        public void onFirstFrameRendered(SurfaceViewRenderer view) {
            // Posting moves the iceConnected check and the callback onto the main thread, in order
            // with the other handler work.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A frame rendered before ICE connects is not reported. This renderer event is
                    // wired only by initRenderers; renderers passed to updateRenderers get no
                    // events.
                    if (iceConnected) {
                        CallStatsReporter.getInstance().reportFirstFrameTime(System.currentTimeMillis() - roomFullTime);
                        WrtcLog.debug(TAG, "onFirstFrameRendered() , firstFrameRenderedTime = [" + (System.currentTimeMillis() - roomFullTime) + "]");
                        notifyFirstFrame();
                    }
                }
            });
        }

        @Override
        public void onFrameResolutionChanged(SurfaceViewRenderer renderer, int videoWidth, int videoHeight, int rotation) {
            if (statusCallback != null) {
                // At 90 or 270 degrees the displayed frame is transposed, so a 640x480 frame with
                // rotation 90 is reported as 480 wide by 640 high.
                if (rotation == 90 || rotation == 270) {
                    statusCallback.didChangeVideoSize(renderer, videoHeight, videoWidth);
                } else {
                    statusCallback.didChangeVideoSize(renderer, videoWidth, videoHeight);
                }
            }
        }
    };


    /**
     * Must be called before any join. createPeerConnection, CodecSettings, the audio manager and
     * ReLinker all read the static appContext, which is shared by every session. A null context is
     * ignored and keeps the previous one.
     */
    public static void setContext(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
            loadCommonConfig();
        }
    }

    /**
     * Reads the asset "common.txt", Base64-decodes it into JSON and passes its "key" and "value"
     * strings to EncryptHelper.init. optString yields an empty string for a missing key. A read or
     * JSON failure is only printed, and EncryptHelper.init is then not called.
     */
    private static void loadCommonConfig() {
        try {
            String content = AssetTextReader.readAssetText(appContext, "common.txt");
            try {
                content = new String(Base64.decode(content, Base64.DEFAULT));
                JSONObject jsonObject = new JSONObject(content);
                String key = jsonObject.optString("key");
                String value = jsonObject.optString("value");
                EncryptHelper.init(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the map to JSON and stores it statically for all sessions and for
     * CallStatsReporter. The stored preference USER_INFO is removed only when a context is
     * present; commit writes synchronously before returning.
     */
    public static void updateConfig(Map<String, String> params) {
        roomInfo = WrtcConfig.convertMapToJsonString(params);
        CallStatsReporter.getInstance().setRoomInfo(roomInfo);
        if (appContext == null) {
            return;
        }
        SharedPreferences sp = WrtcConfig.getPreferences(appContext);
        if (sp.contains("USER_INFO")) {
            SharedPreferences.Editor editor = sp.edit();
            editor.remove("USER_INFO");
            editor.commit();
        }
    }

    /**
     * Fresh stats holders make the first bitrate report count from a zero baseline. The state is
     * RINGTONE while ringing, or COMMUNICATION when ICE is connected and the call is accepted;
     * otherwise callState is left as it was. For example, a callee whose ICE connects before
     * accepting reports the ICE state, and a later "fulled" 102 call reports COMMUNICATION.
     */
    public void notifyCallConnected() {
        videoBitrateStats = new VideoBitrateStats();
        audioBitrateStats = new AudioStats();
        if (ringing) {
            callState = WRTCUtils.CALL_STATE.WRTC_CALL_STATE_RINGTONE;
        } else if (iceConnected && callAccepted) {
            // Both flags are already true in this branch, so audio is switched on and the call
            // timer starts at the same moment.
            peerConnectionClient.setAudioEnabled(callAccepted && iceConnected);
            callTimer = System.currentTimeMillis();
            callState = WRTCUtils.CALL_STATE.WRTC_CALL_STATE_COMMUNICATION;
        }
        WrtcLog.debug(TAG, "callConnected() ,mCallState = [" + callState + "],iceConnected = [" + iceConnected + "],accept = [" + callAccepted + "]");
        if (statusCallback != null) {
            statusCallback.onCallConnected(callState);
        }
    }

    public void notifyFirstFrame() {
        if (statusCallback != null) {
            statusCallback.onVideoFirstFrameRendered();
        }
    }

    public void onRoomStatus(final int status, final String message) {
        // Status 1000 is the one the keepalive path sends, so it is left out of the log.
        if (status != 1000) {
            WrtcLog.debug(TAG, "onRoomStatus() , status = [" + status + "], message = [" + message + "]");
        }
        if (statusCallback != null) {
            statusCallback.onRoomStatus(status, message);
        }
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    public void setDisableBuiltInAEC(boolean enable) {
        disableBuiltInAEC = enable;
    }

    /**
     * Returns the static room JSON, or an empty string when updateConfig has not run.
     */
    private String getRoomInfo() {
        if (!TextUtils.isEmpty(roomInfo)) {
            return roomInfo;
        }
        return "";
    }

    public void setWRTCCallback(WRTCContext.WRTCStatusCallback callback) {
        statusCallback = callback;
    }

    /**
     * Comma-separated Brand&Model entries. prepareJoinRoom appends them after its built-in list,
     * and resetState clears them after each call.
     */
    public void setRTCAECModel(String AECList) {
        aecModels = AECList;
    }

    public void setLoggingListener(OnLoggingCallback listener) {
        loggingCallback = listener;
    }

    /**
     * releaseRenderers also drops rootEglBase, so a new EGL base is created here for each call.
     * The local view gets no events, while the remote view gets rendererEvents for first-frame and
     * size changes. The local view is set as a media overlay so it draws above the remote one.
     */
    public void initRenderers(SurfaceViewRenderer localRenderer, SurfaceViewRenderer remoteRenderer) {
        renderVideo = true;
        releaseRenderers();
        this.localRenderer = localRenderer;
        this.remoteRenderer = remoteRenderer;
        if (rootEglBase == null) {
            rootEglBase = EglBase.create();
        }
        this.localRenderer.init(rootEglBase.getEglBaseContext(), null);
        this.remoteRenderer.init(rootEglBase.getEglBaseContext(), rendererEvents);
        this.localRenderer.setZOrderMediaOverlay(true);
    }


    /**
     * Swaps views during a call while keeping the existing EGL base. It does nothing unless
     * initRenderers has run and both new views are non-null. The remote view is initialized
     * without rendererEvents, so first-frame and size callbacks stop after a swap.
     */
    public void updateRenderers(SurfaceViewRenderer localRenderer, SurfaceViewRenderer remoteRenderer) {
        if (rootEglBase == null || localRenderer == null || remoteRenderer == null) {
            return;
        }
        if (this.localRenderer != null) {
            this.localRenderer.release();
            this.localRenderer = null;
        }
        if (this.remoteRenderer != null) {
            this.remoteRenderer.release();
            this.remoteRenderer = null;
        }
        this.localRenderer = localRenderer;
        this.remoteRenderer = remoteRenderer;
        this.localRenderer.init(rootEglBase.getEglBaseContext(), null);
        this.remoteRenderer.init(rootEglBase.getEglBaseContext(), null);
        this.localRenderer.setZOrderMediaOverlay(true);

        if (peerConnectionClient != null) {
            peerConnectionClient.updateRenderers(this.localRenderer, this.remoteRenderer);
        }
    }

    public void setRenderVideo(boolean enable) {
        WrtcLog.debug(TAG, "initVideoEnabled() , enable = [" + enable + "]");
        renderVideo = enable;
    }

    /**
     * Treats the id as callee-side, so the stats reporter is reset and given the new room id.
     */
    public void resetRoomWith(String roomId) {
        setRoomId(roomId, false);
    }

    /**
     * For a caller only the id is stored. For a callee CallStatsReporter is reset and given this
     * id before the join.
     */
    public void setRoomId(String roomId, boolean isCaller) {
        this.roomId = roomId;
        if (!isCaller) {
            CallStatsReporter.getInstance().reset();
            CallStatsReporter.getInstance().setRoomId(roomId);
        }
    }

    /**
     * Parameters are fixed positionally: the current renderVideo flag, Camera2 support, the
     * requested size, H264 video, OPUS audio and disableBuiltInAEC. Settings changed after this
     * point do not reach the current peer connection.
     */
    private void createPeerConnection() {
        cameraSupported = Camera2Enumerator.isSupported(appContext);

        peerConfig = new PeerConnectionClient.PeerConnectionParameters(
                renderVideo, false, false, cameraSupported, videoWidth, videoHeight, 0, 0, "H264",
                true, true, 0, "OPUS", false, false,
                true, disableBuiltInAEC, false, false, false);
        peerConnectionClient = PeerConnectionClient.createInstance();
        peerConnectionClient.initialize(appContext, peerConfig, this, renderVideo);
    }

    /**
     * The HTTP callbacks are posted to mainHandler, so the callback always runs on the main
     * thread. Success requires errcode 0 and a non-empty room_id, which is then applied through
     * resetRoomWith. A nonzero errcode reports errmsg, and any missing key or bad JSON reports the
     * JSONException message as a failure.
     */
    public void requestRoomInfo(final OnRequestRoomCallback callback) {
        String url = WrtcConfig.getRoomIdUrl();
        WrtcLog.debug(TAG, "requestRoomInfo() , url = [" + url + "]");
        new AsyncHttpURLConnection("POST", url, null, new AsyncHttpURLConnection.AsyncHttpEvents() {
            @Override
            public void onHttpError(final String errorMessage) {
                WrtcLog.error(TAG, "requestRoomInfo()->onHttpError() , errorMessage = [" + errorMessage + "]");
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onRequestRoom(false, errorMessage);
                        }
                    }
                });
            }

            @Override
            public void onHttpComplete(final String response) {
                WrtcLog.debug(TAG, "requestRoomInfo()->onHttpComplete() , response = [" + response + "]");
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int errcode = jsonObject.getInt("errcode");
                            String errmsg = jsonObject.getString("errmsg");
                            if (errcode == 0) {
                                String roomId = "";
                                roomId = jsonObject.getString("room_id");
                                if (!TextUtils.isEmpty(roomId)) {
                                    resetRoomWith(roomId);
                                    if (callback != null) {
                                        callback.onRequestRoom(true, roomId);
                                    }
                                } else if (callback != null) {
                                    callback.onRequestRoom(false, "room_id is null");
                                }
                            } else if (callback != null) {
                                callback.onRequestRoom(false, errmsg);
                            }
                        } catch (JSONException jsonException) {
                            WrtcLog.error(TAG, "requestRoomInfo()->onHttpComplete() , jsonException = [" + WrtcLog.getStackInfo(jsonException) + "]");
                            if (callback != null) {
                                callback.onRequestRoom(false, jsonException.getMessage());
                            }
                        }
                    }
                });
            }
        }).send();
    }

    /**
     * The change callback routes every device change to notifyAudioModeStatus. renderVideo is
     * passed so the manager knows whether the call is a video call.
     */
    private void initAudioManager() {
        audioManager = AppRtcAudioManager.create(appContext, new Runnable() {
            @Override
            public void run() {
                onAudioDeviceChanged();
            }
        }, renderVideo);
        audioManager.init();
    }

    public boolean inputKeypadNumber(int number) {
        // Tones are accepted only after ICE connects and only for values 0 through 15; anything
        // else returns false without touching the peer connection.
        if (peerConnectionClient != null && iceConnected && number >= 0 && number < 16) {
            return peerConnectionClient.inputKeypadNumber(number);
        }
        return false;
    }

    /**
     * Every native log line goes to LogManager. It is also echoed to WrtcLog only when isInputLog
     * is false, with levels 2 to 6 matching Android's VERBOSE through ERROR and other levels
     * dropped.
     */
    private void initLogging() {
        LogManager.getInstance().init();
        Logging.setLoggingCallBack(new ILogCallback() {
            @Override
            public void onLogCallBack(int level, String tag, String msg) {
                LogManager.getInstance().writeLog(tag, msg);
                if (LogManager.getInstance().isInputLog()) {
                    return;
                }
                switch (level) {
                    case 2:
                        WrtcLog.verbose(tag, msg);
                        break;
                    case 3:
                        WrtcLog.debug(tag, msg);
                        break;
                    case 4:
                        WrtcLog.info(tag, msg);
                        break;
                    case 5:
                        WrtcLog.warning(tag, msg);
                        break;
                    case 6:
                        WrtcLog.error(tag, msg);
                        break;
                    default:
                        break;
                }
            }
        });
        WrtcLog.debug("WRTC", "version = 1.3.9.1");
    }

    /**
     * With no privacy manager or no privacy API the join is allowed; otherwise only mode 1 allows
     * it.
     */
    private boolean hasPrivacyPermission() {
        if (PrivateAccessApiManager.Companion.getInstance() == null) {
            return true;
        }
        if (PrivateAccessApiManager.Companion.getInstance().getPrivacyAccessApi() == null) {
            return true;
        }
        return PrivateAccessApiManager.Companion.getInstance().getPrivacyAccessApi().getMode() == 1;
    }

    /**
     * On refusal the callback gets -30000 synchronously, so onEnterRoomCallback must not be null.
     * Native audio is switched on and native logging is installed before the room join starts.
     */
    public void joinToRoom(boolean client, OnEnterRoomCallback onEnterRoomCallback, Map<String, String> params) {
        if (!hasPrivacyPermission()) {
            onEnterRoomCallback.onJoinToRoomError(-30000, "无隐私授权");
            WrtcLog.debug(TAG, "joinToRoom() : 无隐私授权");
            return;
        }
        CodecSettings.setNativeAudio(appContext, libLoaded, true);
        initLogging();
        enterRoomWithCallback(client, onEnterRoomCallback, params);
    }

    /**
     * Same gate and setup as joinToRoom, but it reports through OnJoinRoomCallback and continues
     * into the join-room path.
     */
    public void joinRoomWithCallback(boolean client, OnJoinRoomCallback onJoinRoomCallback, Map<String, String> params) {
        if (!hasPrivacyPermission()) {
            onJoinRoomCallback.onJoinRoomFail(-30000, "无隐私授权");
            WrtcLog.debug(TAG, "joinToRoom() : 无隐私授权");
            return;
        }
        CodecSettings.setNativeAudio(appContext, libLoaded, true);
        initLogging();
        joinRoomInternal(client, onJoinRoomCallback, params);
    }

    /**
     * Shared setup for both join paths. It loads the native library if needed, resets per-call
     * state, builds the signaling client and fills roomParams. A false return means no connection
     * was started.
     */
    private boolean prepareJoinRoom(boolean client, final OnEnterRoomCallback onEnterRoomCallback, OnJoinRoomCallback onJoinRoomCallback, Map<String, String> params) {
        // If the static load failed, ReLinker is tried and the calling thread blocks until it
        // finishes. On failure the session is torn down and status 209 is reported.
        if (!libLoaded) {
            if (!loadLibraryWithReLinker(appContext)) {
                disconnect();
                onRoomStatus(209, "loadlibrary failed");
                return false;
            }
            Logging.setNativeLibLoaded(libLoaded);
        }
        // The fixed list is prepended to any list from setRTCAECModel, and resetState empties
        // aecModels after each call.
        aecModels = "Xiaomi&MI 5,HUAWEI&HUAWEI CAZ-AL10,Xiaomi&MIX 3,Xiaomi&Redmi 5,Xiaomi&MI 8,Xiaomi&Mi 10," + aecModels;
        String mModelGather = Build.BRAND + "&" + Build.MODEL;
        // This is a substring test on the joined list, with the device written as Brand&Model, for
        // example "Brand&Model 5".
        if (aecModels.contains(mModelGather)) {
            WrtcLog.debug(TAG, "joinRoom() : mModelGather setDisableBuiltInAEC = [" + true + "]");
            setDisableBuiltInAEC(true);
        }
        String fromID = "";
        String videoPara = "";
        String pid = "";
        callState = WRTCUtils.CALL_STATE.WRTC_CALL_STATE_NEW;
        isCaller = client;
        if (params != null) {
            // A callee sends the caller's fromId, and a caller sends the callee's toId, in the
            // same room parameter.
            if (params.containsKey("fromId") && !isCaller) {
                fromID = params.get("fromId");
            }

            // the caller passes the callee's id in the same slot
            if (params.containsKey("toId") && isCaller) {
                fromID = params.get("toId");
            }

            if (params.containsKey("isMixCall")) {
                mixCallFlag = params.get("isMixCall");
            }

            // A "pid" parameter forces audio only and the "freecall" room type; otherwise the type
            // follows renderVideo.
            if (params.containsKey("pid")) {
                renderVideo = false;
                WrtcLog.debug(TAG, "joinRoom() , renderVideo = [" + renderVideo + "]");
                videoPara = "freecall";
            } else {
                videoPara = renderVideo ? "video" : "audio";
            }
            if (params.containsKey("bs_para")) {
                pid = params.get("bs_para");
            }
        }
        // Clears what a previous call may have left, including buffered SDP and candidates, so
        // nothing from it is replayed into the new peer connection.
        connectedToRoom = false;
        peerConnectionInitialized = false;
        ringing = false;
        pendingRemoteSdp = null;
        peerConnectionType = "0";
        if (pendingIceCandidates != null) {
            pendingIceCandidates.clear();
            pendingIceCandidates = null;
        }
        if (pendingRemovedCandidates != null) {
            pendingRemovedCandidates = null;
        }
        // Only one of the two is non-null, chosen by the caller; joinRoomMode later picks which
        // one is used.
        enterRoomCallback = onEnterRoomCallback;
        joinRoomCallback = onJoinRoomCallback;

        String mServiceHost = WrtcConfig.getServerUrl();
        // A new signaling client is made for each join; its events come back to this session.
        appRtcClient = new WebSocketRTCClient(WRTCSession.this, new LooperExecutor());
        appRtcClient.setChannelParameters(new ChannelParameters() {

            @Override
            public void onRoomInfoReceived(String roomId, String clientId) {
                Log.d(TAG, "onRoomInfoCallback() : roomid = [" + roomId + "], clientId = [" + clientId + "]");
                // When ignoreRoomInfo is set the reporter keeps its earlier ids and is not
                // started.
                if (ignoreRoomInfo) {
                    return;
                }
                CallStatsReporter.getInstance().setRoomId(roomId);
                CallStatsReporter.getInstance().setClientId(clientId);
                // Reports 4001 for a caller or 4101 for a callee, then starts the reporter with
                // the application context.
                CallStatsReporter.getInstance().reportEvent("0", isCaller ? "4001" : "4101");
                CallStatsReporter.getInstance().start(appContext);
            }
        });
        // roomId comes from setRoomId, resetRoomWith or requestRoomInfo, so one of them must run
        // before joining.
        roomParams = new SignalingEvents.RoomConnectionParameters(mServiceHost, roomId, false, client, videoPara, mixCallFlag, fromID, pid);
        if (appRtcClient == null) {
            disconnect();
            onRoomStatus(209, "failed to allocate appRtcClient");
            return false;
        }
        connectStartTime = System.currentTimeMillis();
        WrtcLog.debug(TAG, "joinRoom() , start connecting room");
        // The pid path merges "pid" and "voipType" into the room JSON. voipType is "1" only when
        // the parameter is exactly "1"; for example "2" or a missing key gives "0". Any exception
        // returns false, so no connection is attempted.
        if (params != null && params.containsKey("pid")) {
            String pidTmp = params.get("pid");
            WrtcLog.debug(TAG, "joinRoom() , pid: = [" + pidTmp + "]");
            try {
                JSONObject jsonObject = new JSONObject(getRoomInfo());
                jsonObject.put("pid", params.get("pid"));
                String voipType;
                if (params.containsKey("voipType") && "1".equals(params.get("voipType"))) {
                    voipType = "1";
                } else {
                    voipType = "0";
                }
                jsonObject.put("voipType", voipType);
                roomParams.extraParams = jsonObject.toString();
            } catch (Exception e) {
                WrtcLog.error(TAG, "joinRoom() , parse verify params exception");
                return false;
            }
        } else {
            roomParams.extraParams = getRoomInfo();
        }
        return true;
    }

    /**
     * joinRoomMode false makes onRoomConnected and onSocketError use the enter-room callback.
     */
    public void enterRoomWithCallback(boolean client, OnEnterRoomCallback onEnterRoomCallback, Map<String, String> params) {
        if (!prepareJoinRoom(client, onEnterRoomCallback, null, params)) {
            return;
        }
        joinRoomMode = false;
        sessionActive = true;
        appRtcClient.connectToRoom(roomParams);
    }

    /**
     * joinRoomMode true makes onRoomConnected deliver wssUrl through the join-room callback.
     */
    public void joinRoomInternal(boolean client, OnJoinRoomCallback onJoinRoomCallback, Map<String, String> params) {
        if (!prepareJoinRoom(client, null, onJoinRoomCallback, params)) {
            return;
        }
        joinRoomMode = true;
        sessionActive = true;
        appRtcClient.connectToJoinRoom(roomParams);
    }

    /**
     * Sends "busy", with addon when non-empty, then disconnects one second later on the main
     * thread. If disconnect runs earlier, it removes this pending task.
     */
    public void sendBusy(String params) {
        if (appRtcClient != null) {
            Map<String, String> extra = new HashMap<>();
            extra.put("type", "busy");
            if (!TextUtils.isEmpty(params)) {
                extra.put("addon", params);
            }
            appRtcClient.onStatsReport(extra);
        }
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                disconnect();
            }
        }, 1000);
    }

    /**
     * Ignored until onRoomConnected has set connectedToRoom. It marks the call accepted and sends
     * "accept", but the COMMUNICATION state still needs ICE and a later notifyCallConnected.
     */
    public void accept(String params) {
        if (!connectedToRoom) {
            return;
        }
        callAccepted = true;
        if (appRtcClient != null) {
            Map<String, String> extra = new HashMap<>();
            extra.put("type", "accept");
            if (!TextUtils.isEmpty(params)) {
                extra.put("addon", params);
            }
            appRtcClient.onStatsReport(extra);
        }
    }

    /**
     * Reports 4103, sends "refuse" when a signaling client exists, and disconnects in every case.
     */
    public void refuse(String params) {
        CallStatsReporter.getInstance().reportEvent("0", "4103");
        if (appRtcClient != null) {
            Map<String, String> extra = new HashMap<>();
            extra.put("type", "refuse");
            if (!TextUtils.isEmpty(params)) {
                extra.put("addon", params);
            }
            appRtcClient.onStatsReport(extra);
        }
        disconnect();
    }

    /**
     * Reports 4002, sends "cancel" when a signaling client exists, and disconnects in every case.
     */
    public void cancel(String params) {
        CallStatsReporter.getInstance().reportEvent("0", "4002");
        if (appRtcClient != null) {
            Map<String, String> extra = new HashMap<>();
            extra.put("type", "cancel");
            if (!TextUtils.isEmpty(params)) {
                extra.put("addon", params);
            }
            appRtcClient.onStatsReport(extra);
        }
        disconnect();
    }

    public void hangup(String params) {
        // Converts the stored start time into whole elapsed seconds before the bye is sent.
        callTimer = (System.currentTimeMillis() - callTimer) / 1000;
        CallStatsReporter.getInstance().reportEvent("0", isCaller ? "4006" : "4107");
        if (appRtcClient != null) {
            Map<String, String> extra = new HashMap<>();
            extra.put("type", "bye");
            if (!TextUtils.isEmpty(params)) {
                extra.put("addon", params);
            }
            // The bye from a user hangup carries msgcode "0"; error byes from reportError carry
            // the error's code.
            extra.put("msgcode", "0");
            appRtcClient.onStatsReport(extra);
        }
        disconnect();
    }

    /**
     * Accepts as audio only: video is disabled locally before "audio-accept" is sent, and output
     * moves to the earpiece when the speaker is active.
     */
    public void audioAccept(String params) {
        WrtcLog.debug(TAG, "audioAccept() , params = [" + params + "]");
        if (!connectedToRoom) {
            return;
        }
        renderVideo = false;
        callAccepted = true;
        if (peerConnectionClient != null) {
            peerConnectionClient.setVideoEnabled(false);
        }
        if (appRtcClient != null) {
            Map<String, String> extra = new HashMap<>();
            extra.put("type", "audio-accept");
            if (!TextUtils.isEmpty(params)) {
                extra.put("addon", params);
            }
            appRtcClient.onStatsReport(extra);
        }
        setAudioModeToEarpiece();
    }

    /**
     * Only a speaker route is moved. Bluetooth, a wired headset or an earpiece already in use
     * stays as it is, and nothing happens before the audio manager exists.
     */
    private void setAudioModeToEarpiece() {
        WrtcLog.debug(TAG, "setAudioModeToEarpiece()");
        if (audioManager == null) {
            return;
        }
        AppRtcAudioManager.AudioDevice currentDevice = audioManager.getSelectedAudioDevice();
        if (currentDevice == AppRtcAudioManager.AudioDevice.BLUETOOTH || currentDevice == AppRtcAudioManager.AudioDevice.WIRED_HEADSET || currentDevice == AppRtcAudioManager.AudioDevice.EARPIECE) {
            return;
        }
        audioManager.setAudioDevice(AppRtcAudioManager.AudioDevice.EARPIECE);
    }

    public void switchRender() {
        if (peerConnectionClient != null) {
            peerConnectionClient.switchRender();
        }
    }

    private void onAudioDeviceChanged() {
        notifyAudioModeStatus();
    }

    /**
     * Maps BLUETOOTH to 3004, WIRED_HEADSET to 3003, EARPIECE to 3002 and SPEAKER_PHONE to 3001.
     * Any other device leaves the previous code, which is still reported.
     */
    public void notifyAudioModeStatus() {
        if (audioManager == null) {
            WrtcLog.debug(TAG, "onAudioModeStatus() , audioManager == null");
            return;
        }
        WrtcLog.debug(TAG, "onAudioModeStatus() , AudioDevice= [" + audioManager.getSelectedAudioDevice() + "]");
        switch (audioManager.getSelectedAudioDevice()) {
            case BLUETOOTH:
                audioDeviceCode = 3004;
                break;
            case WIRED_HEADSET:
                audioDeviceCode = 3003;
                break;
            case EARPIECE:
                audioDeviceCode = 3002;
                break;
            case SPEAKER_PHONE:
                audioDeviceCode = 3001;
                break;
            default:
                break;
        }
        if (statusCallback != null) {
            statusCallback.onAudioModeStatus(audioDeviceCode);
        }
    }

    /**
     * Resets the per-call flags and counters. callState, roomFullTime, signalingParams and the
     * buffered candidates are left alone; prepareJoinRoom clears the buffers on the next join.
     */
    private void resetState() {
        iceConnected = false;
        renderVideo = true;
        connectedToRoom = false;
        callAccepted = false;
        peerConnectionInitialized = false;
        errorState = false;
        micEnabled = true;
        ringing = false;
        audioDeviceCode = 3001;
        frameRateStatus = 4003;
        bandwidthStatus = 4001;
        callTimer = 0L;
        aecModels = "";
    }

    /**
     * Can be called repeatedly because each resource is null-checked and nulled. sessionActive is
     * cleared first so an onChannelClosed triggered by onHangup does not call back into the
     * client. The final removeCallbacksAndMessages drops queued runnables, delayed busy
     * disconnects and ICE messages.
     */
    private void disconnect() {
        WrtcLog.debug(TAG, "disconnect() , Stack = [" + WrtcLog.getStackInfo(new Throwable()) + "]");
        sessionActive = false;
        CodecSettings.setNativeAudio(appContext, libLoaded, false);
        resetState();
        if (appRtcClient != null) {
            appRtcClient.onHangup();
            appRtcClient = null;
        }

        if (peerConnectionClient != null) {
            peerConnectionClient.close();
            peerConnectionClient = null;
        }

        if (audioManager != null) {
            audioManager.close();
            audioManager = null;
        }
        releaseRenderers();
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The EGL base is released after both views that use its context. A release failure is logged
     * and the reference is still cleared.
     */
    private void releaseRenderers() {
        WrtcLog.debug(TAG, "releaseRender()");
        if (localRenderer != null) {
            localRenderer.release();
            localRenderer = null;
        }
        if (remoteRenderer != null) {
            remoteRenderer.release();
            remoteRenderer = null;
        }
        if (rootEglBase != null) {
            try {
                rootEglBase.release();
            } catch (RuntimeException e) {
                WrtcLog.error(TAG, "releaseRender() RuntimeException  = [" + e.toString() + "]");
            }
            rootEglBase = null;
        }
    }

    /**
     * The work is posted so errorState is checked and set on the main thread, making a burst of
     * errors end the call only once. Reports 4005 for a caller or 4105 for a callee.
     */
    private void reportError(final int status, final String msgcode, final String description) {
        WrtcLog.debug(TAG, "reportError() , status = [" + status + "], msgcode = [" + msgcode + "], description = [" + description + "]");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!errorState) {
                    errorState = true;
                    CallStatsReporter.getInstance().reportEvent("0", isCaller ? "4005" : "4105");
                    // The bye carries the given msgcode and is sent only when msgcode is present.
                    if (appRtcClient != null && !TextUtils.isEmpty(msgcode)) {
                        Map<String, String> extra = new HashMap<>();
                        extra.put("type", "bye");
                        extra.put("msgcode", msgcode);
                        appRtcClient.onStatsReport(extra);
                    }
                    disconnectWithError(status, description);
                }
            }
        });
    }

    /**
     * Wraps the description as {"error":"..."} and reports it while statusCallback is still
     * usable, then tears down.
     */
    private void disconnectWithError(int status, String errorMessage) {
        WrtcLog.debug(TAG, "disconnectWithErrorMessage() , status = [" + status + "], errorMessage = [" + errorMessage + "]");
        onRoomStatus(status, "{\"error\":\"" + errorMessage + "\"}");
        disconnect();
    }

    /**
     * Must run after onRoomConnected, and, for video, after initRenderers has created rootEglBase.
     * It runs at most once per join because of peerConnectionInitialized.
     */
    public void onConnectedToRoomInternal() {
        if (!connectedToRoom) {
            WrtcLog.debug(TAG, "onConnectedToRoomInternal() , isConnectedToRoom = [" + connectedToRoom + "]");
            return;
        }
        if (peerConnectionInitialized || signalingParams == null) {
            WrtcLog.debug(TAG, "onConnectedToRoomInternal() , isInitPeerConnection = [" + peerConnectionInitialized + "] , signalingParameters = [" + signalingParams + "]");
            return;
        }
        // The flag is set before creation, so if the guard below returns early, later calls do
        // nothing until prepareJoinRoom clears the flag.
        peerConnectionInitialized = true;
        WrtcLog.info(TAG, "onConnectedToRoomInternal(), isInitPeerConnection = [" + peerConnectionInitialized + "]");
        long delta = System.currentTimeMillis() - connectStartTime;
        createPeerConnection();
        WrtcLog.info(TAG, "onConnectedToRoomInternal(), delta = [" + delta + "]");
        if (peerConnectionClient == null || (renderVideo && rootEglBase == null)) {
            WrtcLog.debug(TAG, "onConnectedToRoomInternal() , peerConnectionClient = [" + peerConnectionClient + "] , rootEglBase = [" + (rootEglBase == null) + "] , renderVideo = [" + renderVideo + "]");
            return;
        }
        peerConnectionClient.createPeerConnection(renderVideo ? rootEglBase.getEglBaseContext() : null, localRenderer, remoteRenderer, signalingParams);
        WrtcLog.debug(TAG, "onConnectedToRoomInternal() ,signalingParameters.initiator = [" + signalingParams.initiator + "]");
        // The initiator makes the offer. A callee answers the first offer found in this order:
        // signaling parameters, the client's pending SDP, then pendingRemoteSdp. If none exists
        // yet, onSdpCreated applies it on arrival.
        if (signalingParams.initiator) {
            peerConnectionClient.createOffer();
        } else {
            if (signalingParams.offerSdp != null) {
                peerConnectionClient.setRemoteDescription(signalingParams.offerSdp);
                peerConnectionClient.createAnswer();
            } else if (peerConnectionClient.getPendingSdp() != null) {
                peerConnectionClient.setRemoteDescription(peerConnectionClient.getPendingSdp());
                peerConnectionClient.createAnswer();
            } else if (pendingRemoteSdp != null) {
                peerConnectionClient.setRemoteDescription(pendingRemoteSdp);
                peerConnectionClient.createAnswer();
            }
            // Candidates are added only after the remote description, first those delivered with
            // the room parameters and then those buffered by onIceCandidate2.
            if (signalingParams.iceCandidates != null) {
                for (IceCandidate iceCandidate : signalingParams.iceCandidates) {
                    peerConnectionClient.addRemoteIceCandidate(iceCandidate);
                }
            }
            //add pending candidates if any
            if (pendingIceCandidates != null && pendingIceCandidates.size() > 0) {
                for (IceCandidate iceCandidate : pendingIceCandidates) {
                    peerConnectionClient.addRemoteIceCandidate(iceCandidate);
                }
            }

            if (pendingRemovedCandidates != null && pendingRemovedCandidates.length > 0) {
                peerConnectionClient.removeRemoteIceCandidates(pendingRemovedCandidates);
            }
        }
    }


    /**
     * Passed straight to the peer connection; it does nothing before one exists.
     */
    public void switchCamera() {
        WrtcLog.debug(TAG, "switchCamera()");
        if (peerConnectionClient != null) {
            peerConnectionClient.switchCamera();
        }
    }

    /**
     * The mic is toggled only when a peer connection exists. The return value is the resulting
     * state, or the unchanged state when none exists.
     */
    public boolean onToggleMicMute() {
        WrtcLog.debug(TAG, "onToggleMicMute()");
        if (peerConnectionClient != null) {
            micEnabled = !micEnabled;
            peerConnectionClient.setMicEnabled(micEnabled);
        }
        return micEnabled;
    }

    /**
     * Returns false with a wired headset or Bluetooth and does not switch. The speaker goes to the
     * earpiece, and any other device goes to the speaker; the result is the audio manager's own
     * return value.
     */
    public boolean toggleSpeaker() {
        if (audioManager == null) {
            return false;
        }
        WrtcLog.debug(TAG, "onMicSpeaker()");
        AppRtcAudioManager.AudioDevice currentDevice = audioManager.getSelectedAudioDevice();
        boolean result = false;
        if (currentDevice == AppRtcAudioManager.AudioDevice.WIRED_HEADSET) {
            return false;
        } else if (currentDevice == AppRtcAudioManager.AudioDevice.BLUETOOTH) {
            return false;
        } else {
            if (currentDevice == AppRtcAudioManager.AudioDevice.SPEAKER_PHONE) {
                result = audioManager.setAudioDevice(AppRtcAudioManager.AudioDevice.EARPIECE);
            } else {
                result = audioManager.setAudioDevice(AppRtcAudioManager.AudioDevice.SPEAKER_PHONE);
            }
        }
        return result;
    }


    /**
     * Notifies the remote side with "video" or "audio" and switches the local track. The
     * renderVideo change affects only peer connections created later.
     */
    public void onVideoEnabled(boolean enable) {
        renderVideo = enable;
        WrtcLog.debug(TAG, "onVideoEnabled() , renderVideo = [" + renderVideo + "]");
        if (appRtcClient != null) {
            Map<String, String> extra = new HashMap<>();
            String cmd = enable ? "video" : "audio";
            extra.put("type", cmd);
            appRtcClient.onStatsReport(extra);
        }
        if (peerConnectionClient != null) {
            peerConnectionClient.setVideoEnabled(enable);
        }
    }

    public void setCameraEnable(boolean enable) {
        WrtcLog.debug(TAG, "setCameraEnable() , enable = [" + enable + "]");
        if (peerConnectionClient != null) {
            peerConnectionClient.setCameraEnable(enable);
        }
    }


    /**
     * Ignored before the room is connected. Empty or null content is sent as an empty string, so
     * the message always has a content field.
     */
    public void sendTransmitMessage(String content) {
        WrtcLog.debug(TAG, "sendTransmitMessage() , content = [" + content + "]");
        if (!connectedToRoom) {
            return;
        }
        if (appRtcClient != null) {
            Map<String, String> extra = new HashMap<>();
            extra.put("type", "transmit");
            if (!TextUtils.isEmpty(content)) {
                extra.put("content", content);
            } else {
                extra.put("content", "");
            }
            appRtcClient.onStatsReport(extra);
        }
    }

    /**
     * Pauses video on the peer connection; it does nothing before one exists.
     */
    public void pause() {
        WrtcLog.debug(TAG, "pause()");
        if (peerConnectionClient != null) {
            peerConnectionClient.pauseVideo();
        }
    }

    /**
     * Resumes video on the peer connection; it does nothing before one exists.
     */
    public void resume() {
        WrtcLog.debug(TAG, "resume()");
        if (peerConnectionClient != null) {
            peerConnectionClient.resumeVideo();
        }
    }

    /**
     * Reads googAvailableSendBandwidth in bits per second. For example, 80000 moves the state from
     * 4001 to 4002 once, and later values stay silent until one reaches 100000 or more. A zero
     * value changes nothing.
     */
    private void processBandwidthStats(StatsReport statsReport) {
        StatsReport.Value[] values = statsReport.values;
        for (StatsReport.Value v : values) {
            if (v.name.equals("googAvailableSendBandwidth")) {
                int rate = Integer.valueOf(v.value);
                if (rate < 100000 && rate > 0) {
                    if (bandwidthStatus == 4001) {
                        bandwidthStatus = 4002;
                        if (statusCallback != null) {
                            statusCallback.onNetworkAndFrameRateStats(bandwidthStatus);
                        }
                    }
                } else if (rate >= 100000) {
                    if (bandwidthStatus == 4002) {
                        bandwidthStatus = 4001;
                        if (statusCallback != null) {
                            statusCallback.onNetworkAndFrameRateStats(bandwidthStatus);
                        }
                    }
                }
            }
        }
    }

    /**
     * Values are scanned in report order, and the scan stops at the first value reached while no
     * googActiveConnection=true has been seen. The remote candidate type is used only on the
     * active pair.
     */
    private void updatePeerConnectionType(StatsReport statsReport) {
        StatsReport.Value[] values = statsReport.values;
        boolean isActiveConn = false;
        for (StatsReport.Value v : values) {
            if (v.name.equals("googActiveConnection")) {
                isActiveConn = v.value.equals("true");
            }
            if (!isActiveConn) {
                return;
            }
            if (v.name.equals("googRemoteCandidateType")) {
                if (!TextUtils.isEmpty(v.value) && isActiveConn) {
                    boolean isFirst = peerConnectionType.equals("0");
                    peerConnectionType = v.value.equals("relay") ? "2" : "1";
                    // The event is sent only on the first classification of this call: 4009 for a
                    // caller or 4109 for a callee.
                    if (isFirst) {
                        CallStatsReporter.getInstance().reportEvent("0", isCaller ? "4009" : "4109");
                    }
                    WrtcLog.systemLogd(TAG, "updatePeerConnectionType() , peerConnectionType = [" + v.value + "]");
                }
                return;
            }
        }
    }

    /**
     * For example, googFrameRateSent 10 switches 4003 to 4004 once, and 15 or more switches it
     * back. Zero leaves the state unchanged.
     */
    private void processFrameRateStats(StatsReport statsReport) {
        StatsReport.Value[] values = statsReport.values;
        for (StatsReport.Value v : values) {
            if (v.name.equals("googFrameRateSent")) {
                int rate = Integer.valueOf(v.value);
                if (rate > 0 && rate < 15) {
                    if (frameRateStatus == 4003) {
                        frameRateStatus = 4004;
                        if (statusCallback != null) {
                            statusCallback.onNetworkAndFrameRateStats(4004);
                        }
                    }
                } else if (rate >= 15) {
                    if (frameRateStatus == 4004) {
                        frameRateStatus = 4003;
                        if (statusCallback != null) {
                            statusCallback.onNetworkAndFrameRateStats(4003);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onRoomConnected(SignalingEvents.SignalingParameters params) {
        // Both fields are set on the calling thread before the post, so onConnectedToRoomInternal
        // can see them right away.
        connectedToRoom = true;
        WrtcLog.debug(TAG, "onConnectedToRoom() , isConnectedToRoom = [" + connectedToRoom + "] , params = [" + params + "]");
        signalingParams = params;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The callback is cleared after its first use, so it runs at most once per join.
                if (joinRoomMode) {
                    if (joinRoomCallback != null) {
                        joinRoomCallback.onJoinRoomSuccess(signalingParams.wssUrl);
                        joinRoomCallback = null;
                    }
                } else {
                    if (enterRoomCallback != null) {
                        enterRoomCallback.onConnectedRoom();
                        enterRoomCallback = null;
                    }
                }
            }
        });
    }

    @Override
    public void onSdpCreated(final boolean firstAnswer, final SessionDescription sdp) {
        // A null peer connection means the SDP arrived early and is kept for
        // onConnectedToRoomInternal.
        WrtcLog.debug(TAG, "onRemoteDescription() , firstAnswer = [" + firstAnswer + "], sdp = [" + sdp + "]");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                long delta = System.currentTimeMillis() - connectStartTime;
                long localElapsedTime = connectStartTime;
                if (peerConnectionClient == null) {
                    WrtcLog.debug(TAG, "onRemoteDescription() , peerConnectionClient non-initilized");
                    // Keep the SDP until onConnectedToRoomInternal creates the peer connection
                    // and applies it as the remote offer.
                    pendingRemoteSdp = sdp;
                    return;
                }
                // A caller whose first answer is flagged applies it as the remote description and
                // sets ringing. The next SDP is then applied with setRemoteAnswer and ends
                // ringing. A non-initiator answers each remote description it applies.
                if (ringing) {
                    peerConnectionClient.setRemoteAnswer(sdp);
                    ringing = false;
                } else {
                    if (firstAnswer) {
                        ringing = true;
                    }
                    peerConnectionClient.setRemoteDescription(sdp);
                    if (!signalingParams.initiator) {
                        WrtcLog.debug(TAG, "onRemoteDescription() , Creating ANSWER...");
                        peerConnectionClient.createAnswer();
                    }
                }
            }
        });
    }

    /**
     * Candidates and removals received before the peer connection exists; both are cleared by
     * prepareJoinRoom.
     */
    private List<IceCandidate> pendingIceCandidates;
    private IceCandidate[] pendingRemovedCandidates;

    @Override
    public void onIceCandidate2(final IceCandidate candidate) {
        WrtcLog.debug(TAG, "onRemoteIceCandidate() , peerConnectionClient 是否初始化 = [" + (peerConnectionClient == null) + "]");
        // The null check runs on the calling thread. Candidates arriving before the peer
        // connection exists are buffered and replayed by onConnectedToRoomInternal.
        if (peerConnectionClient == null) {
            if (pendingIceCandidates == null) {
                pendingIceCandidates = new ArrayList<>();
            }
            pendingIceCandidates.add(candidate);
            WrtcLog.debug(TAG, "onRemoteIceCandidate() , addIceCandidates.size = [" + pendingIceCandidates.size() + "]");
            return;
        }
        // With a peer connection present, the candidate is added on the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                peerConnectionClient.addRemoteIceCandidate(candidate);
            }
        });
    }

    @Override
    public void onIceCandidatesRemoved2(final IceCandidate[] candidates) {
        if (peerConnectionClient == null) {
            WrtcLog.debug(TAG, "onRemoteIceCandidatesRemoved() , peerConnectionClient non-initialized");
            if (pendingRemovedCandidates == null) {
                // Buffered removals are applied in onConnectedToRoomInternal once the peer
                // connection exists.
                pendingRemovedCandidates = new IceCandidate[candidates.length];
            }
            // Only the most recent removal batch is kept; an earlier buffered batch is replaced.
            pendingRemovedCandidates = candidates;
            WrtcLog.debug(TAG, "onRemoteIceCandidatesRemoved() , removeIceCandidates.size = [" + pendingRemovedCandidates.length + "]");
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                peerConnectionClient.removeRemoteIceCandidates(candidates);
            }
        });
    }

    @Override
    public void onChannelClosed() {
        WrtcLog.debug(TAG, "onChannelClose()");
        // Forwards a channel close only while the session is active; after disconnect it is
        // ignored.
        if (sessionActive && appRtcClient != null) {
            appRtcClient.onDisconnected();
        }
    }

    @Override
    public void onSignalingError(final int msgcode, final String addon) {
        WrtcLog.debug(TAG, "onCmdChannelBye() , msgcode = [" + msgcode + "], addon = [" + addon + "]");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Each code maps to a status, and some apply only to one side. For example, 201
                // gives 201 on a callee, but on a caller the status stays -1; unlisted codes give
                // 209. Every path disconnects, then reports the status with addon.
                int status = -1;
                switch (msgcode) {
                    case 201:
                        if (signalingParams != null && !signalingParams.initiator) {
                            status = 201;
                        }
                        break;
                    case 202:
                        if (signalingParams != null && signalingParams.initiator) {
                            CallStatsReporter.getInstance().reportEvent("0", "4003");
                            status = 202;
                        }
                        break;
                    case 203:
                        if (signalingParams != null && !signalingParams.initiator) {
                            // As in hangup, the start time becomes elapsed whole seconds.
                            callTimer = (System.currentTimeMillis() - callTimer) / 1000;
                            CallStatsReporter.getInstance().reportEvent("0", "4106");
                            status = 203;
                        }
                        break;
                    case 204:
                        if (signalingParams != null && signalingParams.initiator) {
                            callTimer = (System.currentTimeMillis() - callTimer) / 1000;
                            CallStatsReporter.getInstance().reportEvent("0", "4007");
                            status = 204;
                        }
                        break;
                    case 205:
                        CallStatsReporter.getInstance().reportEvent("0", isCaller ? "4008" : "4108");
                        status = 205;
                        break;
                    case 206:
                        CallStatsReporter.getInstance().reportEvent("0", isCaller ? "4008" : "4108");
                        status = 206;
                        break;
                    case 207:
                        if (signalingParams != null && signalingParams.initiator) {
                            CallStatsReporter.getInstance().reportEvent("0", "4004");
                        }
                        status = 207;
                        break;
                    case 208:
                        if (signalingParams != null && signalingParams.initiator) {
                            CallStatsReporter.getInstance().reportEvent("0", "4005");
                        }
                        status = 208;
                        break;
                    case 210:
                        CallStatsReporter.getInstance().reportEvent("0", isCaller ? "4005" : "4105");
                        status = 210;
                        break;
                    default:
                        CallStatsReporter.getInstance().reportEvent("0", isCaller ? "4005" : "4105");
                        status = 209;
                        break;
                }
                // statusCallback is not cleared by disconnect, so the status still reaches the app
                // after teardown.
                disconnect();
                onRoomStatus(status, addon);
            }
        });
    }

    @Override
    public void onConnectionError(final int msgcode, final String addon) {
        WrtcLog.debug(TAG, "onCmdChannelExtend() , msgcode = [" + msgcode + "], addon = [" + addon + "]");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                int status = -1;
                // Only 301 has a mapping, with event 4011; any other code is reported as -1. This
                // path never disconnects.
                switch (msgcode) {
                    case 301:
                        CallStatsReporter.getInstance().reportEvent("0", "4011");
                        status = 301;
                }
                onRoomStatus(status, addon);
            }
        });
    }

    @Override
    public void onMessageReceived(String description) {
        WrtcLog.error(TAG, "onChannelError() , description = [" + description + "]");
        // The null msgcode means no bye is sent; the call ends with status 2001.
        reportError(2001, null, description);
    }

    @Override
    public void onSocketError(final int errcode, final String description) {
        WrtcLog.error(TAG, "onJoinRoomError() , errcode = [" + errcode + "], description = [" + description + "]");
        // The failure is reported but the callback is kept, unlike the one-shot success path in
        // onRoomConnected.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                CallStatsReporter.getInstance().reportEvent("0", isCaller ? "4005" : "4105");
                if (joinRoomMode) {
                    if (joinRoomCallback != null) {
                        joinRoomCallback.onJoinRoomFail(errcode, description);
                    }
                } else {
                    if (enterRoomCallback != null) {
                        enterRoomCallback.onJoinToRoomError(errcode, description);
                    }
                }
            }
        });
    }

    @Override
    public void onCallStatusChanged(final String message, final int msgcode, final String addon) {
        if (msgcode != -1) {
            WrtcLog.debug(TAG, "onCmdMessage() , message = [" + message + "], msgcode = [" + msgcode + "], addon = [" + addon + "]");
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // "audio" and "video" switch the local track and report 1001 or 1002. "fulled"
                // carries the call outcome in msgcode, and "keepalive" is echoed back and reported
                // as 1000.
                switch (message) {
                    case "audio":
                        if (peerConnectionClient != null) {
                            peerConnectionClient.setVideoEnabled(false);
                        }
                        onRoomStatus(1001, addon);
                        break;
                    case "video":
                        if (peerConnectionClient != null) {
                            peerConnectionClient.setVideoEnabled(true);
                        }
                        onRoomStatus(1002, addon);
                        break;
                    case "fulled":
                        roomFullTime = System.currentTimeMillis();
                        // 102 and 104 accept the call and re-run notifyCallConnected. 104 also
                        // switches to audio only and the earpiece. 101 and 103 only report the
                        // status.
                        if (msgcode == 101) {
                            onRoomStatus(101, addon);
                        } else if (msgcode == 102) {
                            CallStatsReporter.getInstance().reportEvent("0", "4010");
                            onRoomStatus(102, addon);
                            callAccepted = true;
                            notifyCallConnected();
                        } else if (msgcode == 103) {
                            onRoomStatus(103, addon);
                        } else if (msgcode == 104) {
                            CallStatsReporter.getInstance().reportEvent("0", "4010");
                            if (peerConnectionClient != null) {
                                peerConnectionClient.setVideoEnabled(false);
                            }
                            renderVideo = false;
                            setAudioModeToEarpiece();

                            onRoomStatus(104, addon);
                            callAccepted = true;
                            notifyCallConnected();
                        }
                        break;
                    case "keepalive":
                        if (appRtcClient != null) {
                            Map<String, String> extra = new HashMap<>();
                            extra.put("type", "keepalive");
                            appRtcClient.onStatsReport(extra);
                        }
                        onRoomStatus(1000, addon);
                        break;
                }
            }
        });
    }

    @Override
    public void onRoomLeft(final String message) {
        // Posts the message to statusCallback.onReceivedTransmitMessage on the main thread.
        WrtcLog.debug(TAG, "onTransmitMessage() , message = [" + message + "]");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (statusCallback != null) {
                    statusCallback.onReceivedTransmitMessage(message);
                }
            }
        });
    }

    @Override
    public void onMessage(final String message) {
        // Posts the message to statusCallback.onReceivedServerInfoMessage on the main thread.
        WrtcLog.debug(TAG, "onServerInfoMessage() , message = [" + message + "]");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (statusCallback != null) {
                    statusCallback.onReceivedServerInfoMessage(message);
                }
            }
        });
    }

    // --------------------------------------------------------------------
    // PeerConnectionClient.PeerConnectionEvents callback.
    // Send local peer connection SDP and ICE candidates to remote party.
    @Override
    public void onLocalDescription(final SessionDescription sdp) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (appRtcClient != null) {
                    // signalingParams is read here, so local SDP must not arrive before
                    // onRoomConnected. The initiator hands its SDP to onRemoteDescription, and the
                    // other side hands it to onLocalDescription.
                    if (signalingParams.initiator) {
                        appRtcClient.onRemoteDescription(sdp);
                    } else {
                        appRtcClient.onLocalDescription(sdp);
                    }
                }
            }
        });
    }

    @Override
    public void onIceCandidate(final IceCandidate candidate) {
        // Local candidates are forwarded on the main thread and dropped once the signaling client
        // is gone.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (appRtcClient != null) {
                    appRtcClient.onRemoteIceCandidate(candidate);
                }
            }
        });
    }

    @Override
    public void onIceCandidatesRemoved(final IceCandidate[] candidates) {
        // Removals are forwarded on the same path as new candidates.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (appRtcClient != null) {
                    appRtcClient.onRemoteIceCandidatesRemoved(candidates);
                }
            }
        });
    }

    @Override
    public void onIceConnected() {
        WrtcLog.debug(TAG, "onIceConnected()");
        // Defers all ICE-connected work to message 100 on the main thread.
        mainHandler.sendEmptyMessage(100);
    }

    @Override
    public void onPeerConnectionClosed() {
        WrtcLog.debug(TAG, "onPeerConnectionClosed()");
    }

    @Override
    public void onPeerConnectionStatsReady(final StatsReport[] reports) {
        if (reports != null && reports.length != 0) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Stats are ignored after an error or before ICE connects, which also ensures
                    // notifyCallConnected has created the bitrate holders.
                    if (!errorState && iceConnected) {
                        long videoTotalBwe = 0;
                        long videoRecvBwe = 0;
                        long audioTotalBwe = 0;
                        long audioRecvBwe = 0;
                        int audioLocalLevel = 0;
                        int audioRemoteLevel = 0;
                        for (StatsReport report : reports) {
                            WrtcLog.systemLogv(TAG, "onPeerConnectionStatsReady() stats = [" + report.toString() + "]");
                            if (report.id.equals("bweforvideo")) {
                                processBandwidthStats(report);
                            }

                            // Only sending ssrc reports drive the frame-rate state.
                            if (report.type.equals("ssrc") && report.id.contains("ssrc") && report.id.contains("send")) {
                                processFrameRateStats(report);
                            }
                            if (report.type.equals("googCandidatePair")) {
                                updatePeerConnectionType(report);
                            }


                            // Byte counters come from each ssrc report's JSON "values", split by
                            // send or receive and by mediaType. Later matching reports overwrite
                            // earlier ones in this round.
                            if (report.type.equals("ssrc") && report.id.contains("ssrc")) {
                                try {
                                    JSONObject jsonObject = new JSONObject(report.toJson());
                                    if (report.id.contains("send")) {
                                        if (jsonObject.has("values")) {
                                            JSONObject subObj = jsonObject.getJSONObject("values");
                                            if (subObj.has("mediaType")) {
                                                String mediaType = (String) subObj.opt("mediaType");
                                                if (mediaType.equals("video")) {
                                                    videoTotalBwe = subObj.getLong("bytesSent");
                                                } else if (mediaType.equals("audio")) {
                                                    audioTotalBwe = subObj.getLong("bytesSent");
                                                }
                                            }
                                        }
                                    } else if (report.id.contains("recv")) {
                                        if (jsonObject.has("values")) {
                                            JSONObject subObj = jsonObject.getJSONObject("values");
                                            if (subObj.has("mediaType")) {
                                                String mediaType = (String) subObj.opt("mediaType");
                                                if (mediaType.equals("video")) {
                                                    videoRecvBwe = subObj.getLong("bytesReceived");
                                                } else if (mediaType.equals("audio")) {
                                                    audioRecvBwe = subObj.getLong("bytesReceived");
                                                }
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    Log.d(TAG, "run() e = " + e.toString());
                                    e.printStackTrace();
                                }
                            }
                            // Input level is taken from send reports and output level from receive
                            // reports; the first matching value in each report is used.
                            if (TextUtils.equals(report.type, "ssrc") && !TextUtils.isEmpty(report.id)) {
                                if (report.id.contains("send")) {
                                    StatsReport.Value[] values = report.values;
                                    for (StatsReport.Value value : values) {
                                        if (TextUtils.equals(value.name, "audioInputLevel")) {
                                            audioLocalLevel = Integer.valueOf(value.value);
                                            break;
                                        }
                                    }
                                } else if (report.id.contains("recv")) {
                                    StatsReport.Value[] values = report.values;
                                    for (StatsReport.Value value : values) {
                                        if (TextUtils.equals(value.name, "audioOutputLevel")) {
                                            audioRemoteLevel = Integer.valueOf(value.value);
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        if (statusCallback != null) {
                            // Each level divided by 1000 picks an entry of audioLevelMap. For
                            // example, 12345 picks index 12, which holds 6.
                            statusCallback.onAudioLevelChanged(audioLevelMap[audioLocalLevel / 1000], audioLevelMap[audioRemoteLevel / 1000]);

                            // Bits since the last round are (current total bytes minus previous
                            // total) times 8. For example, 75,000 sent bytes after 50,000 gives
                            // 200,000. The new totals are stored right after for the next round.
                            long videoLocalBitrate = (videoTotalBwe - videoBitrateStats.getStartTime()) * 8;
                            long videoRemoteBitrate = (videoRecvBwe - videoBitrateStats.getEndTime()) * 8;
                            statusCallback.onVideoBitrateChanged(videoLocalBitrate, videoRemoteBitrate);
                            videoBitrateStats.setStartTime(videoTotalBwe);
                            videoBitrateStats.setEndTime(videoRecvBwe);

                            long audioLocalBitrate = (audioTotalBwe - audioBitrateStats.getStartTime()) * 8;
                            long audioRemoteBitrate = (audioRecvBwe - audioBitrateStats.getEndTime()) * 8;
                            statusCallback.onAudioBitrateChanged(audioLocalBitrate, audioRemoteBitrate);
                            audioBitrateStats.setStartTime(audioTotalBwe);
                            audioBitrateStats.setEndTime(audioRecvBwe);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onPeerConnectionError(String msgcode, String addon) {
        // msgcode is passed through, so a bye is sent only when the peer connection supplied a
        // non-empty code.
        reportError(2002, msgcode, addon);
    }

    @Override
    public void onCameraError(final String description) {
        WrtcLog.debug(TAG, "onCameraError() , description = [" + description + "]");
        // Ends the call with status 2004 and a bye carrying msgcode "4", then records event 10401
        // in the "1" category.
        reportError(2004, "4", description);
        CallStatsReporter.getInstance().reportEvent("1", "10401");
    }


    /**
     * Shared by every session and set only by setContext.
     */
    private static Context appContext;
    private boolean peerConnectionInitialized;
    /**
     * Volatile so the value written by the ReLinker listener is seen by the thread waiting in
     * loadLibraryWithReLinker.
     */
    private static volatile boolean libLoaded;
    private String roomId;
    private SignalingEvents.RoomConnectionParameters roomParams;
    private boolean joinRoomMode;

    static {
        // Runs once at class load. A failure only logs and leaves libLoaded false, so
        // prepareJoinRoom retries through ReLinker.
        try {
            System.loadLibrary("wrtc_so");
            libLoaded = true;
            WrtcLog.debug(TAG, "System.loadLibrary() , libLoaded = [" + libLoaded + "]");
            Logging.setNativeLibLoaded(true);
        } catch (UnsatisfiedLinkError e) {
            WrtcLog.error(TAG, "System.loadLibrary() , UnsatisfiedLinkError = [" + e.getMessage() + "]");
            libLoaded = false;
        }
    }

    /**
     * Blocks the caller until ReLinker reports success or failure through the listener. The empty
     * logger discards ReLinker's messages, and "1" is passed as the library version.
     */
    private boolean loadLibraryWithReLinker(Context context) {
        final CountDownLatch loadLatch = new CountDownLatch(1);
        ReLinker.log(new ReLinker.Logger() {
            @Override
            public void log(String message) {
            }
        }).loadLibrary(context, "wrtc_so", String.valueOf(1), new ReLinker.LoadListener() {

            @Override
            public void success() {
                WrtcLog.debug(TAG, "loadLibrary()->success()");
                libLoaded = true;
                CodecSettings.setNativeAudio(appContext, libLoaded, true);
                loadLatch.countDown();
            }

            @Override
            public void failure(String s, Throwable throwable) {
                WrtcLog.error(TAG, "loadLibrary()->failure() , errorMsg = [" + s + "]");
                libLoaded = false;
                loadLatch.countDown();
            }

        });

        // The result is read from libLoaded once the listener has set it.
        try {
            loadLatch.await();
        } catch (InterruptedException e) {
            // On interrupt the flag is restored and whatever libLoaded holds at that moment is
            // returned.
            Thread.currentThread().interrupt();
        }
        return libLoaded;
    }

    /**
     * Read only when ICE connects, so it must be set before then to take effect for the call.
     */
    public void enableDataStats(boolean enable) {
        dataStatsEnabled = enable;
    }

    /**
     * Stats are enabled by default.
     */
    private boolean dataStatsEnabled = true;

    /**
     * Starts empty. prepareJoinRoom prepends a fixed list to it, and resetState empties it after
     * each call.
     */
    private String aecModels = "";

    /**
     * Has 33 entries, read only in onPeerConnectionStatsReady with index = level / 1000.
     */
    private int[] audioLevelMap = {0, 1, 2, 3, 4, 4, 5, 5, 5, 5, 6, 6, 6, 6, 6, 7, 7, 7, 7, 8, 8, 8, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9};
}
