/*
 * Collects playback statistics for one video. Timestamps from SystemClock.elapsedRealtime mark the
 * open, stall and pause events, and the paired methods turn them into seconds, kept as floats or
 * decimal strings, next to the size, duration, frame rate and bitrate read from the player.
 * openVideo must be called first, because the ready times and the viewing total are measured from
 * openMillis and are skipped while it is still -1. Pause time is gathered by pauseViewingVideo and
 * startViewingVideo and subtracted from the viewing total in stopViewingVideo, while startStick
 * and stopStick add up stall time.
 */
package com.dortefen.wplayer.statistics;

import android.os.SystemClock;
import android.text.TextUtils;

import com.dortefen.wplayer.player.IMediaPlayer;
import com.dortefen.wplayer.player.MediaInfo;

public class StatisticsPlayerData {
    public static final String PROXY_HOST = "127.0.0.1";
    public static final int DEFAULT_VALUE = 0;
    /**
     * Both ready durations start as this "0" string, and isInvalidData reads it as never measured.
     */
    private static final String INVALID_VALUE = "0";

    private int playerType;
    private String playerReadyDuration;
    private String videoReadyDuration;
    private float stickDuration;
    private float totalViewingDuration;
    private float totalVideoDuration;

    private float fpsVideo;
    private long bitRateVideo;
    private int widthVideo;
    private int heightVideo;
    private String clientVersion;
    private String url_video;


    /**
     * -1 means not yet recorded; each timing method checks for a non-positive marker before it
     * computes a difference.
     */
    private long openMillis;
    private long stickStartMillis;

    private long pauseViewMillis;   //暂停时间记录
    private float pauseViewDuration; //暂停的总时长

    public StatisticsPlayerData() {
        playerReadyDuration = INVALID_VALUE;
        videoReadyDuration = INVALID_VALUE;
        stickDuration = 0;
        totalViewingDuration = 0;
        totalVideoDuration = 0;

        fpsVideo = 0;
        bitRateVideo = 0;
        widthVideo = DEFAULT_VALUE;
        heightVideo = DEFAULT_VALUE;
        clientVersion = "2.4.4.3";

        openMillis = -1;
        stickStartMillis = -1;
        pauseViewMillis = -1;   //默认暂停时间记录值
        pauseViewDuration = 0;
    }

    public String getUrl_video() {
        return url_video;
    }

    public void setUrl_video(String url_video) {
        this.url_video = getRealUrl(url_video);
    }

    // 去掉地址中第一个路径分隔符之前的协议与主机部分，本地文件地址保持不变
    private String getRealUrl(String url) {
        String realUrl = url;
        // Null or empty input is returned unchanged.
        if (!TextUtils.isEmpty(url)) {
            if (realUrl.startsWith("file:")) {
                return realUrl;
            } else {
                if (realUrl.contains(PROXY_HOST)) {//本地proxy模式
                    int pos = realUrl.indexOf("/", 10);
                    realUrl = realUrl.substring(pos + 1);
                } else {
                    int pos = realUrl.indexOf("/", 10);
                    realUrl = realUrl.substring(pos + 1);
                }
            }
        }
        return realUrl;
    }

    public String getPlayerReadyDuration() {
        return playerReadyDuration;
    }

    public void setPlayerReadyDuration(String playerReadyDuration) {
        this.playerReadyDuration = playerReadyDuration;
    }

    public String getVideoReadyDuration() {
        return videoReadyDuration;
    }

    public void setVideoReadyDuration(String videoReadyDuration) {
        this.videoReadyDuration = videoReadyDuration;
    }

    public float getStickDuration() {
        return stickDuration;
    }

    public void setStickDuration(float stickDuration) {
        this.stickDuration = stickDuration;
    }

    public float getTotalViewingDuration() {
        return totalViewingDuration;
    }

    public void setTotalViewingDuration(float totalViewingDuration) {
        this.totalViewingDuration = totalViewingDuration;
    }

    public float getTotalVideoDuration() {
        return totalVideoDuration;
    }

    public void setTotalVideoDuration(float totalVideoDuration) {
        this.totalVideoDuration = totalVideoDuration;
    }

    public int getPlayerType() {
        return playerType;
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public float getFpsVideo() {
        return fpsVideo;
    }

    public void setFpsVideo(float fpsVideo) {
        this.fpsVideo = fpsVideo;
    }

    public long getBitRateVideo() {
        return bitRateVideo;
    }

    public void setBitRateVideo(long bitRateVideo) {
        this.bitRateVideo = bitRateVideo;
    }

    public int getWidthVideo() {
        return widthVideo;
    }

    public void setWidthVideo(int widthVideo) {
        this.widthVideo = widthVideo;
    }

    public int getHeightVideo() {
        return heightVideo;
    }

    public void setHeightVideo(int heightVideo) {
        this.heightVideo = heightVideo;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void openVideo() {
        openMillis = SystemClock.elapsedRealtime();
    }

    public void preparedVideo() {
        if (openMillis <= 0) {
            return;
        }

        // Seconds from openVideo to prepare, kept as a string, so 1500 ms becomes "1.5"; a zero or
        // negative gap leaves the previous value in place.
        long playerReadyTime = SystemClock.elapsedRealtime() - openMillis;
        if (playerReadyTime <= 0) {
            return;
        }

        setPlayerReadyDuration(String.valueOf(playerReadyTime / 1000F));
    }

    public void playingVideo(IMediaPlayer mp) {
        // Measured from the same openMillis as the prepare time, so it spans from opening to first
        // playback.
        calculateVideoReadyDuration();

        dealWithMediaInfo(mp);
    }

    private void dealWithMediaInfo(IMediaPlayer mp) {
        MediaInfo info = mp.getMediaInfo();
        setWidthVideo(mp.getVideoWidth());
        setHeightVideo(mp.getVideoHeight());
        // getDuration is divided by 1000 to give seconds, the same unit as the other durations.
        setTotalVideoDuration(mp.getDuration() / 1000f);

        // Size and duration are taken even without a MediaInfo; fps and bitrate then keep their
        // earlier values, which are 0 at first.
        if (info == null) {
            return;
        }
        setFpsVideo(info.getFps());
        setBitRateVideo(info.getBitrate());
    }

    private void calculateVideoReadyDuration() {
        if (openMillis <= 0) {
            return;
        }

        long videoReadyTime = SystemClock.elapsedRealtime() - openMillis;
        if (videoReadyTime <= 0) {
            return;
        }

        setVideoReadyDuration(String.valueOf(videoReadyTime / 1000F));
    }

    public void startStick() {
        stickStartMillis = SystemClock.elapsedRealtime();
    }

    public void stopStick() {
        if (stickStartMillis <= 0) {
            return;
        }

        // Adds the seconds since the last startStick to the running total, e.g. 2.5 s already
        // stored plus a 1200 ms stall gives 3.7.
        long sticking = SystemClock.elapsedRealtime() - stickStartMillis;
        if (sticking < 0) {
            return;
        }

        float preStick = getStickDuration();
        setStickDuration(preStick + sticking / 1000f);
    }

    public void startViewingVideo() {
        if (pauseViewMillis <= 0) {    //未暂停，或没启用计时
            return;
        }

        // Settles one pause, so 3000 ms paused adds 3.0 to pauseViewDuration; resetting the marker
        // to -1 afterwards keeps the same pause from being counted twice.
        long currentPauseTimeMills = SystemClock.elapsedRealtime() - pauseViewMillis;
        if (currentPauseTimeMills > 0) {
            pauseViewDuration = pauseViewDuration + (currentPauseTimeMills / 1000f);
        }
        pauseViewMillis = -1;   //计时器置为无效状态
    }

    public void pauseViewingVideo() {
        pauseViewMillis = SystemClock.elapsedRealtime();
    }

    public void stopViewingVideo() {
        if (openMillis <= 0) {
            return;
        }
        startViewingVideo();     //结算尚未结束的暂停时长

        long viewing = SystemClock.elapsedRealtime() - openMillis;
        if (viewing <= 0) {
            return;
        }

        float currentTotalViewingDuration = viewing / 1000f;
        float preTotalViewing = getTotalViewingDuration();
        if (pauseViewDuration >= 0) {
            // Time since open minus all pauses, added to the stored total: opened 60 s ago with 10
            // s paused and 0 stored gives 50. A non-positive result is not stored.
            float calDuration = preTotalViewing + currentTotalViewingDuration - pauseViewDuration;
            if (calDuration > 0) {
                setTotalViewingDuration(calDuration);
            }
        }

    }

    public boolean isInvalidData() {
        // True only while both ready durations still hold "0", that is, while neither prepare nor
        // playback produced a positive measurement.
        return INVALID_VALUE.equals(playerReadyDuration) && INVALID_VALUE.equals(videoReadyDuration);
    }
}
