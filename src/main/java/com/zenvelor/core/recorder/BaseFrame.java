package com.zenvelor.core.recorder;

import android.graphics.Bitmap;

import java.nio.Buffer;

/**
 * 一帧音频或视频数据的基类，由各解码器（软解、硬解、空音频帧）实现
 */
public abstract class BaseFrame {

    protected int type;
    protected float volume = 1.0f;
    protected int textureId;

    public void setType(int type) {
        this.type = type;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public int getTextureId() {
        return textureId;
    }

    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    /**
     * The audio samples, under their newer name.
     */
    public short[] getAudioData() {
        return getSampleData();
    }

    /**
     * Copies the samples into this frame, under their newer name.
     */
    public void copyAudio(short[] data) {
        copySampleDataToParam(data);
    }

    public abstract boolean hasVideoFrame();

    public abstract boolean hasAudioFrame();

    public abstract void setTimeStamp(long timestamp);

    public abstract long getTimeStamp();

    public abstract void setAbsoluteTimeStamp(long timestamp);

    public abstract long getAbsoluteTimeStamp();

    public abstract short[] getSampleData();

    public abstract void copySampleDataToParam(short[] params);

    public abstract int getSampleSize();

    public abstract Bitmap toBitmap(int width, int height);

    public abstract byte[] getYUVData();

    public abstract void copyYUVData(byte[] data, int width, int height, int yStride, int uvStride, boolean useParam) throws Exception;

    public abstract byte[] copyDataToParam(byte[] param);

    public abstract int toTexture(int textureName);

    public abstract void gatherFromGL(int frameBuffer, int yStride, int uvStride) throws Exception;

    public abstract void copyFrame(BaseFrame target, boolean useParams);

    public abstract void fromNioBufferSamples(Buffer[] samples, int sampleRate, int sampleSize);

    public abstract void release();
}
