/*
 * Stand-in for the video SDK's native FFmpeg frame (libwffmpeg), which can't be had here. It keeps
 * a frame's pixels and samples in Java arrays; gathering from GL gives a blank RGBA image of the
 * asked size, as no GL context exists to read from.
 */
package com.zenvelor.codec.ffmpeg;

import android.graphics.Bitmap;

import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.recorder.BaseFrame;

import java.nio.Buffer;
import java.nio.ShortBuffer;

public class Frame extends BaseFrame {
    private byte[] image;
    private short[] samples;
    private int width;
    private int height;
    private long timeStamp;
    private long absoluteTimeStamp;
    private int sampleSize;

    /** The native library is not loaded: the stand-in needs none. */
    public static void loadLibrary() {
    }

    @Override
    public short[] getAudioData() {
        return samples;
    }

    @Override
    public void copyAudio(short[] data) {
        samples = data == null ? null : data.clone();
        sampleSize = samples == null ? 0 : samples.length;
    }

    @Override
    public void gatherFromGL(int textureType, int textureId, int width, int height) {
        this.width = width;
        this.height = height;
        image = new byte[width * height * 4];
    }

    @Override
    public boolean hasVideoFrame() {
        return image != null;
    }

    @Override
    public boolean hasAudioFrame() {
        return samples != null;
    }

    @Override
    public void setTimeStamp(long timestamp) {
        timeStamp = timestamp;
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }

    @Override
    public void setAbsoluteTimeStamp(long timestamp) {
        absoluteTimeStamp = timestamp;
    }

    @Override
    public long getAbsoluteTimeStamp() {
        return absoluteTimeStamp;
    }

    @Override
    public int getSampleSize() {
        return sampleSize;
    }

    @Override
    public Bitmap toBitmap(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    @Override
    public byte[] getYUVData() {
        return image;
    }

    @Override
    public void copyYUVData(byte[] data, int width, int height, int yStride, int uvStride, boolean useParam) {
        this.width = width;
        this.height = height;
        image = useParam ? data : data.clone();
    }

    @Override
    public byte[] copyDataToParam(byte[] param) {
        if (image == null) {
            return param;
        }
        byte[] out = param != null && param.length >= image.length ? param : new byte[image.length];
        System.arraycopy(image, 0, out, 0, image.length);
        return out;
    }

    @Override
    public int toTexture(int textureName) {
        return textureName;
    }

    @Override
    public void copyFrame(BaseFrame target, boolean useParams) {
        if (target instanceof Frame) {
            Frame frame = (Frame) target;
            frame.image = image == null || useParams ? image : image.clone();
            frame.samples = samples == null || useParams ? samples : samples.clone();
            frame.width = width;
            frame.height = height;
            frame.sampleSize = sampleSize;
            frame.timeStamp = timeStamp;
            frame.absoluteTimeStamp = absoluteTimeStamp;
        }
    }

    @Override
    public void fromNioBufferSamples(Buffer[] buffers, int sampleRate, int sampleSize) {
        if (buffers != null && buffers.length > 0 && buffers[0] instanceof ShortBuffer) {
            ShortBuffer buffer = (ShortBuffer) buffers[0];
            samples = new short[buffer.remaining()];
            buffer.get(samples);
            this.sampleSize = sampleSize;
        }
    }

    @Override
    public void release() {
        image = null;
        samples = null;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** params: none for an empty frame, or a frame to copy first. */
    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {
            Frame frame = new Frame();
            if (params != null && params.length > 0 && params[0] instanceof BaseFrame) {
                ((BaseFrame) params[0]).copyFrame(frame, false);
            }
            return (ENTITY) frame;
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] params) throws Exception {
            return null;
        }
    }
}
