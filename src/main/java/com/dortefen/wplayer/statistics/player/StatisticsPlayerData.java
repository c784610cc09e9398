/*
 * Collects per-playback quality figures for reporting: player and video ready times, stall count
 * and duration, viewing time without pauses, frame rate average and variance, and a success flag.
 * Callers drive it through lifecycle calls. openVideo stamps a start time, preparedVideo and
 * playingVideo measure the two ready durations from it, startStick/stopStick and
 * pauseViewingVideo/startViewingVideo accumulate stall and pause intervals, and stopViewingVideo
 * closes the session. Times are read from SystemClock.elapsedRealtime in milliseconds and stored
 * as float seconds, with -1 in a timestamp field meaning no interval is open.
 */
package com.dortefen.wplayer.statistics.player;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.dortefen.wplayer.statistics.pipeline.PipelineManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * StatisticsPlayerData
 */

public class StatisticsPlayerData {

    public static final String PROXY_HOST = "127.0.0.1";
    public static final int DEFAULT_VALUE = 0;
    public static final String UNKNOWN = "unknown";

    private static final String INVALID_VALUE = "0";
    /** 点播错误统计最小有效时长 */
    private static final int VIDEO_ERROR_MIN_TIME = 9;
    /** 直播错误统计最小有效时长 */
    private static final int LIVE_ERROR_MIN_TIME = 6;

    private static final String TAG = "StatisticsPlayerData";

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
    }

    /** 播放器加载时间 */
    private float playerReadyDuration = 0F;
    /** 视频加载时间 */
    private float videoReadyDuration = 0F;
    /** 卡顿时间 */
    private float stickDuration = 0F;
    /** 总播放时间 */
    private float totalViewingDuration = 0F;
    /** 播放器类型 */
    private int playerType;

    /** 宽高格式 */
    private int widthVideo = 0;
    /** 宽高格式 */
    private int heightVideo = 0;
    /** 视频总时长 */
    private float totalVideoDuration = 0F;
    /** fps */
    private float fpsVideo = 0F;
    /** xRatebps */
    private long bitRateVideo = 0L;
    /** play_id */
    private String play_id;
    private String clientVersion = "4.2.0.4";
    private String url_video;

    /**
     * 播放是否成功，0成功、1失败
     */
    private String playeSuccess = "unknown";
    /**
     * 卡顿次数
     */
    private int stickTimes = 0;
    /**
     * 视频类型，0：点播，1：直播
     */
    private int videoType = 0;
    /**
     * Selects the 6 or 9 second failure threshold and makes getVideoType return 1 or 0.
     */
    private boolean isLive = false;

    /**
     * 视频帧率抖动（方差）
     */
    private float videoFpsShake = -1F;
    /**
     * Mean of fpsList; negative means not yet computed, and it stays -1 while the list is empty.
     */
    private float videoFpsAvg = -1F;
    /**
     * Frame rate samples from addFps; nothing here clears them, so average and variance cover
     * every sample added to this object.
     */
    private List<Float> fpsList = new ArrayList<>();

    /**
     * 全程播放标志
     */
    private int play_all_without_forward_seek = 1;

    /**
     * 自动重播次数
     */
    private int auto_replay_time = 0;

    private boolean mDecodeError = false;
    private String mUIType = "0";

    /**
     * 记录打开视频的时间(value为毫秒数)
     */
    private long openMillis = -1L;
    /**
     * 记录卡顿开始的时间(value为毫秒数)
     */
    private long stickStartMillis = -1L;
    /**
     * 记录暂停观看的时间(value为毫秒数)
     */
    private long pauseViewMillis = -1L;
    /**
     * 记录暂停观看的时间(value为秒数)
     */
    private float pauseViewDuration = 0F;
    /**
     * Viewing seconds passed to the last statisticsError call, before pauses are subtracted; read
     * again by isInvalidData.
     */
    private float mTotalTime = 0F;

    private String extraData;

    /**
     * Arithmetic mean of all samples, e.g. 24 and 26 give 25; with no samples the previous value,
     * -1 at first, is left in place.
     */
    private void calculateFpsAvg() {
        if (fpsList != null && fpsList.size() > 0) {
            int len = fpsList.size();
            float sum = 0;
            Iterator it = fpsList.iterator();
            while (it.hasNext()) {
                sum += (Float) it.next();
            }
            videoFpsAvg = sum / len;
        }
    }

    /**
     * Population variance around videoFpsAvg, dividing by the sample count. An existing
     * non-negative average is reused as it stands; it is computed here only while still negative.
     * Example: samples 24 and 26 with mean 25 give 1.
     */
    private void calculateFpsShake() {
        if (isVideoFpsAvgInvalid()) {
            calculateFpsAvg();
        }
        if (fpsList != null && fpsList.size() > 0 && videoFpsAvg >= 0F) {
            Iterator it = fpsList.iterator();
            double squa_sum = 0;
            int len = fpsList.size();
            while (it.hasNext()) {
                Float f = (Float) it.next();
                squa_sum += Math.pow(f - videoFpsAvg, 2);
            }
            videoFpsShake = (float) (squa_sum / len);
        }
    }

    private void calculateVideoReadyDuration() {
        if (openMillis <= 0L) {
            return;
        }
        // Time from openVideo to the first frame being played; a zero or negative difference
        // leaves the old value in place.
        long millis = SystemClock.elapsedRealtime() - openMillis;
        Log.d(TAG, "calculateVideoReadyDuration, millis:" + millis);
        if (millis > 0L) {
            setVideoReadyDuration(millis / 1000F);
        }
    }

    public static String formatDouble(double number) {
        // Always two decimals: 1.5 gives "1.50". DecimalFormat rounds half-even and uses a dot
        // as decimal separator whatever the device locale.
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return df.format(number);
    }

    /**
     * Seconds of viewing after which a playback whose video never became ready counts as failed: 6
     * for live, 9 for on-demand.
     */
    private int getMinTotalTime() {
        return isLive ? LIVE_ERROR_MIN_TIME : VIDEO_ERROR_MIN_TIME;
    }

    private boolean isVideoFpsAvgInvalid() {
        return videoFpsAvg < 0F;
    }

    private boolean isVideoReadyDurationInvaild() {
        // True until playingVideo has stored a positive ready time.
        return videoReadyDuration - 0F <= 0F;
    }

    private void statisticsError(float totalTime) {
        mTotalTime = totalTime;
        //最小统计播放器错误的时长
        long minTimeMillis = getMinTotalTime();
        // The threshold here is a count of seconds, compared with seconds. Playback fails only if
        // it lasted at least that long and video never became ready. Example: on-demand, 10 s
        // without playingVideo gives "1"; 5 s gives "0", which isInvalidData then reports as
        // invalid.
        boolean playeFail = (mTotalTime >= minTimeMillis && isVideoReadyDurationInvaild());
        Log.d(TAG, "statisticsError, time:" + totalTime + "-minTime:" + minTimeMillis + "-videoReadyDuration:" + videoReadyDuration + "--playeFail:" + playeFail);
        setPlayeSuccess(playeFail? "1" : "0"); // 1：失败，0：成功
    }

    public int GetAutoReplayTime() {
        return auto_replay_time;
    }

    public int GetPlayAll() {
        return this.play_all_without_forward_seek;
    }

    public void addFps(float f) {
        fpsList.add(f);
    }

    public long getBitRateVideo() {
        return bitRateVideo;
    }

    public String getClientVersion() {
        // A null or empty version is reported as unknown.
        return TextUtils.isEmpty(clientVersion) ? UNKNOWN : clientVersion;
    }

    public String getExtraData() {
        return extraData;
    }

    /**
     * An explicit positive rate from setFpsVideo wins. Otherwise the sample average is taken and
     * stored in fpsVideo, so later calls return it unchanged. With no samples and no explicit rate
     * the result is 0.00.
     */
    public String getFpsVideo() {
        if (fpsVideo <= 0F) {
            calculateFpsAvg();
            Log.d(TAG, "getFpsVideo, fpsVideo:" + fpsVideo + ",videoFpsAvg:" + videoFpsAvg);
            if (!isVideoFpsAvgInvalid()) {
                fpsVideo = videoFpsAvg;
            }
        }
        return formatDouble(fpsVideo);
    }

    public int getHeightVideo() {
        return heightVideo;
    }

    public long getOpenMillis() {
        return openMillis;
    }

    public String getPlayId() {
        return play_id;
    }

    public String getPlayeSuccess() {
        return playeSuccess;
    }

    public String getPlayerReadyDuration() {
        return formatDouble(playerReadyDuration);
    }

    public int getPlayerType() {
        return playerType;
    }

    public String getStickDuration() {
        return formatDouble(stickDuration);
    }

    public int getStickTimes() {
        return stickTimes;
    }

    public String getTotalVideoDuration() {
        return formatDouble(totalVideoDuration);
    }

    public String getTotalViewingDuration() {
        return formatDouble(totalViewingDuration);
    }

    public String getUIType() {
        return mUIType;
    }

    public String getUrl_video() {
        return url_video;
    }

    /**
     * Recomputed from the samples on each call; unknown while no sample exists.
     */
    public String getVideoFpsAvg() {
        calculateFpsAvg();

        return isVideoFpsAvgInvalid() ? UNKNOWN : formatDouble(videoFpsAvg);
    }

    /**
     * Unknown while the variance is still -1, which holds as long as there are no samples.
     */
    public String getVideoFpsShake() {
        calculateFpsShake();

        return (videoFpsShake < 0F)? UNKNOWN : formatDouble(videoFpsShake) ;
    }

    public String getVideoReadyDuration() {
        return formatDouble(videoReadyDuration);
    }

    public int getVideoType() {
        // Derived from isLive only, not from the videoType field.
        return isLive ? 1 : 0;
    }

    public int getWidthVideo() {
        return widthVideo;
    }

    public boolean isDecodeError() {
        return mDecodeError;
    }

    public boolean isInvalidData() {
        // True when video never became ready and the last session total stayed below the
        // threshold. Before any stop mTotalTime is 0, so an object counts as invalid unless
        // playingVideo has stored a ready time.
        return isVideoReadyDurationInvaild() && mTotalTime < getMinTotalTime();
    }

    public void openVideo() {
        openMillis = SystemClock.elapsedRealtime();
        Log.d(TAG, "openVideo, openMillis:" + openMillis);
    }

    /**
     * Ends any open stall so that paused time is not counted as stall time.
     */
    public void pauseViewingVideo() {
        pauseViewMillis = SystemClock.elapsedRealtime();
        stopStick();
    }

    public void playingVideo() {
        calculateVideoReadyDuration();
    }

    /**
     * Player ready time in seconds since openVideo; skipped if no session is open or no time has
     * passed.
     */
    public void preparedVideo() {
        if (openMillis <= 0L) {
            return;
        }
        long millis = SystemClock.elapsedRealtime() - openMillis;
        if (millis <= 0L) {
            return;
        }
        setPlayerReadyDuration(millis / 1000F);
    }

    /**
     * Stamps a new start only if none is open, so a restart during a running session keeps the
     * earlier start.
     */
    public void restart() {
        if (openMillis > 0L) {
            return;
        }
        openMillis = SystemClock.elapsedRealtime();
    }

    public void setAutoReplayTime(int autoReplayTime) {
        auto_replay_time = autoReplayTime;
    }

    public void setBitRateVideo(long bitRate) {
        bitRateVideo = bitRate;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setDecodeError(boolean decodeError) {
        mDecodeError = decodeError;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setFpsVideo(float fps) {
        fpsVideo = fps;
    }

    public void setHeightVideo(int height) {
        heightVideo = height;
    }

    /**
     * Adds a stall measured elsewhere, given in milliseconds, and counts it; 1500 adds 1.5 s.
     */
    public void setLiveStickTime(long time) {

        stickDuration += time / 1000F;

        stickTimes++;
    }

    /**
     * One-way: moves the flag from 1 to 0, and nothing here sets it back.
     */
    public void setPlayAll() {
        this.play_all_without_forward_seek = 0;
    }

    public void setPlayId(String playId) {
        this.play_id = playId;
    }

    public void setPlayeSuccess(String playeSuccess) {
        this.playeSuccess = playeSuccess;
    }

    public void setPlayerReadyDuration(float playerReadyDuration) {
        this.playerReadyDuration = playerReadyDuration;
    }

    public void setStickDuration(float stickDuration) {
        this.stickDuration = stickDuration;
    }

    public void setTotalVideoDuration(float totalVideoDuration) {
        this.totalVideoDuration = totalVideoDuration;
    }

    public void setTotalViewingDuration(float totalViewingDuration) {
        this.totalViewingDuration = totalViewingDuration;
    }

    public void setUIType(String UIType) {
        mUIType = UIType;
    }

    public void setUrl_video(String url_video) {
        // Stored with any local proxy prefix cut away by getRealUrl.
        this.url_video = PipelineManager.getInstance().getRealUrl(url_video);
    }

    public void setVideoReadyDuration(float videoReadyDuration) {
        this.videoReadyDuration = videoReadyDuration;
    }

    public void setWidthVideo(int width) {
        widthVideo = width;
    }

    /**
     * The count rises when a stall starts, so a stall still open at report time is counted but its
     * duration is not.
     */
    public void startStick() {
        stickStartMillis = SystemClock.elapsedRealtime();

        stickTimes++;
    }

    /**
     * Closes an open pause and adds its seconds to pauseViewDuration; with no open pause it does
     * nothing.
     */
    public void startViewingVideo() {
        if (pauseViewMillis <= 0L) {
            return;
        }
        long millis = SystemClock.elapsedRealtime() - pauseViewMillis;
        if (millis > 0L) {
            pauseViewDuration += millis / 1000F;
        }
        pauseViewMillis = -1L;
    }

    public void stopStick() {
        if (stickStartMillis <= 0L) {
            return;
        }
        long millis = SystemClock.elapsedRealtime() - stickStartMillis;
        // A negative difference only closes the stall without adding time.
        if (millis < 0L) {
            stickStartMillis = -1L;
            return;
        }
        setStickDuration(stickDuration + millis / 1000F);
        stickStartMillis = -1L;
    }

    /**
     * Ends a session. An open pause is closed first so its time is included, and the session
     * seconds are added to the previous total. The success flag is decided on that total with
     * pauses still included, and only then are pauses subtracted. Example: total 0, 12 s since
     * open, 3 s paused gives statisticsError(12) and a stored total of 9.
     */
    public void stopViewingVideo() {
        if (openMillis <= 0L) {
            return;
        }
        startViewingVideo();
        long millis = SystemClock.elapsedRealtime() - openMillis;
        if (millis <= 0L) {
            return;
        }
        float millis2sec = millis / 1000F;
        float tmp = totalViewingDuration;
        float totalTime = totalViewingDuration + millis2sec;
        // Must run before the pause subtraction, since the failure threshold is checked against
        // time including pauses.
        statisticsError(totalTime);
        if (pauseViewDuration > 0F) {
            totalTime -= pauseViewDuration;
            pauseViewDuration = 0F;
        }
        // A result of zero or less leaves the stored total unchanged. openMillis is then cleared,
        // so a second stop without a new open does nothing.
        if (totalTime > 0F) {
            setTotalViewingDuration(totalTime);
        }
        // 更新open时间状态
        openMillis = -1L;
        Log.d(TAG, "stopViewingVideo, old:" + tmp + "--new:" + millis2sec + "--pauseViewDuration:" + pauseViewDuration + "--totalTime:" + totalTime);
    }

}
