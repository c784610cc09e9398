package com.zenvelor.pusher.rtmp.adaptive;

/**
 * Told the video bitrate that the adaptive manager recommends.
 */
public interface AdaptiveBitrateListener {

    void onAdaptiveBitrateCallBack(int recommendVideoBitrate);
}
