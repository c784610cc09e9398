/*
 * Holds the player's runtime switches as static fields of one class, each read and written through
 * a static getter and setter, so no instance is ever needed. Values live only in memory: every
 * field starts from its initializer when the class is initialized, and nothing here saves or
 * reloads them. Setters store whatever they receive without range checks. The predicates such as
 * isFastStartPlay and isDecodeMediaCodec compare the stored int against a single constant, so any
 * unknown value counts as the other option. The live follow mode is stored as an int but handed
 * back out as a player enum.
 */
package com.dortefen.wbvideoandroidapp.baselive.utils;

import android.util.Log;

import com.dortefen.wplayer.widget.WPlayerVideoView;

public class SwitcherUtils {
    // 播放器解码器配置类型
    public static final int DECODE_TYPE_MEDIACODEC = 1;
    public static final int DECODE_TYPE_FFMPEG = 2;

    // 1为快速播放，2为普通播放
    public static final int START_PLAY_TYPE_FAST = 1;
    /**
     * The V2 constants repeat the numbers of FAST and COMMON, so startPlayType and startPlayTypeV2
     * give identical results whichever set they are compared against.
     */
    public static final int START_PLAY_TYPE_FAST_V2 = 1;
    public static final int START_PLAY_TYPE_COMMON = 2;
    public static final int START_PLAY_TYPE_COMMON_V2 = 2;

    // 登录方式
    public static final int LOGIN_TYPE_TEST = 1;
    public static final int LOGIN_TYPE_NO = 2;
    /**
     * This field is public and mutable, so direct writes and setLoginType change the same value;
     * the initial 2 equals LOGIN_TYPE_NO.
     */
    public static int mLoginType = 2;

    // 播放器类型
    private static int wplayerType = DECODE_TYPE_FFMPEG;
    // 播放地址是否加入cache
    private static boolean useCache = true;
    // 播放器解码类型 1表示mediacodec
    private static int decodeType = DECODE_TYPE_MEDIACODEC;
    // 是否切换成精准seek
    private static boolean accurateSeek = true;

    // 1为快速播放，2为普通播放
    private static int startPlayType = START_PLAY_TYPE_FAST;
    /**
     * Kept apart from startPlayType: setting one never changes the other, and each has its own
     * predicate.
     */
    private static int startPlayTypeV2 = START_PLAY_TYPE_FAST;

    // 是否音频打断
    public static final int AUDIO_INTERRUPT_NOT = 0;
    public static final int AUDIO_INTERRUPT = 1;

    /**
     * Defaults to 1, so isAudioInterrupt returns true until this is set to 0 or to any other
     * value.
     */
    private static int audioInterruptOrNot = AUDIO_INTERRUPT;
    // 播放器监控
    private static boolean monitorPlayer = false;

    // 直播跟随策略
    public static final int LIVE_FOLLOW_TYPE_DROP_FRAME = WPlayerVideoView.kWBWFollowVideo.kWBW_drop_frame.getValue();
    public static final int LIVE_FOLLOW_TYPE_SPEED = WPlayerVideoView.kWBWFollowVideo.kWBW_follow_video.getValue();
    /**
     * Stores the enum's int value rather than the enum itself; getLiveFollowType converts it back.
     */
    private static int mLiveFollowType = LIVE_FOLLOW_TYPE_DROP_FRAME;

    // 是否预准备视频
    private static boolean mVideoPrepare = true;

    // 是否开启后台播放
    private static boolean mIsplayInBackground = true;

    // 被关闭时自动续播
    private static boolean mIsPlayerClosedOtherResume = false;

    // 获取焦点自动续播
    private static boolean mIsGetFocusContinuePlay = true;

    public static int getWplayerType() {
        return wplayerType;
    }

    public static void setWplayerType(int wplayerType) {
        SwitcherUtils.wplayerType = wplayerType;
    }

    public static boolean isUseCache() {
        return useCache;
    }

    public static void setUseCache(boolean isUseCache) {
        SwitcherUtils.useCache = isUseCache;
    }

    public static int getDecodeType() {
        return decodeType;
    }

    public static void setDecodeType(int decodeType) {
        SwitcherUtils.decodeType = decodeType;
    }

    public static boolean isAccurateSeek() {
        return accurateSeek;
    }

    public static void setAccurateSeek(boolean accurateSeek) {
        SwitcherUtils.accurateSeek = accurateSeek;
    }

    public static int getStartPlayType() {
        return startPlayType;
    }

    public static void setStartPlayType(int startPlayType) {
        SwitcherUtils.startPlayType = startPlayType;
    }

    /**
     * True only for exactly 1; for example, after setStartPlayType(2) or setStartPlayType(0) it
     * returns false.
     */
    public static boolean isFastStartPlay() {
        return startPlayType == START_PLAY_TYPE_FAST;
    }

    public static int getStartPlayTypeV2() {
        return startPlayTypeV2;
    }

    public static void setStartPlayTypeV2(int startPlayTypeV2) {
        SwitcherUtils.startPlayTypeV2 = startPlayTypeV2;
    }

    /**
     * Compares against START_PLAY_TYPE_FAST rather than START_PLAY_TYPE_FAST_V2; both equal 1, so
     * the result is the same.
     */
    public static boolean isFastStartPlayV2() {
        return startPlayTypeV2 == START_PLAY_TYPE_FAST;
    }

    /**
     * Any value other than 1 gives false; for example, setDecodeType(3) makes this false even
     * though 3 is not DECODE_TYPE_FFMPEG either.
     */
    public static boolean isDecodeMediaCodec() {
        return decodeType == DECODE_TYPE_MEDIACODEC;
    }

    public static int getAudioInterruptOrNot() {
        return audioInterruptOrNot;
    }

    public static void setAudioInterruptOrNot(int audioInterruptOrNot) {
        SwitcherUtils.audioInterruptOrNot = audioInterruptOrNot;
    }

    public static boolean isAudioInterrupt() {
        return audioInterruptOrNot == AUDIO_INTERRUPT;
    }

    public static void setMonitorPlayerOrNot(boolean monitorPlayerOrNot) {
        monitorPlayer = monitorPlayerOrNot;
    }

    public static boolean isMonitorPlayer() {
        return monitorPlayer;
    }

    /**
     * Starts from kWBW_follow_video and switches to kWBW_drop_frame only on an exact match with
     * the drop-frame value. Every other stored int falls through to follow-video, whether it is
     * LIVE_FOLLOW_TYPE_SPEED or an unrelated number such as 99.
     */
    public static WPlayerVideoView.kWBWFollowVideo getLiveFollowType() {
        WPlayerVideoView.kWBWFollowVideo type = WPlayerVideoView.kWBWFollowVideo.kWBW_follow_video;
        if (mLiveFollowType == LIVE_FOLLOW_TYPE_DROP_FRAME) {
            type = WPlayerVideoView.kWBWFollowVideo.kWBW_drop_frame;
        }
        return type;
    }

    /**
     * Not checked against the two constants. An unknown value reads back unchanged through
     * getLiveFollowTypeVaule but as follow-video through getLiveFollowType.
     */
    public static void setLiveFollowTypeValue(int liveFollowType) {
        mLiveFollowType = liveFollowType;
    }

    public static int getLiveFollowTypeVaule() {
        return mLiveFollowType;
    }

    public static boolean isVideoPrepare() {
        return mVideoPrepare;
    }

    public static void setVideoPrepare(boolean videoPrepare) {
        SwitcherUtils.mVideoPrepare = videoPrepare;
    }

    /**
     * Has the same effect as assigning the public mLoginType directly; no check that the value is
     * LOGIN_TYPE_TEST or LOGIN_TYPE_NO.
     */
    public static void setLoginType(int loginType) {
        SwitcherUtils.mLoginType = loginType;
    }

    public static int getLoginType() {
        return mLoginType;
    }

    /**
     * 背景是否设置开启中
     */
    private static boolean mBackGroundSetOrNot = false;

    /**
     * 播放完是否自动重新播放
     */
    private static boolean mAutoReplay = true;

    /**
     * 是否清除缓存数据
     **/
    private static boolean mCacheClear = false;

    /**
     * 快速点播可以选择用的预加载秒数, 单位: s
     **/
    private static long mPreloadDataSeconds = 3;

    /**
     * 快速点播可以选择用的预加载文件大小
     **/
    private static long mPreloadDataFileSize = 500;

    /**
     * 内网环境直播用, 默认外网
     */
    private static boolean mIntranetLive = false;

    /**
     * 复用SurfaceTexture对象
     */
    private static boolean sReuseSurfaceTexture = true;

    /**
     * 实时数据上报
     */
    private static boolean sRealTimeReport = true;

    /**
     * 是否开启快速Seek
     */
    private static boolean sFastSeek = true;

    /**
     * 直播自动切换线路
     */
    public static boolean sLiveAutoResolution = true;

    /**
     * 硬解报错自动切换到软解播放
     */
    public static boolean sOptimizeHardwareDecodeError = true;

    /**
     * mp4自动回退线路
     */
    public static boolean sMp4AutoResolution = true;

    /**
     * 是否使用新版加载
     */
    public static boolean sUseNewVersionLoading = true;

    /**
     * 设置缓冲超时时间
     */
    public static long sBufferingTimeoutTime = 10;

    /**
     * 设置是否使用新的UIKit
     */
    private static boolean sUsePlayerUIKit = true;

    public static boolean isBackGroundSetOrNot() {
        return mBackGroundSetOrNot;
    }

    public static void setBackGroundSetOrNot(boolean isSetOrNot) {
        mBackGroundSetOrNot = isSetOrNot;
    }

    public static boolean isAutoReplay() {
        return mAutoReplay;
    }

    public static void setAutoReplay(boolean isAutoReplay) {
        SwitcherUtils.mAutoReplay = isAutoReplay;
    }

    public static boolean isCacheClear() {
        return mCacheClear;
    }

    public static void setCacheClear(boolean isCacheClear) {
        SwitcherUtils.mCacheClear = isCacheClear;
    }

    /**
     * Returns 3 until changed. The setter below accepts any long, including zero or negative
     * values, and passes it on unchanged.
     */
    public static long getPreloadDataSeconds() {
        return mPreloadDataSeconds;
    }

    public static void setPreloadDataSeconds(long preloadDataSeconds) {
        SwitcherUtils.mPreloadDataSeconds = preloadDataSeconds;
    }

    /**
     * Returns 500 until changed; like the seconds value, it is stored and returned exactly as
     * given.
     */
    public static long getPreloadDataFileSize() {
        return mPreloadDataFileSize;
    }

    public static void setPreloadDataFileSize(long preloadDataFileSize) {
        SwitcherUtils.mPreloadDataFileSize = preloadDataFileSize;
    }

    public static boolean isIntranetLive() {
        return mIntranetLive;
    }

    public static void setIntranetLive(boolean intranetLive) {
        SwitcherUtils.mIntranetLive = intranetLive;
    }

    public static boolean isReuseSurfaceTexture() {
        return sReuseSurfaceTexture;
    }

    public static void setReuseSurfaceTexture(boolean reuseSurfaceTexture) {
        SwitcherUtils.sReuseSurfaceTexture = reuseSurfaceTexture;
    }

    public static boolean isRealTimeReport() {
        // Each call writes an error-level log entry under the tag "test123" with the current
        // value, so code that polls this often adds one log line per call.
        Log.e("test123", "isRealTimeReport sRealTimeReport:"+sRealTimeReport);
        return sRealTimeReport;
    }

    public static void setRealTimeReport(boolean realTimeReport) {
        SwitcherUtils.sRealTimeReport = realTimeReport;
    }

    public static boolean isFastSeek() {
        return sFastSeek;
    }

    public static void setFastSeek(boolean fastSeek) {
        SwitcherUtils.sFastSeek = fastSeek;
    }

    /**
     * sLiveAutoResolution, sOptimizeHardwareDecodeError, sMp4AutoResolution, sUseNewVersionLoading
     * and sBufferingTimeoutTime are public. Code may assign them directly as well as through these
     * accessors, and both ways change the same field.
     */
    public static boolean isLiveAutoResolution() {
        return sLiveAutoResolution;
    }

    public static void setLiveAutoResolution(boolean liveAutoResolution) {
        SwitcherUtils.sLiveAutoResolution = liveAutoResolution;
    }

    public static boolean isOptimizeHardwareDecodeError() {
        return sOptimizeHardwareDecodeError;
    }

    public static void setOptimizeHardwareDecodeError(boolean optimizeHardwareDecodeError) {
        SwitcherUtils.sOptimizeHardwareDecodeError = optimizeHardwareDecodeError;
    }

    public static boolean isMp4AutoResolution() {
        return sMp4AutoResolution;
    }

    public static void setMp4AutoResolution(boolean mp4AutoResolution) {
        SwitcherUtils.sMp4AutoResolution = mp4AutoResolution;
    }

    public static boolean isUseNewVersionLoading() {
        return sUseNewVersionLoading;
    }

    public static void setUseNewVersionLoading(boolean useNewVersionLoading) {
        SwitcherUtils.sUseNewVersionLoading = useNewVersionLoading;
    }

    /**
     * Returns 10 until changed. The value is a raw long, and this class does not fix its unit or
     * range.
     */
    public static long getBufferingTimeoutTime() {
        return sBufferingTimeoutTime;
    }

    public static void setBufferingTimeoutTime(long bufferingTimeoutTime) {
        SwitcherUtils.sBufferingTimeoutTime = bufferingTimeoutTime;
    }

    /**
     * Defaults to true; like the other boolean switches it changes only when the setter below is
     * called.
     */
    public static boolean isUsePlayerUIKit() {
        return sUsePlayerUIKit;
    }

    public static void setUsePlayerUIKit(boolean usePlayerUIKit) {
        SwitcherUtils.sUsePlayerUIKit = usePlayerUIKit;
    }

    /**
     * Defaults to true, so background playback counts as on until setPlayInBackground(false) is
     * called.
     */
    public static boolean isPlayInBackground() {
        return mIsplayInBackground;
    }

    public static void setPlayInBackground(boolean playInBackground) {
        SwitcherUtils.mIsplayInBackground = playInBackground;
    }

    /**
     * Unlike the neighbouring resume and background switches, this one defaults to false.
     */
    public static boolean isPlayerClosedOtherResume() {
        return mIsPlayerClosedOtherResume;
    }

    public static void setPlayerClosedOtherResume(boolean playerClosedOtherResume) {
        SwitcherUtils.mIsPlayerClosedOtherResume = playerClosedOtherResume;
    }

    /**
     * Defaults to true; it is independent of isPlayerClosedOtherResume, and each is set on its
     * own.
     */
    public static boolean isGetFocusContinuePlay() {
        return mIsGetFocusContinuePlay;
    }

    public static void setGetFocusContinuePlay(boolean getFocusContinuePlay) {
        SwitcherUtils.mIsGetFocusContinuePlay = getFocusContinuePlay;
    }

}
