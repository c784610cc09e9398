package com.zenvelor.pusher.rtmp.adaptive;

/**
 * Holds the listener that takes the recommended video bitrate; the encoder wrapper sets it.
 */
public class AdaptiveBitrateManager {

    private static final AdaptiveBitrateManager INSTANCE = new AdaptiveBitrateManager();

    private volatile AdaptiveBitrateListener listener;

    public static AdaptiveBitrateManager getInstance() {
        return INSTANCE;
    }

    public void setAdaptiveBitrateListener(AdaptiveBitrateListener listener) {
        this.listener = listener;
    }
}
