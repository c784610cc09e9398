package com.dortefen.wplayer.player;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

/**
 * 播放内核的统一接口，WPlayerVideoView 通过它驱动具体的播放器
 */
public interface IMediaPlayer {
    /** onInfo: 首帧开始渲染 */
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    /** onInfo: 开始缓冲 */
    int MEDIA_INFO_BUFFERING_START = 701;
    /** onInfo: 缓冲结束 */
    int MEDIA_INFO_BUFFERING_END = 702;

    void setDataSource(Context context, Uri uri) throws Exception;

    void setSurface(Surface surface);

    void prepareAsync();

    void start();

    void pause();

    void stop();

    void release();

    void seekTo(long msec);

    boolean isPlaying();

    long getDuration();

    long getCurrentPosition();

    int getVideoWidth();

    int getVideoHeight();

    void setVolume(float left, float right);

    void setLooping(boolean looping);

    MediaInfo getMediaInfo();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    /**
     * 播放器状态变化：空闲、准备中、播放中、暂停、释放
     */
    interface OnPlayerStatusListener {
        void onMediaPlayerIdle();

        void onMediaPlayerPreparing(IMediaPlayer mp);

        void onMediaPlayerPlaying(IMediaPlayer mp);

        void onMediaPlayerPaused(IMediaPlayer mp);

        void onMediaPlayerRelease();
    }
}
