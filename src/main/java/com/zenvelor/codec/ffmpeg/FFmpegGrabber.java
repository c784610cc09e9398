/*
 * Wraps a native decoder for one media file behind IGrabber. Most stream properties, setters and
 * the decode calls are native; the Java side keeps an end-of-stream flag, the last frame timestamp
 * and a released flag. The constructor allocates native state from the path, init() runs the
 * native start, and grabFrame is then called repeatedly. restart rewinds and can reposition both
 * streams, and release frees the native side once. Grabbing, restarting, releasing and the
 * timestamp setters all lock the instance monitor, so they never run at the same time.
 */
package com.zenvelor.codec.ffmpeg;

import android.media.MediaFormat;

import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.IGrabber;
import com.zenvelor.core.recorder.BaseFrame;

public class FFmpegGrabber implements IGrabber {
    private final static String TAG = "FFmpegGrabber";
    private String mFilePath = "";
    private long mLastFrameAt;
    /**
     * -1 means no native allocation. hasNativeAllocation compares against it, and
     * releaseNativeAllocation sets it back after deallocating.
     */
    private int nativeId = -1;
    /**
     * Volatile, so isReleased() callers on other threads see the release without taking the lock.
     */
    private volatile boolean isReleased;
    /**
     * Each grab sets this to the negation of the native result. It is also set true on
     * FFmpegException and cleared only by restart.
     */
    private boolean isAlreadReachEnd = false;
    private boolean useTextureMode = true;
    static {
        Frame.loadLibrary();
    }
    @Deprecated
    public static FFmpegGrabber createDefault(String filePath) {
        return new FFmpegGrabber(filePath);
    }
    private FFmpegGrabber(String file) {
        this.mFilePath = file;
        // Native state is created here at construction, not in init(), so an instance that is
        // never started still holds it until release().
        nativeAllocate(this.mFilePath);
    }

    public void setGrabEnable(boolean grabEnable, boolean grabAVBeforeSeek) {
        grabEnable(grabEnable,grabAVBeforeSeek);
    }
    public void useTextureMode(boolean useTextureMode) {
        this.useTextureMode = useTextureMode;
    }

    @Override
    public native int getImageWidth();
    @Override
    public native int getImageHeight();
    @Override
    public native  int getImageMode();
    @Override
    public native int getPixelFormat();
    @Override
    public native int getSampleRate();
    @Override
    public native int getSelfSampleRate();
    @Override
    public native int getSampleFormat();
    @Override
    public native int getAudioChannels();
    @Override
    public native int getOrientation();
    public native long getAudioStartTime();
    public native long getAudioDuration();
    @Override
    public long getDuration()
    {
        return 0;
    }
    public native int getAudioBitrate();
    @Override
    public native int getVideoBitrate();
    @Override
    public native double getFrameRate();
    @Override
    public String getFilePath() {
        return mFilePath;
    }
    public native String getVideoRotate();
    @Override
    public long getLastNormFrameAt() {
        // Scales the stored frame timestamp by 1000; a frame stamped 40 reports 40000.
        return mLastFrameAt * 1000;
    }
    @Override
    public String getVideoMime() {
        String mime;
        // Maps the native codec id to an Android MIME string. Ids not listed fall through as their
        // decimal text, so id 5 returns "5".
        switch (getVideoCodec()) {
            case 12: mime = MediaFormat.MIMETYPE_VIDEO_MPEG4; break;
            case 141: mime = MediaFormat.MIMETYPE_VIDEO_VP8; break;
            case 169: mime = MediaFormat.MIMETYPE_VIDEO_VP9; break;
            case 27: mime = MediaFormat.MIMETYPE_VIDEO_AVC; break;
            // getVideoCodec() is called a second time here rather than reusing the switch value.
            default: mime = "" + getVideoCodec();
        }
        return mime;
    }
    public int getAudioSample()
    {
        return getSelfSampleRate();
    }

    @Override
    public String getAudioMime() {
        String mime;
        // Only one id has a MediaFormat constant; any other audio codec comes back as its number
        // in text form.
        switch (getAudioCodec()) {
            case 86018: mime = MediaFormat.MIMETYPE_AUDIO_AAC; break;
            default: mime = "" + getAudioCodec();
        }
        return mime;
    }

    @Override
    public long getKeyInterval()
    {
        return 0;
    }
    @Override
    public boolean isAlreadyAtEnd() {
        return isAlreadReachEnd;
    }

    @Override
    public void init() throws Exception {
        start();
    }

    @Override
    public synchronized void restart(long atTime,String unMutiplexingInfo) throws Exception {
        // After release the native side is gone, so restart returns silently instead of calling
        // into it.
        if (isReleased) {
            return;
        }
        restart();
        // An atTime of 0 skips both timestamp calls, leaving the position wherever restart() put
        // it. Any other value seeks video first, then audio.
        if (atTime != 0) {
            setTimestamp(atTime);
            setAudioTimestamp(atTime);
        }
        // Cleared only after the native restart and seek succeed; if either throws, the old end
        // flag stays.
        isAlreadReachEnd = false;
    }
    @Override
    public void updateSeekToTime(long seektoTime)
    {

    }
    @Override
    public void exitGrabFrame(String unMutiplexingInfo)
    {

    }
    @Override
    public synchronized void release(String unMutiplexingInfo) {
        if (isReleased) {
            return;
        }
        // The flag is set before the native calls, so a second release, or a restart waiting on
        // the lock, returns at once.
        isReleased = true;
        nativeRelease();
        if (hasNativeAllocation()) {
            releaseNativeAllocation();
        }
    }
    @Override
    public boolean isReleased() {
        return isReleased;
    }

    @Override
    public synchronized boolean grabFrame(BaseFrame frame, String unMutiplexingInfo) {
        // Only Frame instances can be filled by the native call. Any other BaseFrame gets false
        // without the end flag changing.
        if (frame instanceof Frame) {
            try {
                isAlreadReachEnd = !grabFrame((Frame) frame);
                // The timestamp is recorded even when the grab reported the end, so it reflects
                // whatever the native call left in the frame.
                mLastFrameAt = frame.getTimeStamp();
                return !isAlreadReachEnd;
            } catch (FFmpegException e) {
                e.printStackTrace();
                isAlreadReachEnd = true;
            }
        }
        return false;
    }

    @Override
    public synchronized boolean grabFrame(BaseFrame frame, boolean doVideo, boolean doAudio)
    {
        if (frame instanceof Frame) {
            try {
                // Same flow as the other overload, but doVideo and doAudio are passed to the
                // native grab to choose which streams it handles.
                isAlreadReachEnd = !grabFrame1((Frame) frame, doVideo, doAudio);
                mLastFrameAt = frame.getTimeStamp();
                return !isAlreadReachEnd;
            } catch (FFmpegException e) {
                e.printStackTrace();
                isAlreadReachEnd = true;
            }
        }
        return false;
    }
    @Override
    public native boolean hasVideoStream();
    @Override
    public native boolean hasAudioStream();

    public native int getVideoCodec();
    public native int getAudioCodec();
    public native void grabEnable(boolean grabEnable, boolean grabAVBeforeSeek);
    public native void start() throws FFmpegException;
    public native void restart() throws FFmpegException;
    public synchronized native void stop();
    private native boolean nativeAllocate(String filePath);
    private native boolean nativeDeallocate();
    private native void nativeRelease();
    public native boolean grabFrame(Frame frame) throws FFmpegException;
    private native boolean grabFrame1(Frame frame, boolean doVideo, boolean doAudio) throws FFmpegException;

    private synchronized boolean hasNativeAllocation() {
        return nativeId != -1;
    }
    private synchronized void releaseNativeAllocation() {
        nativeDeallocate();
        nativeId = -1;
    }
    @Override
    public native void setImageWidth(int imageWidth);
    @Override
    public native void setImageHeight(int imageHeight);
    @Override
    public native void setAudioChannels(int audioChannel);
    @Override
    public native void setImageMode(int imageMode);
    @Override
    public native void setSampleFormat(int sampleFormat);
    @Override
    public native void setSampleRate(int sampleRate);
    @Override
    public native void setFrameRate(double frameRate);
    @Override
    public native void setOrientation(int orientation);
    public native void setMirror(boolean mirror);
    @Override
    public synchronized native void setTimestamp(long timestamp) throws FFmpegException;
    @Override
    public synchronized native void setAudioTimestamp(long timestamp) throws FFmpegException;
    @Override
    public  long getMaxFrameInterval()
    {
         return 0;
    }
    @Override
    public long getLastKeyFrameAt()
    {
        return 0;
    }
    @Override
    public native long getTimestamp();
    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {
            // params[0] must be a String path; a non-String throws ClassCastException and extra
            // elements are ignored. The return is an unchecked cast to whatever type the caller
            // expects.
            FFmpegGrabber grabber = FFmpegGrabber.createDefault((String) params[0]);
            return (ENTITY) grabber;
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String name, Object[] params) throws Exception {
            // Returns null for every method name.
            return null;
        }
    }

}
