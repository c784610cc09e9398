/*
 * Stand-in for the RTMP FLV muxer and its connection to the live server, which can't be had here.
 * start() checks the URL's form (rtmp://host[:port]/app/stream) and keeps it; nothing is sent.
 * Tracks get their index in the order added; samples are dropped at once, so no frame waits in its
 * cache; the retry, reconnect and stream settings have nothing to act on.
 */
package com.zenvelor.pusher.rtmp;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public class SrsFlvMuxer {

    private volatile String url;
    private final AtomicInteger videoFrameCache = new AtomicInteger();
    private int tracks;

    public void start(String rtmpUrl) throws IOException {
        URI uri;
        try {
            uri = new URI(rtmpUrl);
        } catch (URISyntaxException e) {
            throw new IOException("illegal rtmp url: " + rtmpUrl, e);
        }
        String path = uri.getPath();
        if (!"rtmp".equalsIgnoreCase(uri.getScheme()) || uri.getHost() == null
                || path == null || path.split("/").length < 3) {
            throw new IOException("illegal rtmp url: " + rtmpUrl);
        }
        url = rtmpUrl;
    }

    public boolean isConnected() {
        return url != null;
    }

    public void stop() {
        url = null;
    }

    public void release() {
        stop();
    }

    public void setErrorCallback(ISrsListener callback) {
    }

    public AtomicInteger getVideoFrameCacheNumber() {
        return videoFrameCache;
    }

    public void setMaxRetry(int maxRetry) {
    }

    public void setRetryInterval(int retryInterval) {
    }

    public void setConnectState() {
        url = null;
    }

    public void setNeedReconnect(boolean needReconnect) {
    }

    public void setVideoResolution(int width, int height, int videoBitrate, int fps, boolean stereo,
                                   int sampleRate, int sampleBytes, int audioBitrate) {
    }

    /**
     * Answers the new track's index, in the order added.
     */
    public synchronized int addTrack(boolean isVideo, int width, int height, int sampleRate, int channelCount) {
        return tracks++;
    }

    public void writeSampleData(int trackIndex, ByteBuffer buffer, long presentationTimeUs,
                                int size, int flags, int offset) {
    }
}
