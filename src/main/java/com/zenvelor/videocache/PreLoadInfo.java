package com.zenvelor.videocache;

import com.zenvelor.videocache.internalinterface.MediaInfo;
import com.zenvelor.videocache.internalinterface.MoovInfo;

/**
 * 一条预加载任务：地址、预加载时长和字节预算，当前请求的区间，以及已解析出的 moov 与媒体信息
 */
public class PreLoadInfo {

    private final String url;
    private final float preloadSeconds;
    private final long preloadBytes;
    private long rangeStart;
    private long rangeEnd;
    private MoovInfo moovInfo;
    private MediaInfo mediaInfo;

    public PreLoadInfo(String url, long preloadSeconds, long preloadBytes, long rangeEnd) {
        this.url = url;
        this.preloadSeconds = preloadSeconds;
        this.preloadBytes = preloadBytes;
        this.rangeStart = 0;
        this.rangeEnd = rangeEnd;
    }

    public String getUrl() {
        return url;
    }

    public float getPreloadSeconds() {
        return preloadSeconds;
    }

    public long getPreloadBytes() {
        return preloadBytes;
    }

    public long getRangeStart() {
        return rangeStart;
    }

    public void setRangeStart(long rangeStart) {
        this.rangeStart = rangeStart;
    }

    public long getRangeEnd() {
        return rangeEnd;
    }

    public void setRangeEnd(long rangeEnd) {
        this.rangeEnd = rangeEnd;
    }

    public MoovInfo getMoovInfo() {
        return moovInfo;
    }

    public void setMoovInfo(MoovInfo moovInfo) {
        this.moovInfo = moovInfo;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public void setMediaInfo(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    @Override
    public String toString() {
        return "PreLoadInfo{url='" + url + "', preloadSeconds=" + preloadSeconds + ", preloadBytes=" + preloadBytes
                + ", range=" + rangeStart + "-" + rangeEnd + ", moovInfo=" + moovInfo + ", mediaInfo=" + mediaInfo + '}';
    }
}
