package com.dortefen.wsrtc.api;

import com.dortefen.wsrtc.util.Constants;

/**
 * 通话过程中的状态回调
 */
public abstract class WRTCStatusCallback {

    /** 通话状态变化：响铃或接通 */
    public abstract void onCallConnected(Constants.CALL_STATE callState);

    /** 房间状态码与说明 */
    public abstract void onRoomStatus(int code, String msg);

    /** 对方的第一帧画面已显示 */
    public abstract void onVideoFirstFrameRendered();

    /** 音频模式（听筒、扬声器）切换的结果 */
    public abstract void onAudioModeStatus(int statusCode);

    /** 网络与帧率状况：4001 网络好、4002 网络差、4003 帧率好、4004 帧率差 */
    public abstract void onNetworkAndFrameRateStats(int level);

    /** 对方透传来的消息 */
    public abstract void onReceivedTransmitMessage(String message);

    /** 服务端下发的消息 */
    public abstract void onReceivedServerInfoMessage(String message);

    /** 某个画面的视频尺寸变化 */
    public abstract void didChangeVideoSize(WRTCSurfaceView renderer, int width, int height);

    /** 本地与对方的音量 */
    public abstract void onAudioLevelChanged(int localLevel, int remoteLevel);

    /** 音频的发送、接收码率（bit/s） */
    public abstract void onAudioBitrateChanged(long txBitrate, long rxBitrate);

    /** 视频的发送、接收码率（bit/s） */
    public abstract void onVideoBitrateChanged(long txBitrate, long rxBitrate);
}
