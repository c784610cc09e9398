/*
 * Mutable holder of settings for one download: the speed-report interval, a network checker, speed
 * and download callbacks, an encryption extra provider and the starting byte offset. Each
 * reference defaults to null and the offset to 0. The interval is fixed at 3000 ms and has only a
 * getter.
 */
package com.zenvelor.videocache.internalinterface;

import com.zenvelor.videocache.internalinterface.encryption.EncryptionExtraProvider;

public class DownloadOptions {

    // 网关速度监听函数触发的间隔；
    private long intervalMillis = 3000;

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public NetworkChecker getNetworkStatus() {
        return networkStatus;
    }

    public void setNetworkStatus(NetworkChecker networkStatus) {
        this.networkStatus = networkStatus;
    }

    public InternetSpeedCallback getSpeedListener() {
        return speedListener;
    }

    public void setSpeedListener(InternetSpeedCallback speedListener) {
        this.speedListener = speedListener;
    }

    public DownloadCallback getCallback() {
        return callback;
    }

    public void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns whatever setEncryptionExtraProvider stored, despite the differing names.
     */
    public EncryptionExtraProvider getProgressListener() {
        return progressListener;
    }

    public void setEncryptionExtraProvider(EncryptionExtraProvider progressListener) {
        this.progressListener = progressListener;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(long startOffset) {
        this.startOffset = startOffset;
    }

    //网络变化观察者;
    private NetworkChecker networkStatus = null;

    // 网关速度监听函数;
    private InternetSpeedCallback speedListener = null;
    // 监听回调方法；
    private DownloadCallback callback = null;

    private EncryptionExtraProvider progressListener = null;

    // 起始偏移；
    private long startOffset = 0;
}
