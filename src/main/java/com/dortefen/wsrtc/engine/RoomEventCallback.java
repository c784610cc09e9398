package com.dortefen.wsrtc.engine;

import com.dortefen.wsrtc.api.WRTCSurfaceView;

/**
 * RtcManager 报给通话会话的房间事件
 */
public abstract class RoomEventCallback {

    public void onRoomStatus(int status, String msg) {
    }

    public void onVideoFirstFrameRendered() {
    }

    public void onAudioModeStatus(int type) {
    }

    public void onNetworkAndFrameRateStats(int desc) {
    }

    public void didChangeVideoSize(WRTCSurfaceView view, int width, int height) {
    }

    public void onAudioLevelChanged(int levelLocal, int levelRemote) {
    }

    public void onAudioBitrateChanged(long levelLocal, long levelRemote) {
    }

    public void onVideoBitrateChanged(long levelLocal, long levelRemote) {
    }

    public void onRemoteUserJoinChannel(String uid) {
    }
}
