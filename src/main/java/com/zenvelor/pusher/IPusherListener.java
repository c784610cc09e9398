package com.zenvelor.pusher;

import org.json.JSONObject;

/**
 * 推流引擎的事件回调：相机、推流状态、RTMP 连接、错误，以及质量统计
 */
public interface IPusherListener {

    void onCameraOpened(boolean success);

    void onCameraClosed(boolean success);

    void onCameraPreviewed(boolean success);

    void onCameraSwitched(boolean success);

    void onFlashOpened();

    void onFlashClosed();

    void onFocused(boolean success);

    void onJsonLoaded(JSONObject jsonObject);

    void onPushStarted();

    void onPushPaused();

    void onPushResumed();

    void onPushStopped();

    void onInitialized();

    void onReleased();

    void onError(int errorCode, String msg);

    void onDisconnect();

    void onReconnect(String sessionId);

    void onRecordError(int errorCode, String msg);

    void onRtmpConnecting(String url);

    void onRtmpConnected(String msg);

    void onRtmpStopped(String msg);

    void onRtmpError(int errorCode);

    void onRtmpDisconnect(String msg);

    void onBitrateChanged(int bw);

    /**
     * Frames collected in the last second, reported by the quality report.
     */
    default void onCollectFPSListener(int fps) {
    }

    /**
     * Upload bitrate of the last second in kbit/s, reported by the quality report.
     */
    default void onCollectUpBitrateListener(long kbps) {
    }
}
