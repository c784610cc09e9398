/*
 * Holds download statistics for one cached video: URL, local file path, bytes and milliseconds
 * downloaded, a derived average speed and a lazily read moov box size. Samples are combined with
 * merge, turned into a speed with calculateSpeed and filled with file details from VideoData in
 * dealwith.
 */
package com.zenvelor.videocache.statistics;

import com.dortefen.wplayer.statistics.videocache.VideoData;

import android.text.TextUtils;

public class StatisticsVideoCacheData {
    //平均下载速度
    private float avgDownloadSpeed = 0.0f;

    //类型
    private int bufferType = 2;

    private String url;
    private String filePath;

    //moov box length
    private long moovLength = 0;

    public static final int DEFAULT_MOOV_LENGTH = 0;

    private long downloadByteSize = 0l; //下载字节数
    private long downloadMillis = 0l;//下载耗时

    public float getAvgDownloadSpeed() {
        return avgDownloadSpeed;
    }

    public void setAvgDownloadSpeed(float avgDownloadSpeed) {
        this.avgDownloadSpeed = avgDownloadSpeed;
    }

    public int getBufferType() {
        return bufferType;
    }

    public void setBufferType(int bufferType) {
        this.bufferType = bufferType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public void calculateSpeed(){
        // Average speed in KB per second, or -1 when no time was recorded; e.g. 2048000 bytes over
        // 4000 ms gives 2048000 / 4 / 1024 = 500.
        avgDownloadSpeed = (downloadMillis > 0)?((float)downloadByteSize/(downloadMillis/1000.0f)/1024):-1.f;
    }

    public void dealwith(VideoData videoData){
        if(null == videoData){
            return;
        }
        // Path and URL are taken only when the file URI is non-empty, and the URL is then replaced
        // by the original URL.
        if (!TextUtils.isEmpty(videoData.getFileUri())) {
            this.filePath = videoData.getFilePath();
            this.url = videoData.getOriginalUrl();
        }
    }

    /**
     * Replaces both counters; merge is the call that accumulates them.
     */
    public void downloadSize(long byteSize, long millisecond) {
        this.downloadByteSize = byteSize;
        this.downloadMillis = millisecond;
    }

    /**
     * Adds the argument's time and bytes to these and takes its URL and buffer type; speed, path
     * and moov length are left as they are.
     */
    public void merge(StatisticsVideoCacheData statisticsData){
        this.url = statisticsData.url;
        this.bufferType = statisticsData.bufferType;

        this.downloadMillis = this.downloadMillis + statisticsData.downloadMillis;
        this.downloadByteSize = this.downloadByteSize + statisticsData.downloadByteSize;
    }

    /**
     * Field-by-field copy into a new object, so the copy and the source can change independently.
     */
    public static StatisticsVideoCacheData copy(StatisticsVideoCacheData statisticsVideoCacheData){
        StatisticsVideoCacheData _statisticsVideoCacheData = new StatisticsVideoCacheData();
        _statisticsVideoCacheData.avgDownloadSpeed = statisticsVideoCacheData.avgDownloadSpeed;

        _statisticsVideoCacheData.downloadByteSize = statisticsVideoCacheData.downloadByteSize;
        _statisticsVideoCacheData.downloadMillis = statisticsVideoCacheData.downloadMillis;
        _statisticsVideoCacheData.bufferType = statisticsVideoCacheData.bufferType;
        _statisticsVideoCacheData.url = statisticsVideoCacheData.url;

        _statisticsVideoCacheData.moovLength = statisticsVideoCacheData.moovLength;
        _statisticsVideoCacheData.filePath = statisticsVideoCacheData.filePath;

        return _statisticsVideoCacheData;
    }


    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getMoovLength() {
        // A stored 0 triggers a read from filePath on each call; since MoovUtil also returns 0
        // when it finds nothing or fails, the read repeats until it yields a non-zero size.
        if(isMoovLengthDefault()){
            moovLength = MoovUtil.getMoovLength(filePath);
        }
        return moovLength;
    }

    public boolean isMoovLengthDefault(){
        return DEFAULT_MOOV_LENGTH == moovLength;
    }

    public void setMoovLength(long moovLength) {
        this.moovLength = moovLength;
    }

    @Override
    public String toString() {
        return "StatisticsVideoCacheData{" +
                "avgDownloadSpeed=" + avgDownloadSpeed +
                ", bufferType=" + bufferType +
                ", url='" + url + '\'' +
                ", filePath='" + filePath + '\'' +
                ", moovLength=" + moovLength +
                ", downloadByteSize=" + downloadByteSize +
                ", downloadMillis=" + downloadMillis +
                '}';
    }
}
