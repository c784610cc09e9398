package com.zenvelor.core.codec;

import android.opengl.EGLContext;

import com.zenvelor.core.IEncoderPtsCallback;
import com.zenvelor.core.struct.RecorderConfig;
import com.zenvelor.core.util.LogUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 编码器基类：保存视频（输出宽高、码率、帧率、GOP、颜色格式）与音频（声道、采样率、码率）参数、
 * 轨道号和待编码帧数，统计实际编码帧率；编码由子类实现（YUV字节或纹理输入）
 */
public abstract class BaseEncoder implements IBaseCodec {

    protected IEncoderCallBack mCallback;

    protected int vOutWidth;
    protected int vOutHeight;
    protected int vPrevWidth;
    protected int vPrevHeight;
    protected int mVBitrate;
    protected int mVFps;
    /** 关键帧间隔（帧数），为帧率的2倍，即2秒一个关键帧 */
    protected int mVGop;
    protected int mVideoColorFormat;
    protected int mOrientation;

    protected int mAudioChannel = RecorderConfig.DEFAULT_AUDIO_CHANNELS;
    protected int mASampleRate = RecorderConfig.DEFAULT_AUDIO_SAMPLE_RATE;
    protected int mABitrate = 64 * 1000;

    protected int videoTrack = -1;
    protected int audioTrack = -1;

    /** 编码起点（微秒），各帧时间戳在其上累加；从0起 */
    protected long mPresentTimeUs;

    /** 已送入、尚未编码输出的帧数 */
    protected final AtomicInteger yuvCacheNum = new AtomicInteger();

    /** 码率可调范围；上下限不同时统计输出字节数 */
    protected int mHighestQuality;
    protected int mLowestQuality;
    protected long totalBytes;

    private long fpsStartTime;
    private int fpsFrames;

    public BaseEncoder(IEncoderCallBack callBack, int vWidth, int vHeight, int vBitrate, int vFps) {
        this.mCallback = callBack;
        this.vPrevWidth = vWidth;
        this.vPrevHeight = vHeight;
        this.vOutWidth = vWidth;
        this.vOutHeight = vHeight;
        this.mVBitrate = vBitrate;
        this.mHighestQuality = vBitrate;
        this.mLowestQuality = vBitrate;
        this.mVFps = vFps;
        this.mVGop = vFps * 2;
    }

    @Override
    public void initialize() {
    }

    @Override
    public void setOutWidth(int outWidth) {
        this.vOutWidth = outWidth;
    }

    @Override
    public void setOutHeight(int outHeight) {
        this.vOutHeight = outHeight;
    }

    @Override
    public int getOutWidth() {
        return vOutWidth;
    }

    @Override
    public int getOutHeight() {
        return vOutHeight;
    }

    @Override
    public void setPreviewSize(int width, int height) {
        this.vPrevWidth = width;
        this.vPrevHeight = height;
    }

    @Override
    public int getVideoColorFormat() {
        return mVideoColorFormat;
    }

    @Override
    public void setEncoderPtsCallback(IEncoderPtsCallback callback) {
    }

    /**
     * YUV字节输入的一帧；只收纹理的编码器不用它
     */
    @Override
    public void onProcessedYuvFrame(byte[] yuvFrame, int degree, boolean isFront, int pixType, int width, int height, long ts) {
    }

    /**
     * 纹理输入的一帧（画到编码器的输入Surface上）；只收YUV字节的编码器不用它
     */
    public void onProcessedYuvFrame(int textureId, byte[] data, int degree, boolean isSquare, int width, int height,
                                    int outHeight, long ts, EGLContext eglContext) {
    }

    /**
     * 运行中调整视频码率；不能即时调整的编码器只记下新码率
     */
    public void onChangeState(int vBitrate) {
        this.mVBitrate = vBitrate;
    }

    /**
     * 已送入、尚未编码输出的帧数（推流时据此丢帧）
     */
    public AtomicInteger getYuvCacheNum() {
        return yuvCacheNum;
    }

    public int getGop() {
        return mVGop;
    }

    public void setBitrate(int bitrate) {
        this.mVBitrate = bitrate;
    }

    public int getBitrate() {
        return mVBitrate;
    }

    public void setFrameRate(int fps) {
        this.mVFps = fps;
        this.mVGop = fps * 2;
    }

    public int getFps() {
        return mVFps;
    }

    /**
     * 编码起点（微秒）
     */
    public void setPresentTime(long presentTimeUs) {
        this.mPresentTimeUs = presentTimeUs;
    }

    public boolean stereo() {
        return mAudioChannel == 2;
    }

    public int getABitrate() {
        return mABitrate;
    }

    /**
     * 每输出一帧调用一次，每满一秒记下这一秒编码的帧数
     */
    protected void calcFps() {
        long now = System.currentTimeMillis();
        if (fpsStartTime == 0) {
            fpsStartTime = now;
        }
        fpsFrames++;
        if (now - fpsStartTime >= 1000) {
            LogUtils.d("BaseEncoder", "encode fps: " + fpsFrames);
            fpsFrames = 0;
            fpsStartTime = now;
        }
    }
}
