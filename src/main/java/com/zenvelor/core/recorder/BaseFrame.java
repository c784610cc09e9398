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
     * The audio samples. Frames written to the older name getSampleData answer through it, the
     * newer ones override this; each frame overrides one of the two.
     */
    public short[] getAudioData() {
        return getSampleData();
    }

    public short[] getSampleData() {
        return getAudioData();
    }

    /**
     * Copies the samples into this frame; copySampleDataToParam is its older name.
     */
    public void copyAudio(short[] data) {
        copySampleDataToParam(data);
    }

    public void copySampleDataToParam(short[] data) {
        copyAudio(data);
    }

    /**
     * Reads the frame back from a frame buffer; only frames that are gathered from GL override it.
     */
    public void gatherFromGL(int frameBuffer, int yStride, int uvStride) throws Exception {
        throw new Exception(getClass().getSimpleName() + " is not gathered from a frame buffer");
    }

    /**
     * Reads the frame back from a texture; only frames that are gathered from GL override it.
     */
    public void gatherFromGL(int textureType, int textureId, int width, int height) throws Exception {
        throw new Exception(getClass().getSimpleName() + " is not gathered from a texture");
    }

    public abstract boolean hasVideoFrame();

    public abstract boolean hasAudioFrame();

    public abstract void setTimeStamp(long timestamp);

    public abstract long getTimeStamp();

    public abstract void setAbsoluteTimeStamp(long timestamp);

    public abstract long getAbsoluteTimeStamp();

    public abstract int getSampleSize();

    public abstract Bitmap toBitmap(int width, int height);

    public abstract byte[] getYUVData();

    public abstract void copyYUVData(byte[] data, int width, int height, int yStride, int uvStride, boolean useParam) throws Exception;

    public abstract byte[] copyDataToParam(byte[] param);

    public abstract int toTexture(int textureName);

    public abstract void copyFrame(BaseFrame target, boolean useParams);

    public abstract void fromNioBufferSamples(Buffer[] samples, int sampleRate, int sampleSize);

    public abstract void release();
}
