package com.zenvelor.pusher.rtmp;

/**
 * Events of the encoder wrapper and its RTMP muxer, for the push engine.
 */
public interface ISrsListener {

    void onBitrateChanged(int bitrate);

    void onReconnect(String msg);
}
