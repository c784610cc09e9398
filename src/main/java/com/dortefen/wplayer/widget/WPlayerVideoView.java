package com.dortefen.wplayer.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.dortefen.wplayer.player.AndroidMediaPlayer;
import com.dortefen.wplayer.player.IMediaPlayer;
import com.dortefen.wplayer.report.CpuMemInfoManager;
import com.dortefen.wplayer.report.OpportunityReport;
import com.dortefen.wplayer.report.ReportParams;
import com.dortefen.wplayer.services.MediaPlayerService;
import com.dortefen.wplayer.statistics.player.StatisticsPlayerData;
import com.dortefen.wplayer.statistics.StatisticsPlayerManager;
import com.dortefen.wplayer.utils.WLogUtils;

/**
 * 视频播放控件：一个 TextureView 加一个播放内核（IMediaPlayer）。
 * setVideoPath 后即开始准备；准备好之前调用 start 会在准备好时开始播放。
 * 每次播放的起播、卡顿与观看时长交给 StatisticsPlayerData，结束时上报；
 * 设了 ReportParams 时把打开、首帧、暂停、恢复、完成、出错和关闭报给 OpportunityReport。
 */
public class WPlayerVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {
    private static final String TAG = "WPlayerVideoView";

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /** 0: 适应控件（留黑边），1: 铺满控件（裁切） */
    public static final int ASPECT_FIT = 0;
    public static final int ASPECT_FILL = 1;

    public enum AudioFocusType {
        AUDIOFOCUS_GAIN,
        AUDIOFOCUS_GAIN_TRANSIENT,
        AUDIOFOCUS_GAIN_NONE_LISTENER
    }

    /** 直播追帧方式：加速追上或丢帧 */
    public enum kWBWFollowVideo {
        kWBW_follow_video(0),
        kWBW_drop_frame(1);

        private final int value;

        kWBWFollowVideo(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public interface OnReportCpuMemListener {
        void onReportCpuMem(float memory, float cpu);
    }

    private final TextureView mTextureView;
    private Surface mSurface;
    private SurfaceTexture mKeptSurfaceTexture;
    private IMediaPlayer mMediaPlayer;
    private Uri mUri;
    private int mCurrentState = STATE_IDLE;
    private int mTargetState = STATE_IDLE;
    private int mAspectRatio = ASPECT_FIT;
    /**
     * When set, the surface stays with the player while the view is off screen (a live list page
     * scrolled away): its texture is not released, so playback goes on when it comes back.
     */
    public boolean mReuseSurfaceTexture;
    private boolean mIsLive;
    private boolean mUseMediaCodec;
    private boolean mMute;
    private boolean mBackgroundPlay;
    private boolean mFirstFrameShown;
    private long mOpenTimeMillis;
    private AudioFocusType mAudioFocusType = AudioFocusType.AUDIOFOCUS_GAIN;
    private kWBWFollowVideo mFollowType = kWBWFollowVideo.kWBW_follow_video;
    private int mPlayerType;
    private boolean mUseBuffering;
    private long mMaxBufferSize = -1;
    private boolean mLiveAutoResolution;
    private boolean mOptimizeHardwareDecodeError;
    private int mLogLevel;

    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;
    private IMediaPlayer.OnPlayerStatusListener mOnPlayerStatusListener;

    private StatisticsPlayerData mStatisticsData;
    private OpportunityReport mOpportunityReport;
    private CpuMemInfoManager mCpuMemInfoManager;

    public WPlayerVideoView(Context context) {
        this(context, null);
    }

    public WPlayerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setVideoPath(String path) {
        mUri = Uri.parse(path);
        openVideo();
        requestLayout();
        invalidate();
    }

    private void openVideo() {
        if (mUri == null) {
            return;
        }
        release(false);
        requestAudioFocus();
        mMediaPlayer = createPlayer();
        mMediaPlayer.setOnPreparedListener(mPreparedListener);
        mMediaPlayer.setOnCompletionListener(mCompletionListener);
        mMediaPlayer.setOnErrorListener(mErrorListener);
        mMediaPlayer.setOnInfoListener(mInfoListener);
        if (mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }
        applyMute();
        mFirstFrameShown = false;
        mOpenTimeMillis = System.currentTimeMillis();
        mStatisticsData = new StatisticsPlayerData();
        mStatisticsData.setUrl_video(mUri.toString());
        mStatisticsData.openVideo();
        if (mOpportunityReport != null) {
            mOpportunityReport.setPlayerParams(mUri, mIsLive);
            mOpportunityReport.reportPlayerOpen(getContext(), mUseMediaCodec);
        }
        try {
            mMediaPlayer.setDataSource(getContext(), mUri);
            mMediaPlayer.prepareAsync();
            mCurrentState = STATE_PREPARING;
            if (mOnPlayerStatusListener != null) {
                mOnPlayerStatusListener.onMediaPlayerPreparing(mMediaPlayer);
            }
        } catch (Exception e) {
            WLogUtils.e(TAG, "Unable to open content: " + mUri + ", " + e);
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            mErrorListener.onError(mMediaPlayer, 1, 0);
        }
    }

    /**
     * 播放内核：原生内核在此由平台播放器代替
     */
    private IMediaPlayer createPlayer() {
        return new AndroidMediaPlayer();
    }

    private void requestAudioFocus() {
        if (mAudioFocusType == AudioFocusType.AUDIOFOCUS_GAIN_NONE_LISTENER) {
            return;
        }
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                    mAudioFocusType == AudioFocusType.AUDIOFOCUS_GAIN_TRANSIENT
                            ? AudioManager.AUDIOFOCUS_GAIN_TRANSIENT : AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    private final IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            mCurrentState = STATE_PREPARED;
            requestLayout();
            mStatisticsData.preparedVideo();
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mp);
            }
            if (mTargetState == STATE_PLAYING) {
                start();
            }
        }
    };

    private final IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            mCurrentState = STATE_PLAYBACK_COMPLETED;
            mTargetState = STATE_PLAYBACK_COMPLETED;
            if (mOpportunityReport != null) {
                mOpportunityReport.reportPlayerDone(mUseMediaCodec);
            }
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mp);
            }
        }
    };

    private final IMediaPlayer.OnErrorListener mErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            WLogUtils.e(TAG, "Error: " + what + "," + extra);
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            if (mOpportunityReport != null) {
                mOpportunityReport.reportPlayerError(getContext(), what, mUseMediaCodec);
            }
            return mOnErrorListener != null && mOnErrorListener.onError(mp, what, extra);
        }
    };

    private final IMediaPlayer.OnInfoListener mInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            switch (what) {
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    onFirstFrame(mp);
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    mStatisticsData.startStick();
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    mStatisticsData.stopStick();
                    break;
                default:
                    break;
            }
            return mOnInfoListener != null && mOnInfoListener.onInfo(mp, what, extra);
        }
    };

    private void onFirstFrame(IMediaPlayer mp) {
        if (mFirstFrameShown) {
            return;
        }
        mFirstFrameShown = true;
        requestLayout();
        mStatisticsData.playingVideo();
        mStatisticsData.setWidthVideo(mp.getVideoWidth());
        mStatisticsData.setHeightVideo(mp.getVideoHeight());
        mStatisticsData.setTotalVideoDuration(mp.getDuration() / 1000f);
        if (mOpportunityReport != null) {
            mOpportunityReport.reportPlayerFrameShown(mUseMediaCodec, null, mOpenTimeMillis);
        }
    }

    private boolean isInPlaybackState() {
        return mMediaPlayer != null && mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING;
    }

    public void start() {
        if (isInPlaybackState()) {
            boolean resume = mCurrentState == STATE_PAUSED;
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
            if (resume) {
                mStatisticsData.startViewingVideo();
                if (mOpportunityReport != null) {
                    mOpportunityReport.reportPlayerResume(mUseMediaCodec);
                }
            }
            if (mOnPlayerStatusListener != null) {
                mOnPlayerStatusListener.onMediaPlayerPlaying(mMediaPlayer);
            }
        }
        mTargetState = STATE_PLAYING;
    }

    public void pause() {
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
            mStatisticsData.pauseViewingVideo();
            if (mOpportunityReport != null) {
                mOpportunityReport.reportPlayerPause(mUseMediaCodec);
            }
            if (mOnPlayerStatusListener != null) {
                mOnPlayerStatusListener.onMediaPlayerPaused(mMediaPlayer);
            }
        }
        mTargetState = STATE_PAUSED;
    }

    public void resumePlay() {
        if (mMediaPlayer == null) {
            openVideo();
        }
        start();
    }

    /**
     * 从头重新播放同一地址
     */
    public void restart() {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(0);
            start();
        } else {
            mTargetState = STATE_PLAYING;
            openVideo();
        }
    }

    public void stopPlayback() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
        release(true);
    }

    /**
     * 释放播放内核并结算本次播放的统计；clearTargetState 时不再在准备好后自动播放
     */
    public void release(boolean clearTargetState) {
        if (mMediaPlayer == null) {
            return;
        }
        if (mStatisticsData != null) {
            mStatisticsData.stopViewingVideo();
            if (!mStatisticsData.isInvalidData()) {
                StatisticsPlayerManager.getInstance().callback(mStatisticsData);
            }
        }
        if (mOpportunityReport != null) {
            mOpportunityReport.reportPlayerClose(getContext(), mUseMediaCodec);
        }
        if (mBackgroundPlay && MediaPlayerService.getMediaPlayer() == mMediaPlayer) {
            MediaPlayerService.setMediaPlayer(null);
        } else {
            mMediaPlayer.release();
        }
        mMediaPlayer = null;
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.abandonAudioFocus(null);
        }
        mCurrentState = STATE_IDLE;
        if (clearTargetState) {
            mTargetState = STATE_IDLE;
        }
        if (mOnPlayerStatusListener != null) {
            mOnPlayerStatusListener.onMediaPlayerRelease();
            mOnPlayerStatusListener.onMediaPlayerIdle();
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    public boolean isPaused() {
        return mCurrentState == STATE_PAUSED;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public long getDuration() {
        return isInPlaybackState() ? mMediaPlayer.getDuration() : -1;
    }

    public long getCurrentPosition() {
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * now 为 true 时立刻作用于正在播放的内核，否则在下次打开时生效
     */
    public void setMute(boolean mute, boolean now) {
        mMute = mute;
        if (now) {
            applyMute();
        }
    }

    public boolean getMute() {
        return mMute;
    }

    private void applyMute() {
        if (mMediaPlayer != null) {
            float volume = mMute ? 0.0f : 1.0f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    public void setAspectRatio(int aspectRatio) {
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int videoWidth = mMediaPlayer == null ? 0 : mMediaPlayer.getVideoWidth();
        int videoHeight = mMediaPlayer == null ? 0 : mMediaPlayer.getVideoHeight();
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (videoWidth <= 0 || videoHeight <= 0 || width <= 0 || height <= 0) {
            return;
        }
        // 按视频宽高比缩放画面：适应时取较小的缩放，铺满时取较大的
        float scale = mAspectRatio == ASPECT_FILL
                ? Math.max(width / (float) videoWidth, height / (float) videoHeight)
                : Math.min(width / (float) videoWidth, height / (float) videoHeight);
        mTextureView.measure(MeasureSpec.makeMeasureSpec((int) (videoWidth * scale), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (videoHeight * scale), MeasureSpec.EXACTLY));
    }

    public void setIsLive(boolean isLive) {
        mIsLive = isLive;
    }

    public void setUserMeidacodec(boolean useMediaCodec) {
        mUseMediaCodec = useMediaCodec;
    }

    public void setIsUseBuffing(boolean useBuffering, long maxBufferSize) {
        mUseBuffering = useBuffering;
        mMaxBufferSize = maxBufferSize;
    }

    public void setLiveAutoResolution(boolean liveAutoResolution) {
        mLiveAutoResolution = liveAutoResolution;
    }

    public void setOptimizeHardwareDecodeError(boolean optimize) {
        mOptimizeHardwareDecodeError = optimize;
    }

    public void setLogLevel(int logLevel) {
        mLogLevel = logLevel;
    }

    public void followType(kWBWFollowVideo type) {
        mFollowType = type;
    }

    public void setPlayer(int playerType) {
        mPlayerType = playerType;
    }

    /**
     * 换用另一种解码方式重新打开当前地址
     */
    public void changePlayer() {
        mUseMediaCodec = !mUseMediaCodec;
        mTargetState = STATE_PLAYING;
        openVideo();
    }

    public void setRequestAudioFocusType(AudioFocusType type) {
        mAudioFocusType = type;
    }

    public void setReportParams(ReportParams params) {
        if (mOpportunityReport == null) {
            mOpportunityReport = new OpportunityReport();
        }
        mOpportunityReport.setReportParams(params);
    }

    public void setOnReportCpuMemListener(OnReportCpuMemListener listener) {
        if (mCpuMemInfoManager != null) {
            mCpuMemInfoManager.stop();
            mCpuMemInfoManager = null;
        }
        if (listener != null) {
            mCpuMemInfoManager = new CpuMemInfoManager(listener, getContext());
            mCpuMemInfoManager.start();
        }
    }

    public void setBackGroundPlay(boolean enable) {
        mBackgroundPlay = enable;
    }

    public boolean isBackgroundPlayEnabled() {
        return mBackgroundPlay;
    }

    /**
     * 进入后台：允许后台播放时把内核交给 MediaPlayerService 继续播放，否则暂停
     */
    public void enterBackground() {
        if (mBackgroundPlay && mMediaPlayer != null) {
            MediaPlayerService.setMediaPlayer(mMediaPlayer);
            MediaPlayerService.launch(getContext());
        } else {
            pause();
        }
    }

    public void stopBackgroundPlay() {
        if (MediaPlayerService.getMediaPlayer() != null && MediaPlayerService.getMediaPlayer() != mMediaPlayer) {
            MediaPlayerService.setMediaPlayer(null);
        }
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnPlayerStatusListener(IMediaPlayer.OnPlayerStatusListener listener) {
        mOnPlayerStatusListener = listener;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Surface oldSurface = mSurface;
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
        if (oldSurface != null) {
            oldSurface.release();
        }
        if (mKeptSurfaceTexture != null && mKeptSurfaceTexture != surfaceTexture) {
            mKeptSurfaceTexture.release();
        }
        mKeptSurfaceTexture = null;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mReuseSurfaceTexture) {
            mKeptSurfaceTexture = surfaceTexture;
            return false;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
