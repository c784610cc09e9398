/* Stand-in for the RTC SDK's event handler: every event does nothing unless overridden (see WBRTCEngine). */
package com.zenvelor.wbrtckit.boot;

import android.os.Bundle;

import com.zenvelor.wbrtckit.boot.enums.WBRTCAudioRoute;
import com.zenvelor.wbrtckit.boot.enums.WBRTCConnectionReason;
import com.zenvelor.wbrtckit.boot.enums.WBRTCConnectionState;

import java.util.List;

public abstract class WBRTCEventHandler {

    public static class WBRtcStats {
        public int txAudioKBitRate;
        public int rxAudioKBitRate;
        public int txVideoKBitRate;
        public int rxVideoKBitRate;
    }

    public static class WBRemoteVideoStats {
        public String uid;
        public int rendererOutputFrameRate;
    }

    public void onJoinChannelSuccess(String channel, String uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, String uid, int elapsed) {
    }

    public void onLeaveChannel() {
    }

    public void onConnectionLost() {
    }

    public void onRemoteUserJoinChannel(String uid) {
    }

    public void onRemoteUserLeaveChannel(String uid, int reason) {
    }

    public void onError(int errorCode, Bundle extras) {
    }

    public void onWarning(int warn, Bundle extras) {
    }

    public void onRemoteVideoAvailable(String uid, boolean available) {
    }

    public void onRemoteAudioStateChanged(String uid, int state, int reason, int elapsed) {
    }

    public void onRemoteVideoStateChanged(String uid, int state, int reason, int elapsed) {
    }

    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
    }

    public void onFirstRemoteVideoFrame(String uid, int width, int height, int elapsed) {
    }

    public void onVideoSizeChanged(String uid, int width, int height, int rotation) {
    }

    public void onConnectionChangedToState(WBRTCConnectionState state, WBRTCConnectionReason reason) {
    }

    public void onAudioRouteChanged(List<WBRTCVolumeInfo> volumes, int totalVolume) {
    }

    public void onAudioRouteChanged(WBRTCAudioRoute route) {
    }

    public void onRtcStats(WBRtcStats stats) {
    }

    public void onRemoteVideoStats(WBRemoteVideoStats stats) {
    }

    public void onNetworkQuality(String uid, int txQuality, int rxQuality) {
    }
}
