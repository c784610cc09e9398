/*
 * Mutable statistics for one play: traffic totals, first-packet time, buffer type, URL, file path,
 * moov size and a local-cache flag. downloadSize sets the traffic for one report, merge sums it
 * across reports, and calculateSpeed turns the totals into an average rate. copy duplicates every
 * field. getMoovLength fills the moov size lazily from the file at filePath.
 */
package com.dortefen.wplayer.statistics.videocache;

import android.text.TextUtils;

public class StatisticsVideoCacheData {

    //计算出下载的平均速率 kb
    private float avgDownloadSpeed = 0;
    /**
     * Stays 2 until setUserCache stores 0 (cache used) or 1 (not used), or dealwith copies the
     * VideoData value.
     */
    private int bufferType = 2;
    private String url;
    private String playId;
    private String filePath;
    private long moovLength = DEFAULT_MOOV_LENGTH;
    public static final int DEFAULT_MOOV_LENGTH = 0;
    /**
     * -1 means unknown; only 1 counts as having a local cache in isHasLocalCache.
     */
    private int hasLocalCacheFlag = -1;
    public long receiveFirstPacket = -1;
    private long downloadByteSize = 0;
    private long downloadMillis = 0;

    public static StatisticsVideoCacheData copy(StatisticsVideoCacheData data) {
        StatisticsVideoCacheData newData = new StatisticsVideoCacheData();
        newData.avgDownloadSpeed = data.avgDownloadSpeed;
        newData.downloadByteSize = data.downloadByteSize;
        newData.downloadMillis = data.downloadMillis;
        newData.bufferType = data.bufferType;
        newData.url = data.url;
        newData.moovLength = data.moovLength;
        newData.filePath = data.filePath;
        newData.hasLocalCacheFlag = data.hasLocalCacheFlag;
        newData.receiveFirstPacket = data.receiveFirstPacket;
        newData.playId = data.playId;
        return newData;
    }

    public boolean isHasLocalCache() {
        return hasLocalCacheFlag == 1;
    }

    public void setHasLocalCache(int hasLocalCache) {
        hasLocalCacheFlag = hasLocalCache;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setMoovLength(long moovLength) {
        this.moovLength = moovLength;
    }

    public boolean isMoovLengthDefault() {
        return 0 == moovLength;
    }

    public void merge(StatisticsVideoCacheData data) {
        // Takes the other record's URL and adds its bytes and millis to this record's totals. Its
        // first-packet time is adopted only when positive. Buffer type, path, moov size and the
        // cache flag keep this record's values.
        url = data.url;
        downloadMillis = this.downloadMillis + data.downloadMillis;
        downloadByteSize = this.downloadByteSize + data.downloadByteSize;
        if (data.receiveFirstPacket > 0) {
            receiveFirstPacket = data.receiveFirstPacket;
        }
    }

    public void setReceiveFirstPacket(long receiveFirstPacket) {
        // Only the first positive timestamp is kept; a stored value of 0 or less leaves the field
        // open for a later call.
        if (this.receiveFirstPacket > 0) {
            return;
        }
        this.receiveFirstPacket = receiveFirstPacket;
    }

    public void setUserCache(boolean userCache) {
        bufferType = userCache ? 0 : 1;
    }

    public void downloadSize(long downloadByteSize, long downloadMillis) {
        // Overwrites rather than adds; totals build up across reports through merge when
        // StatisticsCacheManager.putData replaces a record.
        this.downloadByteSize = downloadByteSize;
        this.downloadMillis = downloadMillis;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    public void calculateSpeed() {
        // Bytes per second divided by 1024, e.g. 2,048,000 bytes over 2000 ms gives 2048000 / 2 /
        // 1024 = 1000. Zero or negative millis yields 0 instead of a division.
        avgDownloadSpeed = downloadMillis > 0 ? downloadByteSize / (downloadMillis / (float) 1000) / ((float) 1024) : 0;
    }

    public void dealwith(VideoData videoData, boolean initLocalPlayData) {
        if (null == videoData) {
            return;
        }
        if (initLocalPlayData) {
            bufferType = videoData.getBufferType();
            hasLocalCacheFlag = videoData.getHasLocalCacheFlag();
        }
        // Path and URL are taken only when the VideoData has a non-empty file URI. Buffer type and
        // cache flag are copied only for a freshly created record.
        if (!TextUtils.isEmpty(videoData.getFileUri())) {
            filePath = videoData.getFilePath();
            url = videoData.getOriginalUrl();
        }
    }

    public void setAvgDownloadSpeed(float avgDownloadSpeed) {
        this.avgDownloadSpeed = avgDownloadSpeed;
    }

    public float getAvgDownloadSpeed() {
        return avgDownloadSpeed;
    }

    public int getBufferType() {
        return bufferType;
    }

    public String getPlayId() {
        return playId;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getMoovLength() {
        // MoovUtil returns 0 on any failure, so a file with no readable moov box is scanned again
        // on every call.
        if (isMoovLengthDefault()) {
            moovLength = MoovUtil.getMoovLength(filePath);
        }
        return moovLength;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getReceiveFirstPacket() {
        return receiveFirstPacket;
    }

    @Override
    public String toString() {
        return "StatisticsVideoCacheData{" +
                "avgDownloadSpeed=" + avgDownloadSpeed +
                ", bufferType=" + bufferType +
                ", url='" + url + '\'' +
                ", playId='" + playId + '\'' +
                ", filePath='" + filePath + '\'' +
                ", moovLength=" + moovLength +
                ", hasLocalCacheFlag=" + hasLocalCacheFlag +
                ", receiveFirstPacket=" + receiveFirstPacket +
                ", downloadByteSize=" + downloadByteSize +
                ", downloadMillis=" + downloadMillis +
                '}';
    }
}
