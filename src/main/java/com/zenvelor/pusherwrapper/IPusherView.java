/*
 * Defines the contract between the pusher presenter and its screen. The view supplies the stream
 * settings and the GL preview surface. It receives callbacks for camera state, push lifecycle,
 * RTMP connection progress, errors, bitrate changes and loaded JSON.
 */
package com.zenvelor.pusherwrapper;

import com.zenvelor.core.mvp.IBaseView;
import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.pusher.PusherParameters;

import org.json.JSONObject;

public interface IPusherView extends IBaseView {
    /**
     * PusherActivity builds a fresh parameters object on each call from its intent-derived fields.
     */
    PusherParameters getPusherParameters();
    CustomGLSurfaceView getPreview();

    void onCameraPreviewed(boolean success);
    void onRtmpConnecting(String reconnectUrl);
    void onRtmpConnected(String url);
    void onRtmpStopped(String rtmpUrl);
    void onPushStarted();
    void onPushPaused();
    void onPushResumed();
    void onPushStopped();
    void onCameraOpened(boolean success);
    void onCameraSwitched(boolean success);
    void onCameraClosed(boolean success);
    void onFlashChanged(boolean openStatus);
    void onError(int errerCode, String msg);
    void onRecordError(int errorCode, String msg);
    void onDisconnect();
    void onReconnect(String msg);
    void onFocused(boolean success);
    void onBitrateChanged(int bitrate);
    void onRtmpError(int errorCode);
    void onRtmpDisconnect(String url);
    void onJsonLoaded(JSONObject json);
}
