/*
 * Carries one captured frame between recorder stages. Video is held as a byte array with size,
 * pixel type and rotation degree, or as a GL texture id; audio is held as a short array plus its
 * format. Timing lives in a MediaCodec.BufferInfo: setTimeStamp stores its value times 1000 as
 * presentationTimeUs and getTimeStamp divides it back. Until gatherFromGL, copyYUVData or
 * setFrameInfo supplies that BufferInfo, setTimeStamp is ignored and getTimeStamp returns -1.
 * getYUVData and toBitmap pick their conversion by pixType, handling 21 as NV21 and 43 as RGBA;
 * the nested EntityGenerator builds empty frames.
 */
package com.zenvelor.mediacodec;

import android.graphics.Bitmap;
import android.media.MediaCodec;

import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.recorder.BaseFrame;
import com.zenvelor.core.util.BitmapUtils;
import com.zenvelor.yuv.YUVConvertor;

import java.nio.Buffer;

public class MediaFrame extends BaseFrame {

    private static final String TAG = "MediaFrame";

    /**
     * Raw pixels, read according to pixType; gatherFromGL leaves this array as it was.
     */
    private byte[] videoData;
    private short[] audioData;
    private MediaCodec.BufferInfo frameCodecInfo;
    private boolean hasVideoFrame;
    private boolean hasAudioFrame;
    private boolean endFlag;
    /**
     * Kept apart from the BufferInfo time: it is set and read only through the absolute-timestamp
     * accessors, copied by copyFrame and not cleared by release.
     */
    private long absolutetimestamp;

    @Override
    public void copyFrame(BaseFrame srcFrame, boolean isDeepCopy) {
        // Throws ClassCastException for any other BaseFrame type. Even a deep copy shares the
        // source's BufferInfo object, so setTimeStamp on either frame changes both.
        MediaFrame src = (MediaFrame) srcFrame;
        byte[] videoData = null;
        byte[] copyVideoData = src.videoData;
        if (copyVideoData != null) {
            // A deep copy owns new arrays; a shallow copy shares them, so writes through either
            // frame show in both.
            if (isDeepCopy) {
                videoData = new byte[copyVideoData.length];
                System.arraycopy(copyVideoData, 0, videoData, 0, copyVideoData.length);
            } else {
                videoData = copyVideoData;
            }
        }
        short[] audioData = null;
        short[] copyAudioData = src.audioData;
        if (src.audioData != null) {
            if (isDeepCopy) {
                audioData = new short[copyAudioData.length];
                System.arraycopy(copyAudioData, 0, audioData, 0, copyAudioData.length);
            } else {
                audioData = copyAudioData;
            }
        }

        // endFlag is not copied.
        this.frameCodecInfo = src.frameCodecInfo;
        this.pixType = src.pixType;
        this.degree = src.degree;
        this.hasVideoFrame = src.hasVideoFrame;
        this.hasAudioFrame = src.hasAudioFrame;
        this.absolutetimestamp = src.absolutetimestamp;
        this.videoData = videoData;
        this.audioData = audioData;
        this.width = src.width;
        this.height = src.height;
        this.sampleFormat = src.sampleFormat;
        this.sampleRate = src.sampleRate;
        this.channelCount = src.channelCount;
        this.textureId = src.textureId;
    }

    private int width;
    private int height;
    private int pixType;
    private int degree;
    private int sampleRate;
    private int sampleFormat;
    private int channelCount;
    private int textureId;

    @Override
    public void release() {
        // Dropping the BufferInfo makes getTimeStamp return -1 afterwards; sizes, formats,
        // absolutetimestamp and endFlag are kept.
        videoData = null;
        audioData = null;
        frameCodecInfo = null;
        hasAudioFrame = false;
        hasVideoFrame = false;
        textureId = -1;
    }

    @Override
    public void gatherFromGL(int textureType, int textureId, int width, int height) throws Exception {
        // Marks a texture-only video frame with a fresh BufferInfo (time 0), pixType 43 and no
        // rotation; textureType is not used.
        frameCodecInfo = new MediaCodec.BufferInfo();
        this.textureId = textureId;
        this.width = width;
        this.height = height;
        this.degree = 0;
        this.pixType = 43;
        hasVideoFrame = true;
    }

    @Override
    public void fromNioBufferSamples(Buffer[] buffers, int channelCount, int formatId) {
    }

    @Override
    public void copyAudio(short[] outBuffer) {
        // Keeps the caller's array itself rather than a copy, and leaves hasAudioFrame unchanged.
        this.audioData = outBuffer;
    }

    @Override
    public short[] getAudioData() {
        return audioData;
    }

    @Override
    public int getSampleSize() {
        // Counts shorts across all channels; audio data must have been set.
        return audioData.length;
    }

    @Override
    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    @Override
    public int getTextureId() {
        return textureId;
    }

    @Override
    public int toTexture(int width) {
        // Ignores width and returns the stored texture id.
        return textureId;
    }

    @Override
    public byte[] getYUVData() {
        if (videoData == null) {
            // A frame without pixels, such as a texture-only one, gives an empty array rather than
            // null.
            return new byte[0];
        }
        // The converter's output resolution is set to the frame's own size before each conversion,
        // and degree is passed through unchanged.
        YUVConvertor.setOutputResolution(width, height);
        if (pixType == 21) {
            return YUVConvertor.NV21ToNV12(videoData, width, height, false, degree);
        } else if (pixType == 43) {
            return YUVConvertor.RGBAToNV12(videoData, width, height, false, degree);
        } else {
            // Any other pixType is treated as RGBA and converted to I420 instead of NV12.
            return YUVConvertor.RGBAToI420(videoData, width, height, false, degree);
        }
    }

    @Override
    public void copyYUVData(byte[] data, int width, int height, int yuvType, int degree, boolean isStable) throws Exception {
        this.width = width;
        this.height = height;
        this.pixType = yuvType;
        this.degree = degree;
        hasVideoFrame = true;
        // A new BufferInfo resets the timestamp to 0.
        frameCodecInfo = new MediaCodec.BufferInfo();
        // An existing array is reused whatever its length, so data must fit in it, and bytes past
        // data.length keep their earlier values; isStable is not used.
        if (videoData == null) {
            videoData = new byte[data.length];
        }
        System.arraycopy(data, 0, videoData, 0, data.length);
    }

    @Override
    public Bitmap toBitmap(int width, int height) {
        Bitmap bitmap = null;
        if (pixType == 21) {
            int w = width;
            int h = height;
            // NV21 dimensions are swapped for quarter turns, so 1280x720 at degree 90 is decoded
            // as 720x1280.
            if (degree == 90 || degree == 270) {
                w = height;
                h = width;
            }
            bitmap = BitmapUtils.dataToBitmap(videoData, w, h, degree, w, h);
        } else if (pixType == 43) {
            bitmap = BitmapUtils.rgbaByteArray2Bitmap(videoData, width, height);
        }
        // Null for any pixType other than 21 or 43.
        return bitmap;
    }

    public void setAudioFormat(int sampleRate, int sampleFmt, int channelCount) {
        this.sampleRate = sampleRate;
        this.sampleFormat = sampleFmt;
        this.channelCount = channelCount;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getSampleFormat() {
        return sampleFormat;
    }

    public int getChannelCount() {
        return channelCount;
    }

    @Override
    public byte[] copyDataToParam(byte[] data) {
        // data must hold at least videoData.length bytes; the same array is returned, and it is
        // unchanged when there are no pixels.
        if (videoData != null) {
            System.arraycopy(videoData, 0, data, 0, videoData.length);
        }
        return data;
    }

    @Override
    public void setAbsoluteTimeStamp(long timestamp) {
        this.absolutetimestamp = timestamp;
    }

    @Override
    public long getAbsoluteTimeStamp() {
        return absolutetimestamp;
    }

    @Override
    public boolean hasVideoFrame() {
        return hasVideoFrame;
    }

    @Override
    public boolean hasAudioFrame() {
        return hasAudioFrame;
    }

    @Override
    public void setTimeStamp(long timeUs) {
        if (frameCodecInfo != null) {
            // Stored scaled by 1000, so 40 becomes presentationTimeUs 40,000.
            frameCodecInfo.presentationTimeUs = timeUs * 1000;
        }
    }

    @Override
    public long getTimeStamp() {
        if (frameCodecInfo != null) {
            // Integer division drops the remainder, so 40,999 reads as 40.
            return frameCodecInfo.presentationTimeUs / 1000;
        }
        return -1;
    }

    public void setVideoData(byte[] videoData) {
        this.videoData = videoData;
    }

    public void setFrameInfo(MediaCodec.BufferInfo bufferInfo, boolean hasVideo, boolean hasAudio) {
        // Stores the caller's BufferInfo by reference, so later changes to it move this frame's
        // timestamp.
        this.frameCodecInfo = bufferInfo;
        this.hasAudioFrame = hasAudio;
        this.hasVideoFrame = hasVideo;
    }

    public void setEndFlag(boolean endFlag) {
        this.endFlag = endFlag;
    }

    public boolean isEndFlag() {
        return this.endFlag;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodSign, Object[] params) throws Exception {
            // Every call returns null, whatever the method sign.
            return (RESULT) null;
        }

        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {
            // params are ignored, and each call returns a new, empty frame.
            MediaFrame mediaFrame = new MediaFrame();
            return (ENTITY) mediaFrame;
        }
    }
}
