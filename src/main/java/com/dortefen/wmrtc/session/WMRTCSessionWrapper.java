/*
 * A process-wide facade that owns at most one WMRTCSession and forwards call controls to it. Setup
 * methods create the session on demand through ensureSession, which replays the last stored
 * CallParameters and callback into it. joinRoom records the session's hashCode, so the next setup
 * call releases that joined session and starts a fresh one. Renderer setup and joinRoom first pass
 * a privacy check that reports error -30000 through the callback when blocked. Most control
 * methods do nothing when no session exists.
 */
package com.dortefen.wmrtc.session;

import android.content.Context;

import com.dortefen.sdk.privacy.PrivateAccessApiManager;
import com.dortefen.wmrtc.api.CallParameters;
import com.dortefen.wmrtc.api.Client;
import com.dortefen.wmrtc.api.OnLoggingCallback;
import com.dortefen.wmrtc.api.WMRTCCallback;
import com.dortefen.wmrtc.util.WLogUtils;

import java.util.Map;

import org.wrtc.Camera3Event;
import org.wrtc.SurfaceViewRenderer;
import org.wrtc.VideoRenderer;
import org.wrtc.voiceengine.WebRtcAudioTrack;

/**
 * <p>采用单例模式 实例化WMRTCSession</p>
 */
public class WMRTCSessionWrapper {

    /**
     * volatile makes the double-checked creation in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile WMRTCSessionWrapper instance;
    private WMRTCSession sessionCore;
    /**
     * The hashCode of the session at its last joinRoom, starting at 0; ensureSession compares it
     * to recognise a session that has joined.
     */
    private int sessionHash;
    private WMRTCCallback callback;
    /**
     * The application context, or null until init runs; ensureSession passes whatever is stored
     * here to each new WMRTCSession.
     */
    private Context mContext;
    /**
     * The last parameters given, replayed into every newly created session.
     */
    private CallParameters callParameters;
    private String TAG = WMRTCSessionWrapper.class.getSimpleName();

    public static WMRTCSessionWrapper getInstance() {
        if (instance == null) {
            synchronized (WMRTCSession.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    instance = new WMRTCSessionWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化Context应用上下文
     */
    public void init(Context context) {
        if (context != null) {
            // Storing the application context rather than the caller's context avoids holding on
            // to an Activity.
            mContext = context.getApplicationContext();
        }
    }

    /**
     * 初始化本地渲染器
     */
    public synchronized void initLocalViewRenderer(SurfaceViewRenderer renderer) {
        // When blocked, it returns before ensureSession, so no session is created.
        if (!checkPrivacyPermission()) {
            return;
        }
        ensureSession();
        sessionCore.initLocalViewRenderer(renderer);
    }

    /**
     * 设置视频回调
     */
    public synchronized void setVideoCallbacks(VideoRenderer.Callbacks callbacks, Camera3Event camera3Event) {
        if (!checkPrivacyPermission()) {
            return;
        }
        ensureSession();
        sessionCore.setVideoCallbacks(callbacks, camera3Event);
    }

    /**
     * 隐私拦截
     */
    private boolean checkPrivacyPermission() {
        // A missing manager or missing privacy API counts as permitted; only a present API whose
        // mode is not 1 blocks.
        if (PrivateAccessApiManager.Companion.getInstance() == null) {
            return true;
        }

        if (PrivateAccessApiManager.Companion.getInstance().getPrivacyAccessApi() == null) {
            return true;
        }

        if (PrivateAccessApiManager.Companion.getInstance().getPrivacyAccessApi().getMode() != 1) {
            WLogUtils.d("WMRTCSessionWrapper", "initLocalViewRenderer() : 隐私未授权");
            // The error reaches the app only if setWMRTCCallback has already stored a callback.
            if (callback != null) {
                callback.onError(-30000, -1, "隐私未授权");
            }
            return false;
        }

        return true;
    }

    /**
     * 设置通话参数
     */
    public synchronized void setCallParameters(CallParameters callParameters) {
        // ensureSession runs before the field is updated, so a newly created session first
        // receives the previous parameters and then the new ones.
        ensureSession();
        this.callParameters = callParameters;
        sessionCore.setCallParameters(callParameters);
    }

    /**
     * 设置视频回调
     */
    public synchronized void setWMRTCCallback(WMRTCCallback callback) {
        ensureSession();
        this.callback = callback;
        sessionCore.setWMRTCCallback(callback);
    }

    /**
     * 已加入房间的会话先释放，再按需创建新的WMRTCSession
     */
    private void ensureSession() {
        // Example: after joinRoom, sessionHash equals the session's hashCode, so the next setup
        // call releases it and builds a new one. A session that has not joined is reused unless
        // its hashCode happens to equal the stored value.
        if (sessionCore != null && sessionHash == sessionCore.hashCode()) {
            // release sets sessionCore to null, so the block below then creates a replacement.
            release();
        }
        if (sessionCore == null) {
            sessionCore = new WMRTCSession(mContext);
            sessionCore.setCallParameters(callParameters);
            sessionCore.setWMRTCCallback(callback);
        }
    }

    /**
     * 加入房间 记录当前会话
     */
    public void joinRoom(Map<String, String> roomInfo) {
        if (!checkPrivacyPermission()) {
            return;
        }
        // joinRoom never creates a session, so a setup method must have run first.
        if (sessionCore == null) {
            return;
        }
        // The hash is recorded before joining, which marks this session for replacement on the
        // next setup call.
        sessionHash = sessionCore.hashCode();
        sessionCore.joinRoom(roomInfo);
    }

    /**
     * 打开远端音频
     */
    public void startRemoteAudio(Client client) {
        if (sessionCore == null) {
            return;
        }
        sessionCore.startRemoteAudio(client);
    }

    /**
     * 初始化远端渲染器
     */
    public void startRemoteView(Client client, SurfaceViewRenderer renderer) {
        if (sessionCore == null) {
            return;
        }
        sessionCore.startRemoteView(client, renderer);
    }

    /**
     * 打开本地摄像头
     */
    public void startLocalView(String cameraView) {
        if (sessionCore == null) {
            return;
        }
        sessionCore.startLocalView(cameraView);
    }

    /**
     * 离开房间
     */
    public void stopMedia() {
        if (sessionCore == null) {
            return;
        }
        // Leaves the room but keeps the session; sessionHash still matches, so the next setup call
        // releases it.
        sessionCore.leaveRoom();
    }

    public void setClientMute(Client client, boolean isJoin) {
        if (sessionCore == null) {
            return;
        }
        // Forwards to agreeRemoteUserJoin, passing isJoin as given.
        sessionCore.agreeRemoteUserJoin(client, isJoin);
    }

    /**
     * 申请者确认是否加入房间
     */
    public void applicantConfirmJoinRoom(boolean canJoin) {
        if (sessionCore == null) {
            return;
        }
        sessionCore.applicantConfirmJoinRoom(canJoin);
    }

    /**
     * 切换摄像头
     */
    public void switchCamera() {
        if (sessionCore == null) {
            return;
        }
        sessionCore.switchCamera();
    }

    /**
     * 切换麦克风静音
     */
    public boolean onToggleMicMute() {
        if (sessionCore == null) {
            return false;
        }
        return sessionCore.onToggleMicMute();
    }

    /**
     * 设置扬声器静音
     */
    public void setSpeakerMute(boolean isMute) {
        // A static call, so it takes effect even when no session exists.
        WebRtcAudioTrack.setSpeakerMute(isMute);
    }

    /**
     * 开启或关闭扬声器
     */
    public void enableSpeaker(boolean isEnableMic) {
        if (sessionCore == null) {
            return;
        }
        sessionCore.enableSpeaker(isEnableMic);
    }

    /**
     * 设置是否开启摄像头
     */
    public void onCameraEnable(boolean enableCam) {
        if (sessionCore == null) {
            return;
        }
        sessionCore.onCameraEnable(enableCam);
    }

    /**
     * 发送透传消息
     */
    public void sendPenetrateMessage(String message) {
        if (sessionCore == null) {
            return;
        }
        sessionCore.sendPenetrateMessage(message);
    }

    /**
     * 离开房间并释放WMRTCSession
     */
    public synchronized void release() {
        if (sessionCore == null) {
            return;
        }
        // Leaves the room before releasing. Nulling the field lets ensureSession build a new
        // session, and sessionHash is left as it was.
        sessionCore.leaveRoom();
        sessionCore.release();
        sessionCore = null;
    }

    public void setOnLoggingCallback(OnLoggingCallback callback) {
    }
}
