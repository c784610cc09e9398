/*
 * Stand-in for the RTC SDK's engine. The media engine (capture, codecs, transport) is a device and
 * renderer-level library that can't run here, so no audio or video flows and nothing is drawn; the
 * channel part is kept working inside this process: engines that join the same channel see each
 * other join and leave, as the SDK reports it, on the main thread. Mute, preview and render settings
 * are kept as state.
 */
package com.zenvelor.wbrtckit.boot;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.zenvelor.wbrtckit.boot.enums.WBRTCAudioRoute;
import com.zenvelor.wbrtckit.boot.enums.WBRTCConnectionReason;
import com.zenvelor.wbrtckit.boot.enums.WBRTCConnectionState;
import com.zenvelor.wbrtckit.boot.enums.WBRTCRole;
import com.zenvelor.wbrtckit.boot.params.WBInitConfig;
import com.zenvelor.wbrtckit.boot.params.WBRTCVideoEncodeParam;
import com.zenvelor.wbrtckit.boot.params.ZenveLorCanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WBRTCEngine {
    /** Error given to a join that names no channel or no user. */
    public static final int ERR_INVALID_JOIN = -4;

    private static final Map<String, List<WBRTCEngine>> CHANNELS = new HashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private WBRTCEventHandler listener;
    private String channelId;
    private String uid;
    private long joinStart;
    private boolean videoEnabled = true;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean localAudioStarted;
    private boolean previewing;
    private boolean frontCamera = true;
    private WBRTCAudioRoute audioRoute = WBRTCAudioRoute.SPEAKER;
    private WBRTCVideoEncodeParam encodeParam;
    private ZenveLorCanvas localCanvas;
    private final Map<String, ZenveLorCanvas> remoteCanvases = new HashMap<>();
    private Bitmap filter;

    private WBRTCEngine(Context context) {
        this.context = context;
    }

    public static WBRTCEngine create(Context context, String appId, int channelSource, String baseUrl, boolean debug) {
        if (context == null || TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("context and appId are needed");
        }
        return new WBRTCEngine(context.getApplicationContext());
    }

    public void setListener(WBRTCEventHandler listener) {
        this.listener = listener;
    }

    public void joinChannel(WBInitConfig config, WBRTCRole role) {
        if (TextUtils.isEmpty(config.getChannel_id()) || TextUtils.isEmpty(config.getUser_id())) {
            post(() -> {
                if (listener != null) {
                    listener.onError(ERR_INVALID_JOIN, new Bundle());
                }
            });
            return;
        }
        leaveChannel();
        joinStart = SystemClock.elapsedRealtime();
        channelId = config.getChannel_id();
        uid = config.getUser_id();
        final List<WBRTCEngine> present;
        synchronized (CHANNELS) {
            List<WBRTCEngine> members = CHANNELS.get(channelId);
            if (members == null) {
                members = new ArrayList<>();
                CHANNELS.put(channelId, members);
            }
            present = new ArrayList<>(members);
            members.add(this);
        }
        final String channel = channelId;
        final String me = uid;
        post(() -> {
            if (listener == null) {
                return;
            }
            listener.onConnectionChangedToState(WBRTCConnectionState.CONNECTED, WBRTCConnectionReason.JOIN_SUCCESS);
            listener.onJoinChannelSuccess(channel, me, (int) (SystemClock.elapsedRealtime() - joinStart));
            for (WBRTCEngine other : present) {
                listener.onRemoteUserJoinChannel(other.uid);
            }
        });
        for (WBRTCEngine other : present) {
            other.post(() -> {
                if (other.listener != null) {
                    other.listener.onRemoteUserJoinChannel(me);
                }
            });
        }
    }

    public void leaveChannel() {
        if (channelId == null) {
            return;
        }
        final List<WBRTCEngine> others;
        synchronized (CHANNELS) {
            List<WBRTCEngine> members = CHANNELS.get(channelId);
            if (members != null) {
                members.remove(this);
                if (members.isEmpty()) {
                    CHANNELS.remove(channelId);
                }
            }
            others = members == null ? new ArrayList<>() : new ArrayList<>(members);
        }
        final String me = uid;
        channelId = null;
        uid = null;
        remoteCanvases.clear();
        post(() -> {
            if (listener != null) {
                listener.onLeaveChannel();
            }
        });
        for (WBRTCEngine other : others) {
            other.post(() -> {
                if (other.listener != null) {
                    other.listener.onRemoteUserLeaveChannel(me, 0);
                }
            });
        }
    }

    public void destroy() {
        leaveChannel();
        listener = null;
        previewing = false;
        localCanvas = null;
    }

    public SurfaceView createRendererView(Context context) {
        return new SurfaceView(context);
    }

    public void enableVideo() {
        videoEnabled = true;
    }

    public void disableVideo() {
        videoEnabled = false;
    }

    public void setVideoEncoderParam(WBRTCVideoEncodeParam param) {
        encodeParam = param;
    }

    public void setupLocalVideo(ZenveLorCanvas canvas) {
        localCanvas = canvas;
    }

    public void startRemotePreview(ZenveLorCanvas canvas) {
        remoteCanvases.put(canvas.uid, canvas);
    }

    public void stopRemotePreview(String uid) {
        remoteCanvases.remove(uid);
    }

    public void setLocalRenderMode(ZenveLorCanvas.RENDERMODE renderMode, ZenveLorCanvas.MIRRORMODE mirrorMode) {
        if (localCanvas != null) {
            localCanvas = new ZenveLorCanvas(localCanvas.uid, localCanvas.view, localCanvas.channelId, renderMode, mirrorMode);
        }
    }

    public void setRemoteRenderMode(String uid, ZenveLorCanvas.RENDERMODE renderMode, ZenveLorCanvas.MIRRORMODE mirrorMode) {
        ZenveLorCanvas c = remoteCanvases.get(uid);
        if (c != null) {
            remoteCanvases.put(uid, new ZenveLorCanvas(c.uid, c.view, c.channelId, renderMode, mirrorMode));
        }
    }

    public void startLocalPreview() {
        previewing = videoEnabled;
    }

    public void stopLocalPreview() {
        previewing = false;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void startLocalAudio(boolean start) {
        localAudioStarted = start;
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public void muteLocalVideo(boolean mute) {
        localVideoMuted = mute;
    }

    /** No audio flows here, so no volume is ever reported. */
    public void enableAudioVolumeEvaluation(int intervalMs, int smooth, boolean reportVad) {
    }

    public void setAudioRoute(WBRTCAudioRoute route) {
        audioRoute = route;
        post(() -> {
            if (listener != null) {
                listener.onAudioRouteChanged(route);
            }
        });
    }

    public void setFilter(Bitmap filter) {
        this.filter = filter;
    }

    private void post(Runnable r) {
        main.post(r);
    }
}
