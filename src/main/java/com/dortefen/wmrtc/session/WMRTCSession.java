/*
 * Runs one call session for a room. It joins a signaling client with a set of peer connection
 * clients and relays their events to a WMRTCCallback, mostly by posting them to the main thread.
 * The caller creates the local peer through initLocalViewRenderer or initLocalRendererCallbacks,
 * then calls joinRoom, which opens the signaling connection. onConnectedToRoomServer stores the
 * ICE parameters, configures the local peer and checks in, and startLocalView or onStartOffer
 * produces the offer that onLocalDescription sends. Remote SDPs are stored per client id, and
 * startRemoteView or startRemoteAudio builds a per-client peer in ClientInfoManager and answers
 * it. disconnect, release and the error paths tear down peers, renderers, EGL contexts and the
 * signaling client.
 */
package com.dortefen.wmrtc.session;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.dortefen.wmrtc.audio.AudioRouter;
import com.dortefen.wmrtc.api.CallParameters;
import com.dortefen.wmrtc.api.Client;
import com.dortefen.wmrtc.api.RoomInfo;
import com.dortefen.wmrtc.api.WMRTCCallback;
import com.dortefen.wmrtc.signaling.LeaveRoomRequest;
import com.dortefen.wmrtc.signaling.ShutdownRequest;
import com.dortefen.wmrtc.peer.IceParameters;
import com.dortefen.wmrtc.peer.PeerConnectionClient;
import com.dortefen.wmrtc.f.RoomSignalingClient;
import com.dortefen.wmrtc.f.WebSocketClient;
import com.dortefen.wmrtc.util.TaskQueue;
import com.dortefen.wmrtc.util.ThreadUtils2;
import com.dortefen.wmrtc.util.WLogUtils;
import com.dortefen.wmrtc.util.WMRTCUtils;
import com.dortefen.wrtccore.ILogCallback;
import com.dortefen.wrtccore.LogManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;
import org.wrtc.Camera2Enumerator;
import org.wrtc.Camera3Event;
import org.wrtc.CodecSettings;
import org.wrtc.EglBase;
import org.wrtc.IceCandidate;
import org.wrtc.Logging;
import org.wrtc.PeerConnection;
import org.wrtc.RendererCommon;
import org.wrtc.SessionDescription;
import org.wrtc.StatsReport;
import org.wrtc.SurfaceViewRenderer;
import org.wrtc.VideoRenderer;
import org.wrtc.relinker.ReLinker;

public class WMRTCSession implements PeerConnectionClient.PeerConnectionEvents, RoomSignalingClient.RoomSignalingEvents {

    private static final String TAG = "WMRTCSession";

    /**
     * Starts true and is overwritten only by setCallParameters, and resetState sets it back to
     * true. It selects a video or audio-only local peer and, in onRemoteDescription, whether a
     * rebuilt remote peer gets a view or only audio.
     */
    private boolean videoCall = true;

    /**
     * Static and volatile because it is written by the static initializer and by the ReLinker
     * listener, and loadNativeLibrary reads it after waiting on a latch. joinRoom retries loading
     * whenever it is false.
     */
    private static volatile boolean nativeLoaded = false;
    
    /**
     * The message code that onIceConnectionChange sends for CONNECTED; mainHandler handles no
     * other code.
     */
    private static final int MSG_FIRST_CANDIDATE = 100;

    /**
     * The session's own copy of the join parameters, built by copyRoomInfo with six fixed keys.
     * startLocalView later overwrites room_secret in it, and check-in, leave and shutdown read it.
     */
    private Map<String , String> roomInfo;

    /**
     * Device fields (os_type, os_version, client_type) filled by addDeviceInfo and passed with the
     * join parameters to the signaling client.
     */
    private Map<String , String> commonParams;

    /**
     * Null until joinRoom creates a WebSocketClient, and nulled again in releaseResources. Every
     * use checks for null because signaling events can arrive after teardown.
     */
    private RoomSignalingClient roomClient;

    /**
     * EGL context shared by the local renderer and the local peer. It is created in the init
     * methods and released and nulled by releaseRenderers.
     */
    private EglBase eglBase;

    /**
     * Remote views keyed by client id. startRemoteView adds entries, removeClient with
     * removeRenders set removes one, and releaseRenderers releases and clears them all.
     */
    private Map<String, SurfaceViewRenderer> remoteRenderers = new HashMap<>();

    /**
     * One EGL context per remote client id. startRemoteView creates it only if none exists, so a
     * rebuilt peer for the same id renders on the same context until removeClient or
     * releaseRenderers releases it.
     */
    private ConcurrentHashMap<String, EglBase> remoteEglBases = new ConcurrentHashMap<>();

    /**
     * Current mic state that onToggleMicMute flips; resetState restores it to true.
     */
    private boolean micEnabled = true;

    /**
     * Set on the first onConnectedToRoomServer after each joinRoom, so reconnects skip check-in.
     */
    private boolean checkedIn;
    /**
     * The init methods set this true and joinRoom clears it. startLocalConnection refuses to run
     * while it is true, so it only works after the init-then-join order.
     */
    private boolean pcCreated;
    /**
     * Built on the first createPeerConnection call and reused for every later peer, so call
     * parameters set after that have no effect on it.
     */
    private PeerConnectionClient.PeerConnectionConfig peerConfig;
    /**
     * Set when joinRoom starts connecting; the delay values in the logs are measured from it.
     */
    private long startTime;
    /**
     * True from onConnectedToRoomServer until a channel close or resetState. startRemoteView,
     * startRemoteAudio and startLocalConnection all require it.
     */
    private boolean inRoom = false;
    private RoomSignalingClient.ConnectionParameters joinParams;
    /**
     * The local (upstream) peer. Each init call replaces it, and releaseResources closes and nulls
     * it. Several callbacks treat a null value as a closed session.
     */
    private PeerConnectionClient peerConnection = null;
    /**
     * Set only by initLocalViewRenderer; initLocalRendererCallbacks leaves the previous value
     * released and null.
     */
    private SurfaceViewRenderer localRenderer;
    /**
     * Filled once together with peerConfig and passed into it.
     */
    private boolean cameraSupported;

    /**
     * The last local offer, stored when it is sent through roomClient.inRoom.
     */
    private SessionDescription localSdp = null;
    
    /**
     * Created anew by each joinRoom. It holds the per-client downstream peers, the signaling
     * transaction for each client id and the per-client ICE candidate counters.
     */
    private ClientInfoManager clientInfoManager = null;

    /**
     * Latest remote SDP per client id from onRemoteDescription. startRemoteView and
     * startRemoteAudio apply it, and removeClient drops it.
     */
    private Map<String, SessionDescription> remoteSdps = new HashMap<>();

    /**
     * Created lazily by enableSpeaker; releaseResources closes and nulls it, so the next
     * enableSpeaker call creates it again.
     */
    private AudioRouter audioRouter = null;

    /**
     * ICE parameters from the room server connection, applied to the local peer and to every
     * remote peer.
     */
    private IceParameters signalingParameters;

    /**
     * Makes reportErrorAndDisconnect notify only the first fatal error; joinRoom and resetState
     * clear it.
     */
    private boolean errorReported;
    /**
     * True once the local peer's ICE connects, cleared in onPeerConnectionClosed. Together with
     * inRoom it decides which of the two close events raises onExitedRoom.
     */
    private boolean localConnected;

    private WMRTCCallback callback;

    /**
     * Application context from init; stays null if init received null.
     */
    private Context mContext;

    private CallParameters callParams;

    /**
     * Main-looper handler. Posting to it moves callbacks from signaling and peer threads onto the
     * main thread, and release clears its pending work.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            // Handles only the CONNECTED message from onIceConnectionChange, so this code always
            // runs on the main thread.
            if (message.what == MSG_FIRST_CANDIDATE) {
                long delta = System.currentTimeMillis() - startTime;
                WLogUtils.d(TAG, "onIceConnected");
                WLogUtils.d(TAG, "ICE connected, delay=" + delta + "ms");
                Client client = (Client) message.obj;
                if (client == null) {
                    WLogUtils.e(TAG, "client is null");
                    return;
                }

                // localConnected is set before the null check, so a local connect that arrives
                // after teardown is still recorded but starts no timer and notifies nothing.
                if (client.isLocal()) {
                    localConnected = true;
                    if (peerConnection == null) {
                        WLogUtils.w(TAG, "Call is connected in closed or error state");
                        return;
                    }
                    // Starts the local peer's timer with the same arguments used for remote peers,
                    // but only while the local peer still exists.
                    peerConnection.startTimer(true, 2000);
                }

                // Marks the matching peer as call-connected and tells the callback; remote clients
                // take this path directly.
                onClientConnected(client);
            }
        }
    };

    /**
     * Runs on every joinRoom, so LogManager is initialized and the native log callback is
     * installed again each time. Every native line goes to LogManager; when isInputLog returns
     * true it stops there and is not echoed.
     */
    private void initLogging() {
        LogManager.getInstance().init();
        Logging.setLoggingCallBack(new ILogCallback() {
            @Override
            public void onLogCallBack(int severity, String tag, String log) {
                LogManager.getInstance().writeLog(tag, log);

                if (LogManager.getInstance().isInputLog())
                    return;

                // Severity values 2 to 6 match the android.util.Log priorities VERBOSE to ERROR;
                // any other value is only written to LogManager.
                switch (severity) {
                    case 2:
                        WLogUtils.v(tag, log);
                        break;
                    case 3:
                        WLogUtils.d(tag, log);
                        break;
                    case 4:
                        WLogUtils.i(tag, log);
                        break;
                    case 5:
                        WLogUtils.w(tag, log);
                        break;
                    case 6:
                        WLogUtils.e(tag, log);
                        break;
                    default:
                        break;
                }
            }
        });
        WLogUtils.d("WMRTC", "version = 1.3.8.4");
    }

    static {
        // Loads the native library when the class loads. On UnsatisfiedLinkError the flag stays
        // false and joinRoom retries through ReLinker instead of failing here.
        try {
            System.loadLibrary("wrtc_so");
            WLogUtils.d( "loadlibrary"," WRTCSession System.loadlibrary");
            nativeLoaded = true;
            Logging.setNativeLibLoaded(true);
        } catch (UnsatisfiedLinkError e) {
            WLogUtils.e(TAG, "loadlibrary:" + e.getMessage());
            nativeLoaded = false;
        }
    }

    public WMRTCSession(Context context) {
        init(context);
    }

    /**
     * A null context logs and returns, leaving mContext null. Keeping the application context
     * rather than the passed one means the session does not hold on to an activity.
     */
    public void init(Context context){
        if (context == null){
            WLogUtils.e(TAG,"WMRTC初始化失败,context不能为空");
            return;
        }
        mContext = context.getApplicationContext();

        //添加设备信息
        addDeviceInfo(mContext);
    }

    // 添加设备信息
    private void addDeviceInfo(Context context) {

        if (context == null) {
            return;
        }

        // The map is created only once, so calling init again overwrites the same three keys.
        if (commonParams == null) {
            commonParams = new HashMap<>();
        }
        // 系统平台 android
        commonParams.put("os_type", "android");
        // 系统版本 android系统 例如：5.0
        commonParams.put("os_version", WMRTCUtils.getOSVersion());
        // 客户端类型 app
        commonParams.put("client_type", "app");
    }

    // 设置回调
    public void setWMRTCCallback(WMRTCCallback callback) {
        this.callback = callback;
    }

    /**
     * Must come before the first peer is created, because peerConfig is built from callParams only
     * once. A null value leaves videoCall unchanged.
     */
    public void setCallParameters(CallParameters callParams) {
        this.callParams = callParams;
        if (callParams != null) {
            this.videoCall = callParams.isVideoCall();
        }
    }

    /**
     * Must be called before joinRoom, which requires the local peer this creates. Each call closes
     * and releases the previous local peer and every renderer and EGL context, remote ones
     * included, and then builds a new local peer bound to viewRender.
     */
    public void initLocalViewRenderer(SurfaceViewRenderer viewRender){

                // Passes true here, while releaseResources passes false for the same setting.
                CodecSettings.setNativeAudio(mContext,nativeLoaded, true);

                if (peerConnection != null) {
                    peerConnection.close();
                    peerConnection.release();
                }

                // releaseRenderers nulls eglBase, so the null check below creates a new EGL
                // context on every call.
                releaseRenderers();

                localRenderer = viewRender;

                if (eglBase == null){
                    eglBase = EglBase.create();
                }

                if (viewRender != null) {
                    // A null view is allowed. No renderer is initialized, but the peer is still
                    // created and setupRenderer receives null.
                    viewRender.init(eglBase.getEglBaseContext(), rendererEvents);
                }

                long delta = System.currentTimeMillis() - startTime;
                peerConnection = createPeerConnection(videoCall);
                WLogUtils.d(TAG, "Creating peer connection, delay=" + delta + "ms");
                // joinRoom clears this flag again, and startLocalConnection needs it cleared.
                pcCreated = true;

                // Audio-only calls pass a null EGL context. If peer creation returns null, error
                // 2006 is posted, but the failed state is kept.
                if (peerConnection != null && (!videoCall || eglBase != null)) {
                    peerConnection.setupRenderer(videoCall ? eglBase.getEglBaseContext(): null, viewRender,null, true, null);
                } else {
                    reportInRoomFailure("init local peerconnection error");
                }
    }

    /**
     * Works like initLocalViewRenderer but sends local video to a VideoRenderer.Callbacks sink
     * with a Camera3Event. It does not set the native audio switch and attaches no rendererEvents,
     * so no first-frame or resolution events come from this path.
     */
    public void initLocalRendererCallbacks(VideoRenderer.Callbacks localCb,Camera3Event camera3Event){

                if (peerConnection != null) {
                    peerConnection.close();
                    peerConnection.release();
                }
                releaseRenderers();

                if (eglBase == null){
                    eglBase = EglBase.create();
                }

                long delta = System.currentTimeMillis() - startTime;
                peerConnection = createPeerConnection(videoCall);
                WLogUtils.d(TAG, "Creating peer connection, delay=" + delta + "ms");
                pcCreated = true;

                if (peerConnection != null && (!videoCall || eglBase != null)) {
                    peerConnection.setupRenderer(videoCall ? eglBase.getEglBaseContext(): null, localCb,null,
                            true, camera3Event);
                } else {
                    reportInRoomFailure("init local peerconnection error");
                }
    }

    /**
     * The order matters. It loads the native library if needed, installs logging, copies and
     * checks the room info, and then requires the local peer from an init method. Only then does
     * it reset the per-join flags and open the signaling connection with a fresh WebSocketClient
     * and TaskQueue.
     */
    public void joinRoom(Map<String,String> roomInfo) {

        if (!nativeLoaded) {
            // loadNativeLibrary blocks this thread until ReLinker reports. On failure the session
            // is torn down before the join error is posted.
            if (!loadNativeLibrary(mContext)) {
                disconnect();
                reportJoinFailure("loadlibrary failed");
                return;
            }
            Logging.setNativeLibLoaded(nativeLoaded);
        }

        initLogging();

        // Copying runs before validation, but the check reads the caller's map. A null map keeps
        // the previous copy and fails the check.
        copyRoomInfo(roomInfo);

        if (!checkRoomInfo(roomInfo)){
            reportJoinFailure("roomInfo params error");
            return;
        }

                if (peerConnection != null && (!videoCall || eglBase != null)) {
                    // A fresh manager per join, so per-client peers, transactions and candidate
                    // counters start empty.
                    clientInfoManager = new ClientInfoManager();
                    // Create connection client and connection parameters.
                    inRoom = false;
                    checkedIn = false;
                    pcCreated = false;
                    errorReported = false;
                    roomClient = new WebSocketClient(this, new TaskQueue());

                    joinParams = new RoomSignalingClient.ConnectionParameters(
                            this.roomInfo, commonParams, false);

                    // Log delays are measured from this point; the connection result arrives in
                    // onConnectedToRoomServer or onJoinError.
                    startTime = System.currentTimeMillis();
                    roomClient.connect(joinParams);

                } else {
                    reportJoinFailure("please call initLocalViewRenderer() method first before join room!");
                }
    }

    /**
     * Pending posts are dropped first, so a queued reconnect, delayed re-offer or relayed event
     * does not run after teardown. A releaseResources posted by disconnect afterwards still runs.
     */
    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
        disconnect();
    }

    /**
     * Only a non-empty room_id is required; the other keys may be missing or empty.
     */
    private boolean checkRoomInfo(Map<String,String> roomInfo){
        if (roomInfo == null) {
            return false;
        }
        String mRoomId = roomInfo.get("room_id");

        WLogUtils.d(TAG,"checkRoomInfo mRoomId : " + mRoomId);

        if (TextUtils.isEmpty(mRoomId)) {
            return false;
        }

        return true;
    }

    /**
     * Copies into a new map, so later changes to the caller's map do not reach the session. The
     * six keys are all present in the copy even when the caller omitted them.
     */
    private void copyRoomInfo(Map<String, String> roomInfo) {

        if (roomInfo == null) {
            return;
        }
        
        this.roomInfo = new HashMap<>();
        copyParam(roomInfo,this.roomInfo, "room_id");

        copyParam(roomInfo,this.roomInfo, "client_id");

        copyParam(roomInfo,this.roomInfo, "token");

        copyParam(roomInfo,this.roomInfo, "biz");

        copyParam(roomInfo,this.roomInfo, "room_secret");

        copyParam(roomInfo,this.roomInfo, "stream_index");
    }

    /**
     * Sends a leave request for the stored room and stream index. The result comes back through
     * onLeaveRoomResult, which tears down or retries.
     */
    public void leaveRoom(){
        WLogUtils.d(TAG,"outRoom");

        if (!checkRoomInfo(this.roomInfo)) {
            WLogUtils.e(TAG,"退出房间失败");
            return;
        }

        if (roomClient == null || roomInfo == null){
            return;
        }

        LeaveRoomRequest request = new LeaveRoomRequest(roomInfo.get("room_id"));
        request.setStreamIndex(roomInfo.get("stream_index"));
        roomClient.outRoom(request);
    }

    public void agreeRemoteUserJoin(Client client, boolean isAgree){
        WLogUtils.d(TAG,"agreeRemoteUserInRoom");

        // A null clientInfoManager means joinRoom never got past its checks.
        if (!checkRoomInfo(this.roomInfo) || clientInfoManager == null) {
            WLogUtils.e(TAG,"操作目标用户是否进入房间失败");
            return;
        }

        if (client == null || TextUtils.isEmpty(client.getClientId())) {
            WLogUtils.e(TAG,"操作目标用户是否进入房间失败,传入的client异常");
            return;
        }

        if (roomClient != null) {
            // The server's answer comes back through onAgreeRemoteUserInRoom.
            roomClient.agreeRemoteUserInRoom(client, isAgree);
        }
    }

    //回复加入房间
    public void applicantConfirmJoinRoom(boolean isAgree){
        WLogUtils.d(TAG,"agreeRemoteUserInRoom");

        if (!checkRoomInfo(this.roomInfo) || clientInfoManager == null) {
            WLogUtils.e(TAG,"操作目标用户是否进入房间失败");
            return;
        }

        if (roomClient != null) {
            roomClient.applicantConfirmJoinRoom(isAgree);
        }
    }

    //仅音频
    public void startRemoteAudio(Client client){
        WLogUtils.d(TAG, "startRemoteAudio enter");
        if (!inRoom) {
            WLogUtils.e(TAG, "can't Creating peer connection, please join a room first!");
            return;
        }

        if (client == null) {
            WLogUtils.e(TAG, "can't Creating peer connection, client  is null");
            return;
        }

        if (signalingParameters == null || roomInfo == null) {
            WLogUtils.e(TAG, "can't Creating peer connection, signalingParameters or mRoomInfo is null");
            return;
        }

        final PeerConnectionClient pcClient = createPeerConnection(false);

        if (pcClient == null) {
            WLogUtils.e(TAG,"startRemoteAudio param error!");
            return;
        }

        // The client identity tags this peer's events, such as the candidates, answer and ICE
        // changes, so they route back per client.
        pcClient.setClient(client);
        
        // The old peer's SDP is read before the old peer is closed below.
        if (clientInfoManager.hasPeer(client.getClientId())) {
            pcClient.setLocalSdp(clientInfoManager.getPeer(client.getClientId()).getLocalSdp());
        }

        PeerConnectionClient oldPeer = clientInfoManager.getPeer(client.getClientId());
        if (oldPeer != null) {
            oldPeer.close();
        }
        // putPeer replaces the previous entry, so the manager holds one peer per client id.
        clientInfoManager.putPeer(client.getClientId(), pcClient);

        pcClient.startTimer(true, 2000);

        //只接收音频流，所以渲染器都为空
        pcClient.setupRenderer(null, null, null, false, null);

        // Uses the ICE parameters from the room server connection, shared with the local peer.
        pcClient.setIceParameters(signalingParameters);
        
        // Passes null if onRemoteDescription has not yet stored an SDP for this client.
        pcClient.setRemoteDescription(remoteSdps.get(client.getClientId()));

        WLogUtils.d(TAG, "Creating ANSWER");
        // The answer's SDP comes back in onLocalDescription and is sent with the transaction
        // stored for this client.
        pcClient.createAnswer();

        WLogUtils.d(TAG, "startRemoteAudio exit");
    }

    /**
     * The video version of startRemoteAudio. It also registers remoteRender for the client and
     * renders into that client's own EGL context, so a later rebuild triggered by
     * onRemoteDescription can find the same view.
     */
    public void startRemoteView(final Client client, SurfaceViewRenderer remoteRender){
        WLogUtils.d(TAG, "startRemoteView enter");
        if (!inRoom) {
            WLogUtils.e(TAG, "can't Creating peer connection, please join a room first!");
            return;
        }

        if (client == null || remoteRender == null) {
            WLogUtils.e(TAG, "can't Creating peer connection, client or remoteRender is null");
            return;
        }

        if (signalingParameters == null || roomInfo == null) {
            WLogUtils.e(TAG, "can't Creating peer connection, signalingParameters or mRoomInfo is null");
            return;
        }

        final PeerConnectionClient pcClient = createPeerConnection(true);

        // The context is created before the null check below, so it exists even when peer creation
        // fails; it is freed later by removeClient or releaseRenderers.
        if (!remoteEglBases.containsKey(client.getClientId())) {
            remoteEglBases.put(client.getClientId(), EglBase.create());
        }

        if (pcClient == null || remoteRender == null) {
            WLogUtils.e(TAG,"startRemoteView param error!");
            return;
        }

        pcClient.setClient(client);

        if (clientInfoManager.hasPeer(client.getClientId())) {
            pcClient.setLocalSdp(clientInfoManager.getPeer(client.getClientId()).getLocalSdp());
        }

        // onRemoteDescription looks this renderer up when the same client sends a new SDP.
        remoteRenderers.put(client.getClientId(), remoteRender);

        PeerConnectionClient oldPeer = clientInfoManager.getPeer(client.getClientId());
        if (oldPeer != null) {
            oldPeer.close();
        }
        clientInfoManager.putPeer(client.getClientId(), pcClient);

        pcClient.startTimer(true, 2000);

        // A renderer that is already initialized is released and re-initialized against this
        // client's EGL context. This covers reusing a view after a rebuild, or moving it from
        // another client.
        if (!remoteRender.isInit()) {
            remoteRender.init(remoteEglBases.get(client.getClientId()).getEglBaseContext(), rendererEvents);
        } else {
            remoteRender.releaseRenderer();

            remoteRender.init(remoteEglBases.get(client.getClientId()).getEglBaseContext(), rendererEvents);
            // hide and show again to refresh the surface
            remoteRender.setVisibility(View.GONE);
            remoteRender.setVisibility(View.VISIBLE);
        }

        // The local sink argument is null and remoteRender goes in the remote position; false
        // marks this peer as not local.
        pcClient.setupRenderer(remoteEglBases.get(client.getClientId()).getEglBaseContext(), null, remoteRender, false, null);

        pcClient.setIceParameters(signalingParameters);

        pcClient.setRemoteDescription(remoteSdps.get(client.getClientId()));

        WLogUtils.d(TAG, "Creating ANSWER");
        pcClient.createAnswer();

        WLogUtils.d(TAG, "startRemoteView exit");
    }

    /**
     * Must follow joinRoom, which creates roomInfo. The secret, or an empty string for null,
     * replaces room_secret before the offer is built, and the offer then goes out with
     * roomClient.inRoom from onLocalDescription.
     */
    public void startLocalView(String cameraSecret) {

        if (roomInfo != null){
            roomInfo.put("room_secret",(cameraSecret == null ? "" : cameraSecret));

            onStartOffer();
        } else {
            reportJoinFailure("start local view failed, roomInfo is null,please ensure call joinRoom first");
        }
    }

    public void switchCamera() {

                WLogUtils.d(TAG, "switchCamera");
                if (peerConnection != null) {
                    // Ignored when no local peer exists.
                    peerConnection.switchCamera();
                }
    }

    /**
     * The state flips only while a local peer exists; otherwise the unchanged value comes back.
     * The peer's mute change is then reported to the server through onSetMicMuteEnable.
     */
    public boolean onToggleMicMute() {

        WLogUtils.d(TAG, "onToggleMicMute");

        if (peerConnection != null) {
            micEnabled = !micEnabled;
            peerConnection.setMicEnabled(micEnabled);
        }

        return micEnabled;
    }

    public void enableSpeaker(boolean isSpeaker) {
        // Creates the shared router on first use or after releaseResources nulled it.
        if (audioRouter == null) {
            this.initAudioRouter();
        }

        audioRouter.setSpeakerphoneOn(isSpeaker);
    }

    public void onCameraEnable(final boolean enable) {
        WLogUtils.d(TAG, "onCameraEnable : " + enable);
                // The peer reports the change back through onSetCameraEnable, which tells the
                // server.
                if (peerConnection != null)
                    peerConnection.setCameraEnabled(enable);
    }

    public void sendPenetrateMessage(String info) {

        // A null message is sent as an empty string; without a signaling client nothing is sent.
        if (info == null) {
            info = "";
        }

        if (roomClient != null) {
            roomClient.sendPenetrateMessage(info);
        }
    }

    /**
     * For the local client it marks the local peer connected; for a remote client it marks that
     * client's peer. It returns without notifying when the local peer is gone, and this applies to
     * remote clients too.
     */
    public void onClientConnected(Client client) {
        if (peerConnection == null) {
            return;
        }

        if (client.isLocal()) {
            WLogUtils.d(TAG, "callConnected");
            peerConnection.setCallConnected(true);
        } else {
            if (clientInfoManager == null) {
                return;
            }
            // This local shadows the peerConnection field and holds the remote client's peer.
            PeerConnectionClient peerConnection = clientInfoManager.getPeer(client.getClientId());

            if (peerConnection != null) {
                peerConnection.setCallConnected(true);
            }
        }

        if (callback != null)
        callback.onCallConnected(client);
    }
    
    /**
     * Posts error 2006 with sub code -1 to the callback, without a disconnect or the errorReported
     * guard.
     */
    private void reportInRoomFailure(final String description){
        WLogUtils.e(TAG, "failed to in room, description: " + description);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(2006, -1, description);
                }
            }
        });
    }
    
    /**
     * Posts error 2001 with sub code -1. It does not disconnect by itself, so callers that need
     * teardown call disconnect first.
     */
    private void reportJoinFailure(final String description){
        WLogUtils.e(TAG, "failed to in room, description: " + description);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(2001, -1, description);
                }
            }
        });
    }

    /**
     * errorReported is checked on the main thread, so only the first fatal error after a join
     * reaches the callback and disconnects; later ones are dropped until joinRoom or resetState
     * clears the flag.
     */
    private void reportErrorAndDisconnect(final int mainCode,final int subCode, final String description) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!errorReported) {
                    errorReported = true;

                    if (callback != null) {
                        callback.onError(mainCode, subCode, description);
                    }
                    // Already on the main thread here, so disconnect releases at once.
                    disconnect();
                }
            }
        });
    }

    // --------------------Signalling event--------------------------

    @Override
    public void onRemoteClientReady(Client client) {
    }

    @Override
    public void onConnectedToRoomServer(IceParameters params) {

        WLogUtils.d(TAG, "onConnectedToRoomServer -> " + "isCheckIn : " + checkedIn);

        // Only the first server connection after each joinRoom runs the check-in path. checkedIn
        // is set here and cleared again by joinRoom.
        if (checkedIn) {
            return;
        }

        checkedIn = true;

        WLogUtils.d(TAG, "onConnectedToRoomServer");
        // Status 1001 is posted before the local peer is configured and check-in is sent.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onRoomStatus(1001, "长连接建立成功");
                }
            }
        });

        // inRoom and signalingParameters must be set before startLocalConnection, which checks
        // both.
        inRoom = true;
        signalingParameters = params;

        startLocalConnection();

        //开启长连接后才能checkin
        if (roomClient != null) {
            // The same local identity (biz, client_id, stream_index) that startLocalConnection
            // gives the local peer.
            Client client = new Client(true, roomInfo.get("biz"), roomInfo.get("client_id"));
            client.setStreamIndex(roomInfo.get("stream_index"));
            roomClient.checkInRoom(client);
        }
    }

    /**
     * A null client means the SDP is the answer to this session's offer and goes to the local
     * peer. Otherwise it is a remote client's SDP: it is stored with its transaction, and the peer
     * is rebuilt at once if one already exists. If none exists, the callback is asked to start it
     * through onRemoteUserInRoom.
     */
    @Override
    public void onRemoteDescription(final Client client, final SessionDescription sdp, final String transaction) {
        if (sdp == null) {
            WLogUtils.e(TAG,"remote sdp is null");
            return;
        }

        WLogUtils.d(TAG, "onRemoteDescription: " + sdp.toString());

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (client == null) {
                    final long delta = System.currentTimeMillis() - startTime;
                    if (peerConnection == null) {
                        WLogUtils.e(TAG, "Received remote SDP for non-initilized peer connection.");
                        return;
                    }
                        WLogUtils.d(TAG, "Received remote " + sdp.type + ", delay=" + delta + "ms");
                        peerConnection.setRemoteDescription(sdp);
                    return;
                }
                // Storing the SDP comes first, because startRemoteView and startRemoteAudio read
                // it from this map.
                remoteSdps.put(client.getClientId(), sdp);

                // The transaction is stored under the client id and read back in
                // onLocalDescription to tag the answer.
                clientInfoManager.putClientName(client.getClientId(), transaction);

                boolean hasPeer = clientInfoManager.hasPeer(client.getClientId());

                    if (hasPeer) {
                            if (videoCall) {
                                // If no renderer was registered for the client, startRemoteView
                                // gets null and returns without rebuilding.
                                startRemoteView(client, remoteRenderers.get(client.getClientId()));
                            } else {
                                startRemoteAudio(client);
                            }
                    } else {

                        callback.onRemoteUserInRoom(client);
                    }
                }
            });

    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] candidates) {
    }

    /**
     * A channel close ends the room. An ordinary close triggers a reconnect instead, posted to the
     * main thread with a 1 ms delay and skipped if teardown has nulled roomClient by then.
     */
    @Override
    public void onRoomServerClose(final boolean isChannelClose) {
        WLogUtils.d(TAG, "onRoomServerClose");
        if (isChannelClose) {
            if (mainHandler != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        inRoom = false;
                        // onExitedRoom comes from whichever of this and onPeerConnectionClosed
                        // runs second. If the local peer is still connected, this returns, and the
                        // later local peer close sees inRoom false and finishes the exit.
                        if (localConnected || callback == null) {
                            return;
                        }
                        resetState();
                        callback.onExitedRoom();
                    }
                });
            }
        } else {
            if (roomClient != null) {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (roomClient == null) {
                            return;
                        }
                        roomClient.reconnectToRoom();
                    }
                }, 1);
            }
        }
    }

    @Override
    public void onJoinError(String error) {
        reportJoinFailure(error);
    }

    /**
     * Unlike most relays this runs the callback on the calling thread, and it stops the signaling
     * client without releasing peers or renderers.
     */
    @Override
    public void onRoomError(int mainCode, int subCode, String description) {
        if (callback != null) {
            callback.onError(mainCode, subCode, description);
        }
        if (roomClient != null) {
            roomClient.stop();
        }
    }

    @Override
    public void onSignalingError(final int mainCode,final int subCode,final String description) {

        WLogUtils.d(TAG,"code=" + subCode + ",description: " + description);

        // Fatal: reported once, then the whole session is torn down.
        reportErrorAndDisconnect(mainCode, subCode, description);
    }

    /**
     * Success tears the session down. Failure re-runs the offer after 2000 ms, which sends the
     * local SDP to the room again through onLocalDescription.
     */
    @Override
    public void onLeaveRoomResult(boolean isSuccess) {
        WLogUtils.d(TAG,"自己退出房间成功");

        if (isSuccess) {
            disconnect();
        } else {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onStartOffer();
                }
            }, 2000);
        }
    }

    /**
     * Runs removeClient on the calling thread with removeRenders set, which closes the peer, drops
     * the stored SDP and releases the view and EGL context. Only the callback is posted.
     */
    @Override
    public void onRemoteUserOutRoom(final Client client) {

        if (client == null || TextUtils.isEmpty(client.getClientId())) {
            WLogUtils.e(TAG, "远端用户退出房间消息异常，client或clientId为空");
            return;
        }

        WLogUtils.d(TAG, "用户退出房间,client id: " + client.getClientId());

        removeClient(client.getClientId(), true);

        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onRemoteUserOutRoom(client);
                    }
                }
            });
        }
    }

    @Override
    public void onReJoinRoom(final RoomInfo roomInfo) {
        WLogUtils.d(TAG, "重入房间");
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onReJoinRoom(roomInfo);
                    }
                }
            });
        }
    }

    @Override
    public void onPenetrateInfo(final Client client, final String info) {
        WLogUtils.d(TAG, "onPenetrateInfo:" + info);

        if (client == null || client.getClientId() == null) {
            WLogUtils.d(TAG, "onPenetrateInfo异常，client为空");
            return;
        }

        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onPenetrateInfo(client, info);
                    }
                }
            });
        }
    }

    /**
     * State 2 is not relayed; every other state is passed to the callback on the main thread.
     */
    @Override
    public void onJoinRoomCheckIn(final int state, final String result){
        WLogUtils.d(TAG,"加入房间，check in结果回调");
        if (state == 2) {
            return;
        }

        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onJoinRoomCheckIn(state, result);
                    }
                }
            });
        }
    }

    @Override
    public void onJoinRoomApply(final Client client) {
        WLogUtils.d(TAG,"申请进入房间");
        if (client == null || client.getClientId() == null) {
            WLogUtils.d(TAG,"申请进入房间失败，申请方client信息异常");
            return;
        }

        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onJoinRoomApply(client);
                    }
                }
            });
        }
    }

    @Override
    public void onApplicantConfirmResult(final Client client, final String result) {
        WLogUtils.d(TAG, "onApplicantConfirmResult:" + result);

        if (client == null || client.getClientId() == null) {
            WLogUtils.d(TAG, "onPenetrateInfo异常，client为空");
            return;
        }

        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onApplicantConfirmResult(client, result);
                    }
                }
            });
        }
    }

    @Override
    public void onJoinRoomConfirm(final String confirmResult, final String identify) {
        WLogUtils.d(TAG,"申请进入房间结果回调");
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onJoinRoomConfirm(confirmResult, identify);
                    }
                }
            });
        }
    }

    @Override
    public void onAgreeRemoteUserInRoom(final int code, final Client client) {
        WLogUtils.d(TAG, "onAgreeRemoteUserInRoom code:" + code);

        if (client == null || client.getClientId() == null) {
            WLogUtils.d(TAG, "onAgreeRemoteUserInRoom异常，client为空");
            return;
        }

        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onAgreeRemoteUserJoinRoom(code, client);
                    }
                }
            });
        }
    }

    /**
     * Forwards the request for a rebuilt downstream peer to the server; nothing changes locally.
     */
    @Override
    public void onReCreateDownPc(Client client) {
        if (roomClient != null) {
            roomClient.sendReCreateDownPc(client);
        }
    }

    /**
     * Reached from a server event, from startLocalView and from the retry in onLeaveRoomResult;
     * each call creates a new offer on the local peer.
     */
    @Override
    public void onStartOffer() {
        WLogUtils.d(TAG,"创建媒体流offer，开始进入房间");
        createOffer();
    }

    @Override
    public void onRemoteCameraState(final Client client, final String state) {
        WLogUtils.d(TAG, "remote user operate camera:" + state);
        if (client == null || client.getClientId() == null) {
            WLogUtils.d(TAG, "onCameraInfo异常，client为空");
            return;
        }

        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onRemoteUserCameraState(client, state);
                    }
                }
            });
        }
    }

    /**
     * Logged only; the callback is not told.
     */
    @Override
    public void onRemoteMicType(final Client client, final String type) {
        WLogUtils.d(TAG, "onRemoteUserMicType() : " + "client = [" + client + "], type = [" + type + "]");
        if (client == null || client.getClientId() == null) {
            return;
        }
    }

    /**
     * Logged only, like onRemoteMicType.
     */
    @Override
    public void onRemoteMediaType(final Client client, final String type) {
        WLogUtils.d(TAG, "onRemoteUserMediaType() : " + "client = [" + client + "], type = [" + type + "]");
        if (client == null || client.getClientId() == null) {
            return;
        }
    }

    /**
     * Relayed as error 2011 on the calling thread without a disconnect.
     */
    @Override
    public void onRoomWarning(final String warnInfo) {
        if(callback != null) {
            callback.onError(2011, -1, warnInfo);
        }
    }

    @Override
    public void onCoerciveLeave() {
        WLogUtils.d(TAG,"被强制退出房间");
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onCoerciveLeaveRoom();
                    }
                }
            });
        }
    }

    // --------------------PeerConnectionEvents--------------------------

    @Override
    public void onLocalDescription(final Client client,final SessionDescription sdp) {
        // Runs for the local offer and for each remote peer's answer. The send is posted to the
        // main thread, where roomClient is checked again because teardown may have nulled it in
        // between.
        WLogUtils.d(TAG, "onLocalDescription: " + sdp.toString());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (roomClient == null) {
                    return;
                }

                if (client == null) {
                    return;
                }
                final long delta = System.currentTimeMillis() - startTime;
                WLogUtils.d(TAG, "Sending " + sdp.type + ", delay=" + delta + "ms"
                        + ", clientId: " + client.getClientId());
                // The local client's SDP is the offer and is sent with inRoom. Any other client's
                // SDP is an answer and is sent with the transaction stored in onRemoteDescription.
                if (client.isLocal()) {
                    localSdp = sdp;
                    roomClient.inRoom(localSdp, roomInfo.get("stream_index"));
                } else {
                    String transaction = clientInfoManager.getClientName(client.getClientId());

                    WLogUtils.d(TAG, "transaction: " + transaction + "," +"ClientId: " + client.getClientId());
                    roomClient.sendAnswerSdp(client, transaction, sdp);
                }
            }
        });
    }

    /**
     * Each candidate goes out with a per-client sequence number. The counter is incremented inside
     * the main-thread post, so the numbers follow posting order; without a client or a manager the
     * index stays 0.
     */
    @Override
    public void onIceCandidate(final Client client,final IceCandidate candidate){
        WLogUtils.d(TAG, "onIceCandidate: " + candidate.toString() );


        WLogUtils.d(TAG, "onIceCandidate");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                int index = 0;

                if (client != null && clientInfoManager != null) {
                    index = clientInfoManager.incrementCount(client.getClientId());
                }

                if (roomClient != null) {
                    roomClient.sendLocalIceCandidate(client, candidate, index);
                }
            }
        });

    }

    /**
     * Can be called off the main thread. Only CONNECTED is handed to the main thread as a message;
     * the other states call the callback directly on the calling thread.
     */
    @Override
    public void onIceConnectionChange(final Client client, final PeerConnection.IceConnectionState newState){

        WLogUtils.d(TAG, "onIceConnectionChange() : " + "client = [" + client.toString() + "], state = [" + newState + "]");

        switch (newState) {

            case CONNECTED:
                // Message.obtain reuses a pooled message; obj carries the client to the handler.
                Message message = Message.obtain();
                message.what = MSG_FIRST_CANDIDATE;
                message.obj = client;
                mainHandler.sendMessage(message);
                break;

            // A local CLOSED is reported as status 6 only while the local peer field is still set.
            case CLOSED:
                if (client.isLocal()) {
                    if (peerConnection != null && callback != null) {
                        callback.onRoomStatus(6, "");
                    }
                }
                break;

            // A local DISCONNECTED is reported as status 5; remote disconnects are not reported.
            case DISCONNECTED:
                if (client.isLocal()) {
                    callback.onRoomStatus(5, "");
                }
                break;

            case TIME_OUT:
                // This return leaves the whole method, not just the switch.
                if (clientInfoManager == null) {
                    WLogUtils.d(TAG, "onIceConnectionChange() : " + "mClientInfoManager == null ");
                    return;
                }
                // A local timeout is reported as status 6. A remote timeout is handled on the main
                // thread and only if the client still has a registered peer.
                if (client.isLocal()) {
                    if (callback != null) {
                        callback.onRoomStatus(6, "");
                    }
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!clientInfoManager.hasPeer(client.getClientId())) {
                                return;
                            }
                            WLogUtils.d(TAG, "sendShutdown()");
                            // If the peer allows a rebuild, its peer and SDP are dropped while the
                            // view and EGL context are kept for reuse, and a ShutdownRequest for
                            // this room and client goes to the server; otherwise error 2012 is
                            // reported.
                            if (clientInfoManager.getPeer(client.getClientId()).shouldRecreate()) {
                                removeClient(client.getClientId(), false);
                                if (roomClient != null) {
                                    ShutdownRequest request = new ShutdownRequest(roomInfo.get("room_id"),client.getClientId());
                                    roomClient.sendShutdown(request);
                                }
                            } else {
                                if (callback != null) {
                                    callback.onError(2012, -1, "此下行流重新创建失败");
                                }
                            }
                        }
                    });
                }
                break;

            default:
                break;
        }


    }

    /**
     * Only the local peer's close matters. It clears localConnected, and if the room channel has
     * already closed it resets state and reports onExitedRoom.
     */
    @Override
    public void onPeerConnectionClosed(final Client client) {

        if (client == null || TextUtils.isEmpty(client.getClientId())) {
            WLogUtils.e(TAG, "onPeerConnectionClosed, client为空");
            return;
        }

        WLogUtils.e(TAG, "onPeerConnectionClosed, client id: " + client.getClientId());

        if (client.isLocal() && mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    localConnected = false;
                    if (inRoom || callback == null) {
                        return;
                    }
                    resetState();
                    callback.onExitedRoom();
                }
            });
        }
    }

    /**
     * Multiplies the byte delta by 8 and divides by 2; thresholds are strict and use integer
     * division. For example 256000 bytes gives 1024000, which is over 1024 but not over 1048576,
     * so the result is 1000Kbps. 300000 bytes gives 1200000, which becomes 1Mbps.
     */
    private String formatBitrate(long bytesRecv) {
        long bytesPerSecond = bytesRecv * 8 / 2;
        if (bytesPerSecond > 1024 * 1024) {
            return bytesPerSecond / (1024 * 1024) + "Mbps";
        }

        if (bytesPerSecond > 1024) {
            return bytesPerSecond / (1024) + "Kbps";
        }

        return bytesPerSecond + "bps";
    }

    /**
     * Each report gets two passes on the main thread: a JSON pass that logs the audio send
     * bitrate, and a pass that sends audio input and output levels to the callback for the client
     * the stats came from.
     */
    @Override
    public void onPeerConnectionStats(final Client client, final StatsReport[] reports) {
        //码率统计
        if (reports == null || reports.length == 0) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (StatsReport report : reports) {
                    try {
                        JSONObject valuesJson = new JSONObject(report.toJson());

                        if (report.type.equals("ssrc") && report.id.contains("ssrc") && report.id.contains("send") && valuesJson.has("values")) {
                            JSONObject values = valuesJson.getJSONObject("values");
                            if (values.has("mediaType") && ((String) values.opt("mediaType")).equals("audio")) {
                                // The delta is taken against lastBytesSent, a single field for the
                                // whole session. For example, readings of 50000 then 90000 give
                                // 40000, which formatBitrate turns into 156Kbps.
                                int bytesSent = (int) (values.optLong("bytesSent") - lastBytesSent);
                                WLogUtils.d(TAG, "ssrc_send audio bitrate -> " + formatBitrate(bytesSent));
                                lastBytesSent = values.optLong("bytesSent");
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Only the first matching level value in each report is used; the break skips
                    // the rest.
                    if (TextUtils.equals(report.type, "ssrc") && !TextUtils.isEmpty(report.id)) {

                        if (report.id.contains("send")) {
                            for (StatsReport.Value value : report.values) {
                                if (TextUtils.equals(value.name, "audioInputLevel")) {
                                    int audioLevel = Integer.valueOf(value.value);
                                    WLogUtils.d(TAG, "ssrc_send audioInputLevel:" + audioLevel);

                                    if (callback != null) {
                                        callback.onAudioLevelChange(client, audioLevel);
                                    }
                                    break;
                                }
                            }
                        } else if (report.id.contains("recv")) {
                            for (StatsReport.Value value : report.values) {
                                if ((TextUtils.equals(value.name, "audioOutputLevel"))) {
                                    int audioLevel = Integer.valueOf(value.value);
                                    WLogUtils.d(TAG, "ssrc_recv audioOutputLevel:" + audioLevel);

                                    if (callback != null) {
                                        callback.onAudioLevelChange(client, audioLevel);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Called only from onConnectedToRoomServer. It gives the local peer its client identity and
     * the ICE parameters but does not create the offer, which waits for startLocalView or
     * onStartOffer. Each failed precondition posts a join error without tearing down.
     */
    private void startLocalConnection() {
        if (!inRoom) {
            reportJoinFailure("can't Creating peer connection, please join a room first!");
            return;
        }

        // pcCreated is true here only if an init method ran after joinRoom cleared it.
        if (pcCreated || signalingParameters == null || roomInfo == null) {
            reportJoinFailure("can't Creating peer connection, already create pc or internal error");
            return;
        }

        if (peerConnection == null || (videoCall && eglBase == null)) {
            reportJoinFailure("can't Creating peer connection, internal error");
            return;
        }

        Client client = new Client(true, roomInfo.get("biz"), roomInfo.get("client_id"));
        client.setStreamIndex(roomInfo.get("stream_index"));

        peerConnection.setClient(client);
        peerConnection.setIceParameters(signalingParameters);
    }

    /**
     * The local description that results comes back in onLocalDescription.
     */
    private void createOffer() {
        WLogUtils.d(TAG, "Creating OFFER");
        if (peerConnection == null) {
            reportJoinFailure("can't Creating offer, client is null");
            return;
        }
        if (peerConnection != null) {
            peerConnection.createOffer();
        }
    }

    private PeerConnectionClient createPeerConnection(boolean videoCall) {
        // The config is built once and reused for every peer this session creates. Only the
        // videoCall flag passed to initialize changes per peer. Width and height fall back to
        // 720x1280 when no call parameters were set, the bitrates to 0 and the quality scaler
        // to off.
        if (peerConfig == null) {
            cameraSupported = Camera2Enumerator.isSupported(mContext);

            peerConfig = new PeerConnectionClient.PeerConnectionConfig(
                    videoCall,
                    false,
                    false,
                    cameraSupported,
                    callParams != null ? callParams.getWidth() : 720, callParams != null ? callParams.getHeight() : 1280, 0, callParams != null ? callParams.getStartBitrateKbps() : 0,
                    "H264",
                    true,
                    true,
                    0,
                    "OPUS",
                    false,
                    false,
                    true,
                    false,
                    false,
                    false,
                    false,
                    callParams != null && callParams.isEnableQualityScaler(),
                    callParams != null ? callParams.getMinBitrateKbps() : 0,
                    callParams != null ? callParams.getMaxBitrateKbps() : 0);
        }

        // Every peer is registered with this session as its event listener, so the local and
        // remote peers report back through the same callbacks, told apart by their Client.
        PeerConnectionClient peerConnection = new PeerConnectionClient();

        peerConnection.initialize(this.mContext, peerConfig, this, videoCall);

        return peerConnection;
    }

    /**
     * Last cumulative bytesSent seen. It starts at 0, so the first logged delta is the full total
     * so far.
     */
    private long lastBytesSent = 0;

    /**
     * getInstance returns a shared router that init prepares; releaseResources closes it.
     */
    private void initAudioRouter() {
        audioRouter = AudioRouter.getInstance(mContext);
        audioRouter.init();
    }

    /**
     * Errors from remote peers are ignored. A local peer error is fatal and goes through the
     * report-once path as 2005.
     */
    @Override
    public void onPeerConnectionError(final Client client, final String type, final String error) {
        WLogUtils.e(TAG,"onPeerConnectionError");
        if (client == null) {
            return;
        }

        if (!client.isLocal()) {
            return;
        }

        reportErrorAndDisconnect(2005, -1, error);
    }

    @Override
    public void onCameraError(final String error) {
        WLogUtils.e(TAG, "onCameraError");
        // Any camera error is fatal and reported once as 2004.
        reportErrorAndDisconnect(2004, -1, error);
    }

    /**
     * Called after the local peer changes camera state, so the room server learns of the change.
     */
    @Override
    public void onSetCameraEnable(boolean isEnabled) {
        WLogUtils.e(TAG, "set camera enable : " + isEnabled);
        if (roomClient != null) {
            roomClient.sendCameraEnabled(isEnabled);
        }
    }

    /**
     * The mute-state counterpart of onSetCameraEnable.
     */
    @Override
    public void onSetMicMuteEnable(boolean enable) {
        Log.d(TAG, "onSetMicMuteEnableSuccess() : " + "enable = [" + enable + "]");
        if (roomClient != null) {
            roomClient.sendMicMute(enable);
        }
    }

    /**
     * Teardown touches views and EGL contexts, so calls from other threads are moved to the main
     * thread, and only the call made on the main thread releases directly.
     */
    private void disconnect() {
        WLogUtils.d(TAG,"disconnect Thread-Name = " + Thread.currentThread().getName());
        if (!ThreadUtils2.isMainThread()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    releaseResources();
                }
            });
            return;
        }
        releaseResources();
    }

    /**
     * Releases in a fixed order: native audio off, per-client peers, local peer, audio router,
     * renderers and EGL contexts, and the signaling client last. It does not reset flags;
     * resetState does that for the exit paths.
     */
    private void releaseResources() {
        WLogUtils.d(TAG,"disconnectMain Thread-Name = " + Thread.currentThread().getName());
        CodecSettings.setNativeAudio(mContext, nativeLoaded, false);

        if (clientInfoManager != null) {
            clientInfoManager.release();
        }

        if (peerConnection != null) {
            peerConnection.close();
            peerConnection.release();
            peerConnection = null;
        }

        if (audioRouter != null) {
            audioRouter.close();
            audioRouter = null;
        }
        releaseRenderers();
        
        if (roomClient != null) {
            roomClient.disconnect();
            roomClient = null;
        }
    }

    /**
     * checkedIn is not cleared here; joinRoom clears it. videoCall goes back to true, so an
     * audio-only call needs setCallParameters again.
     */
    private void resetState(){
        localConnected = false;
        videoCall = true;
        inRoom = false;
        pcCreated = false;
        errorReported = false;
        micEnabled = true;
    }

    /**
     * Views are released before the EGL contexts they were bound to. Each context release is
     * wrapped in a try so one failure does not stop the others, and both maps end empty.
     */
    private void releaseRenderers() {

        if (localRenderer != null) {
            localRenderer.release();
            localRenderer = null;
        }

        for (SurfaceViewRenderer viewRenderer : remoteRenderers.values()) {
            if (viewRenderer != null) {
                viewRenderer.release();
            }
        }

        // Marks the start of the EGL release timing that the two logs below report.
        long time = System.currentTimeMillis();
        remoteRenderers.clear();

        if (eglBase != null) {
            try {
                eglBase.release();
                WLogUtils.d(TAG, "releaseRender() called " + "time = " + (System.currentTimeMillis() - time));
            } catch (RuntimeException e){
                WLogUtils.e(TAG,e.toString());
            }
            eglBase = null;
        }

        for (Map.Entry<String, EglBase> entry : remoteEglBases.entrySet()) {
            EglBase eglBase = entry.getValue();
            if (eglBase != null) {
                try {
                    eglBase.release();
                } catch (RuntimeException e){
                    WLogUtils.e(TAG,e.toString());
                }
            }
        }
        WLogUtils.d(TAG, "releaseRender222() called " + "time = " + (System.currentTimeMillis() - time));

        remoteEglBases.clear();
    }

    /**
     * Closes the client's peer and drops its SDP but leaves the closed peer registered in
     * clientInfoManager, so a later SDP for the same id takes the rebuild path in
     * onRemoteDescription. With removeRenders false, the view and EGL context stay for that
     * rebuild.
     */
    private void removeClient(final String userId,boolean removeRenders){
        PeerConnectionClient peerConnection = clientInfoManager.getPeer(userId);

        if (peerConnection != null) {
            peerConnection.close();
        }

        remoteSdps.remove(userId);

        if (!removeRenders) {
            return;
        }

        SurfaceViewRenderer remoteRender = remoteRenderers.remove(userId);

        if (remoteRender != null) {
            //解绑
            remoteRender.release();
        }

        if (remoteEglBases.containsKey(userId)) {
            EglBase eglBase = remoteEglBases.remove(userId);

            if (eglBase != null) {
                try {
                    eglBase.release();
                } catch (RuntimeException e){
                    WLogUtils.e(TAG,e.toString());
                }
            }
        }
    }

    /**
     * Loads the library through ReLinker with a silent logger and blocks the calling thread on a
     * one-count latch until the listener runs. On interruption it restores the interrupt flag and
     * returns whatever nativeLoaded holds at that moment.
     */
    private boolean loadNativeLibrary(final Context context) {

        final CountDownLatch latch = new CountDownLatch(1);
        ReLinker.log(new ReLinker.Logger() {
            @Override
            public void log(String message) {
            }
        }).loadLibrary(context, "wrtc_so", String.valueOf(1), new ReLinker.LoadListener() {
            @Override
            public void success() {
                WLogUtils.d(TAG, "loadlibrary Relinker " + nativeLoaded);
                // On success it also turns the native audio switch on, as initLocalViewRenderer
                // does.
                nativeLoaded = true;
                CodecSettings.setNativeAudio(mContext, nativeLoaded, true);
                latch.countDown();
            }

            @Override
            public void failure(String err, Throwable e) {
                WLogUtils.e(TAG, "loadlibrary Relinker failed :" + err);
                nativeLoaded = false;
                latch.countDown();
            }
        });

        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }

        // The result is read once the listener has run.
        return nativeLoaded;
    }

    /**
     * Skips silently when the key is empty or either map is null.
     */
    private void copyParam(Map<String, String> from, Map<String, String> to,String key ){
        if (TextUtils.isEmpty(key) || from == null || to == null) {
            return;
        }
        // 不存在的key也写入，值为""
        if (from.containsKey(key)){
            to.put(key,from.get(key));
        } else {
            to.put(key, "");
        }
    }

    /**
     * Shared by the local view from initLocalViewRenderer and every remote view, so the callback
     * tells them apart by the renderer argument.
     */
    private RendererCommon.RendererEvents rendererEvents = new RendererCommon.RendererEvents() {
        @Override
        public void onFirstFrameRendered(final SurfaceViewRenderer renderer) {

            // First-frame events are posted to the main thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onFirstFrameRendered(renderer);
                    }
                }
            });
        }

        @Override
        public void onFrameResolutionChanged(final SurfaceViewRenderer renderer, final int videoWidth, final int videoHeight, int rotation) {
            WLogUtils.d(TAG, "onFrameResolutionChanged() called with: " +
                    "renderer = [" + renderer + "], " +
                    "width = [" + videoWidth + "], " +
                    "height = [" + videoHeight + "], " +
                    "i2 = [" + rotation + "]");

            // Called on the renderer's thread, not posted. At 90 or 270 degrees the sizes are
            // swapped, so a 640x480 frame at 90 is reported as 480x640.
            if (callback != null) {
                if (rotation != 90 && rotation != 270) {
                    callback.didChangeVideoSize(renderer,videoWidth,videoHeight);
                } else {
                    callback.didChangeVideoSize(renderer,videoHeight,videoWidth);
                }
            }
        }
    };

    private int frameCount = 0;

}
