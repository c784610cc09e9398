/*
 * An audio-only BaseFrame that carries nothing but a timestamp, so it can stand in the timeline
 * where a frame with no sound is needed. Sample queries give an empty array or zero, video queries
 * give null or 0, and every copy or fill method leaves its arguments and this frame unchanged. The
 * relative and absolute timestamp methods share one field.
 */
package com.zenvelor.timeline;

import android.graphics.Bitmap;

import com.zenvelor.core.IUnProguard;
import com.zenvelor.core.recorder.BaseFrame;

import java.nio.Buffer;

public class EmptyAudioFrame extends BaseFrame implements IUnProguard {

    /**
     * Backs both the relative and absolute timestamp, so setting either one overwrites the other.
     */
    private long mTimestamp = 0;

    @Override
    public boolean hasVideoFrame() {
        return false;
    }

    @Override
    public boolean hasAudioFrame() {
        return true;
    }

    @Override
    public void setTimeStamp(long timestamp) {
        this.mTimestamp = timestamp;
    }

    @Override
    public long getTimeStamp() {
        return mTimestamp;
    }

    @Override
    public short[] getSampleData() {
        // A new zero-length array each call, so callers loop over no samples instead of getting
        // null.
        return new short[0];
    }

    @Override
    public void copySampleDataToParam(short[] params) {

    }

    @Override
    public Bitmap toBitmap(int width, int height) {
        return null;
    }

    @Override
    public byte[] getYUVData() {
        return null;
    }

    @Override
    public void release() {

    }

    @Override
    public void copyYUVData(byte[] data, int width, int height, int yStride, int uvStride, boolean useParam) throws Exception {

    }

    @Override
    public int toTexture(int textureName) {
        return 0;
    }

    @Override
    public void gatherFromGL(int frameBuffer, int yStride, int uvStride) throws Exception {

    }

    @Override
    public byte[] copyDataToParam(byte[] param) {
        return null;
    }

    @Override
    public int getSampleSize() {
        // Zero matches the empty sample array.
        return 0;
    }

    @Override
    public void setAbsoluteTimeStamp(long timestamp) {
        mTimestamp = timestamp;
    }

    @Override
    public long getAbsoluteTimeStamp() {
        return mTimestamp;
    }

    @Override
    public void copyFrame(BaseFrame target, boolean useParams) {

    }

    @Override
    public void fromNioBufferSamples(Buffer[] samples, int sampleRate, int sampleSize) {

    }
}
