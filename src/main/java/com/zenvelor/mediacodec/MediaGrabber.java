/*
 * Wraps a media file as a grabber that reads its metadata, creates a video decoder and an audio
 * decoder for the streams that exist and are asked for, and pulls decoded frames from them. Either
 * constructor fills the shared fields (size, rate, bitrates, MIME types) from the decoders, and
 * the setters then push changes down to them. The grab flags set by setGrabEnable gate start,
 * stop, restart, exitGrabFrame, end detection and grabFrame. When both streams are active,
 * grabFrame interleaves them by always reading from whichever stream's last timestamp lags.
 * EntityGenerator picks a constructor from the size of a parameter array.
 */
package com.zenvelor.mediacodec;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.IGrabber;
import com.zenvelor.core.recorder.BaseFrame;
import com.zenvelor.core.util.LogUtils;

public class MediaGrabber implements IGrabber {

    private static final String TAG = "MediaGrabber";

    private String filePath;
    private MediaVideoDecoderEx mediaVideoDecoder;
    private MediaAudioDecoderEx mediaAudioDecoder;
    /**
     * Holds the duration exactly as it was parsed or passed in, with no unit conversion;
     * grabFrameVorA also uses it as the end timestamp of a finished stream.
     */
    private long durTimeUs;
    /**
     * Both flags start true, so a new grabber reads every stream it found until setGrabEnable says
     * otherwise.
     */
    private boolean grabVideo = true;
    private boolean grabAudio = true;
    /**
     * Volatile so isReleased can be read without taking the lock that release holds.
     */
    private volatile boolean isReleased;

    /**
     * Records that the file has the stream and a decoder was built for it, regardless of the grab
     * flags; the public hasVideoStream and hasAudioStream combine these with those flags.
     */
    private boolean hasVideoStream;
    private boolean hasAudioStream;

    private int width;
    private int height;
    private int orientation;
    private int frameRate;
    private int audioChannels;
    private int sampleRate;
    private int sampleFormat;

    private int video_bitrate;
    private int audio_bitrate;
    private String video_mime;
    private String audio_mime;

    /**
     * Timestamps of the last frame grabFrameVorA took from each decoder; both start at 0, so the
     * first interleaved grab goes to video.
     */
    private long lastAudioPTS;
    private long lastVideoPTS;

    /**
     * Reads the file's metadata itself, then builds only the decoders that the caller asked for
     * and the file reports. If any step throws, for example a missing duration making Long.valueOf
     * fail, the finally block releases whichever decoders were already built before the exception
     * propagates. The retriever is released on both paths.
     */
    public MediaGrabber(String filePath, int width, int height, boolean hasVideo, boolean
            hasAudio) {

        this.filePath = filePath;
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        boolean opened = false;
        try {
            metadataRetriever.setDataSource(filePath);
            String hasVideoStr = metadataRetriever.extractMetadata(MediaMetadataRetriever
                    .METADATA_KEY_HAS_VIDEO);
            String hasAudioStr = metadataRetriever.extractMetadata(MediaMetadataRetriever
                    .METADATA_KEY_HAS_AUDIO);
            String tmpRotation = metadataRetriever.extractMetadata(MediaMetadataRetriever
                    .METADATA_KEY_VIDEO_ROTATION);
            String duration = metadataRetriever.extractMetadata(MediaMetadataRetriever
                    .METADATA_KEY_DURATION);
            durTimeUs = Long.valueOf(duration);
            // Any non-empty metadata value counts as the stream being present; the value itself is
            // not inspected.
            if (hasVideo && !TextUtils.isEmpty(hasVideoStr)) {
                hasVideoStream = true;
                mediaVideoDecoder = new MediaVideoDecoderEx(filePath, width, height);
                this.width = mediaVideoDecoder.getWidth();
                this.height = mediaVideoDecoder.getHeight();
                this.frameRate = mediaVideoDecoder.getFrameRate();
                this.video_bitrate = mediaVideoDecoder.getVideoBitrate();
                this.video_mime = mediaVideoDecoder.getVideoMime();
            }
            if (hasAudio && !TextUtils.isEmpty(hasAudioStr)) {
                hasAudioStream = true;
                mediaAudioDecoder = new MediaAudioDecoderEx(filePath);
                this.audioChannels = mediaAudioDecoder.getOutputChannelCount();
                this.sampleRate = mediaAudioDecoder.getOutputRateInHz();
                this.audio_bitrate = mediaAudioDecoder.getAudioBitrate();
                this.audio_mime = mediaAudioDecoder.getAudioMime();
            }
            // Runs after the audio block so audio_bitrate is already known. For example, a total
            // of 2,000,000 with audio at 128,000 leaves 1,872,000 for video. If there is no audio
            // decoder, audio_bitrate is 0 and video gets the whole total.
            if (this.video_bitrate == 0) {
                // Not known from the decoder; derive it from the total bitrate
                String totalBitrate = metadataRetriever
                        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
                if (!TextUtils.isEmpty(totalBitrate)) {
                    this.video_bitrate = Integer.valueOf(totalBitrate) - audio_bitrate;
                }
            }
            // Set only after every step above has succeeded, so the finally block can tell success
            // from failure.
            opened = true;
        } finally {
            if (!opened) {
                if (mediaVideoDecoder != null) {
                    mediaVideoDecoder.release(null);
                }
                if (mediaAudioDecoder != null) {
                    mediaAudioDecoder.release();
                }
            }
            try {
                metadataRetriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes stream presence, duration and total bitrate from the caller instead of reading
     * metadata, so the file is only opened by the decoders. Unlike the first constructor, it does
     * not release decoders that were already built if a later step throws.
     */
    public MediaGrabber(String filePath, int width, int height, boolean hasVideo, boolean hasAudio,
                        boolean hasVideoStr, boolean hasAudioStr, long duration, int bitrate) {
        long start = System.currentTimeMillis();
        this.filePath = filePath;
        durTimeUs = duration;
        if (hasVideo && hasVideoStr) {
            hasVideoStream = true;
            mediaVideoDecoder = new MediaVideoDecoderEx(filePath, width, height);
            this.width = mediaVideoDecoder.getWidth();
            this.height = mediaVideoDecoder.getHeight();
            this.frameRate = mediaVideoDecoder.getFrameRate();
            this.video_bitrate = mediaVideoDecoder.getVideoBitrate();
            this.video_mime = mediaVideoDecoder.getVideoMime();
        }
        if (hasAudio && hasAudioStr) {
            hasAudioStream = true;
            mediaAudioDecoder = new MediaAudioDecoderEx(filePath);
            this.audioChannels = mediaAudioDecoder.getOutputChannelCount();
            this.sampleRate = mediaAudioDecoder.getOutputRateInHz();
            this.audio_bitrate = mediaAudioDecoder.getAudioBitrate();
            this.audio_mime = mediaAudioDecoder.getAudioMime();
        }
        // The same subtraction as the metadata path, but the caller's bitrate is always applied,
        // even when it is 0, which would make the result negative whenever audio has a bitrate.
        if (this.video_bitrate == 0) {
            this.video_bitrate = bitrate - audio_bitrate;
        }
    }

    @Override
    public void setGrabEnable(boolean grabVideo, boolean grabAudio) {
        LogUtils.d(TAG, "setGrabEnable grabVideo: " + grabVideo + " grabAudio:" + grabAudio);
        this.grabVideo = grabVideo;
        this.grabAudio = grabAudio;
    }

    @Override
    public long getDuration() {
        return durTimeUs;
    }

    @Override
    public void useTextureMode(boolean enable) {
        if (mediaVideoDecoder != null) {
            mediaVideoDecoder.setUseTextureMode(enable);
        }
    }

    @Override
    public void setImageWidth(int width) {
        LogUtils.d(TAG, "setImageWidth(): " + width);
        this.width = width;
        if (mediaVideoDecoder != null) {
            mediaVideoDecoder.setWidth(width);
        }
    }

    @Override
    public void setImageHeight(int height) {
        LogUtils.d(TAG, "setImageHeight(): " + height);
        this.height = height;
        if (mediaVideoDecoder != null) {
            mediaVideoDecoder.setHeight(height);
        }
    }

    @Override
    public void setOrientation(int rotation) {
        LogUtils.d(TAG, "setOrientation(): " + rotation);
        this.orientation = rotation;
        if (mediaVideoDecoder != null) {
            mediaVideoDecoder.setRotation(this.orientation);
        }
    }

    @Override
    public void setAudioChannels(int audioChannels) {
        LogUtils.d(TAG, "setAudioChannels()");
    }

    @Override
    public void setFrameRate(double frameRate) {
        LogUtils.d(TAG, "setFrameRate(): " + frameRate);
        // The double is truncated toward zero, so 29.97 is stored as 29.
        this.frameRate = (int) frameRate;
    }

    @Override
    public void setImageMode(int imageMode) {
        LogUtils.d(TAG, "setImageMode(): " + imageMode);
    }

    @Override
    public void setSampleFormat(int sampleFormat) {
        LogUtils.d(TAG, "setSampleFormat(): " + sampleFormat);
        this.sampleFormat = sampleFormat;
    }

    @Override
    public void setSampleRate(int sampleRate) {
        LogUtils.d(TAG, "setSampleRate(): " + sampleRate);
        this.sampleRate = sampleRate;
        if (mediaAudioDecoder != null) {
            mediaAudioDecoder.setSampleRate(sampleRate);
        }
    }

    @Override
    public void updateSeekToTime(long targetMs) {
        if (mediaVideoDecoder != null && hasVideoStream) {
            mediaVideoDecoder.updateSeekToTime(targetMs * 1000);
        }
    }

    @Override
    public synchronized void setTimestamp(long timestamp) {
        LogUtils.d(TAG, "setTimestamp(): " + timestamp);
        if (mediaVideoDecoder != null && hasVideoStream) {
            mediaVideoDecoder.seekTo(timestamp * 1000);
        }
    }

    @Override
    public synchronized void setAudioTimestamp(long timestamp) {
        LogUtils.d(TAG, "setAudioTimestamp(): " + timestamp);
        if (mediaAudioDecoder != null && hasAudioStream) {
            mediaAudioDecoder.seekTo(timestamp * 1000);
        }
    }

    @Override
    public long getTimestamp() {
        return 0;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public int getImageMode() {
        return 0;
    }

    @Override
    public int getPixelFormat() {
        return -1;
    }

    @Override
    public boolean hasAudioStream() {
        // True only when the file has audio and audio grabbing is enabled; start, stop and
        // grabFrame all gate on this.
        return hasAudioStream && grabAudio;
    }

    @Override
    public boolean hasVideoStream() {
        return hasVideoStream && grabVideo;
    }

    @Override
    public int getImageWidth() {
        return width;
    }

    @Override
    public int getImageHeight() {
        return height;
    }

    @Override
    public int getOrientation() {
        return orientation;
    }

    @Override
    public int getAudioChannels() {
        return audioChannels;
    }

    @Override
    public double getFrameRate() {
        return frameRate;
    }

    @Override
    public int getSampleFormat() {
        return sampleFormat;
    }

    @Override
    public int getSelfSampleRate() {
        if (mediaAudioDecoder != null) {
            return mediaAudioDecoder.getSelfRateInHz();
        }
        return 0;
    }

    @Override
    public int getSampleRate() {
        return sampleRate;
    }

    @Override
    public int getVideoBitrate() {
        // Integer division by 1000, so 1,872,000 is reported as 1872 and anything below 1000 is
        // reported as 0.
        return video_bitrate / 1000;
    }

    @Override
    public int getAudioBitrate() {
        return audio_bitrate / 1000;
    }

    @Override
    public String getVideoMime() {
        return video_mime;
    }

    @Override
    public String getAudioMime() {
        return audio_mime;
    }

    @Override
    public long getKeyInterval() {
        if (mediaVideoDecoder != null) {
            return mediaVideoDecoder.getKeyInterval();
        }
        return 0;
    }

    @Override
    public long getLastKeyFrameAt() {
        if (mediaVideoDecoder != null) {
            return mediaVideoDecoder.getLastKeyFrameAt();
        }
        return 0;
    }

    @Override
    public long getMaxFrameInterval() {
        if (mediaVideoDecoder != null) {
            return mediaVideoDecoder.getMaxFrameInterval();
        }
        return 0;
    }

    @Override
    public long getLastNormFrameAt() {
        if (mediaVideoDecoder != null) {
            return mediaVideoDecoder.getLastNormFrameAt();
        }
        return 0;
    }

    @Override
    public boolean isAlreadyAtEnd() {
        boolean videoAtEnd = hasVideoStream() && mediaVideoDecoder.isAlreadyAtEnd();
        boolean audioAtEnd = hasAudioStream() && mediaAudioDecoder.isAlreadyAtEnd();
        boolean current = (videoAtEnd && audioAtEnd)
                || (videoAtEnd && !hasAudioStream())
                || (audioAtEnd && !hasVideoStream());
        return current;
    }

    @Override
    public void init() throws Exception {
        LogUtils.d(TAG, "init(): " + grabVideo + " - " + grabAudio);
    }

    @Override
    public void start() {
        LogUtils.d(TAG, "start(): " + grabVideo + " - " + grabAudio);
        if (hasVideoStream()) {
            mediaVideoDecoder.start();
        }
        if (hasAudioStream()) {
            mediaAudioDecoder.start();
        }
    }

    @Override
    public synchronized void restart(long timestamp, String storyId) {
        LogUtils.d(TAG, "restart(): " + grabVideo + " - " + grabAudio + "   hash: " + hashCode());
        if (hasVideoStream()) {
            // Only the video decoder receives the storyId; the audio decoder is reset to the same
            // converted position without it.
            mediaVideoDecoder.reset(timestamp * 1000, storyId);//timestamp is ms, so convert to us
        }
        if (hasAudioStream()) {
            mediaAudioDecoder.reset(timestamp * 1000);
        }
    }

    @Override
    public synchronized void stop() {
        LogUtils.d(TAG, "stop(): " + grabVideo + " - " + grabAudio);
        if (hasVideoStream()) {
            mediaVideoDecoder.stop();
        }
        if (hasAudioStream()) {
            mediaAudioDecoder.stop();
        }
    }

    @Override
    public synchronized void release(String storyId) {
        LogUtils.d(TAG, "release()");
        isReleased = true;
        // Unlike stop, this ignores the grab flags: a decoder whose stream was disabled by
        // setGrabEnable is still released here.
        if (hasVideoStream && mediaVideoDecoder != null) {
            mediaVideoDecoder.release(storyId);
        }
        if (hasAudioStream && mediaAudioDecoder != null) {
            mediaAudioDecoder.release();
        }
    }

    @Override
    public boolean isReleased() {
        return isReleased;
    }

    @Override
    public void exitGrabFrame(String storyId) {
        LogUtils.d(TAG, "exitGrabFrame(): " + grabVideo + " - " + grabAudio);
        if (hasVideoStream()) {
            mediaVideoDecoder.exitGrabFrame(storyId);
        }
        if (hasAudioStream()) {
            mediaAudioDecoder.exitGrabFrame(storyId);
        }
    }

    @Override
    public synchronized boolean grabFrame(BaseFrame frame, boolean doVideo, boolean waitResponse) {
        LogUtils.v(TAG, "grabFrame(BaseFrame frame, boolean processImage, boolean doAudio)");
        return false;
    }

    @Override
    public synchronized boolean grabFrame(BaseFrame frame, String storyId) {
        MediaFrame frameEx = (MediaFrame) frame;

        boolean res[] = {true};
        if (hasVideoStream() && hasAudioStream()) {
            res[0] = grabFrameVorA(frameEx, storyId);
        } else if (hasVideoStream()) {
            res[0] = mediaVideoDecoder.grabFrame(frameEx, storyId);
        } else if (hasAudioStream()) {
            res[0] = mediaAudioDecoder.grabFrame(frameEx, storyId);
        }

        return res[0];
    }

    /**
     * Chooses the stream that lags. For example, with lastVideoPTS at 40,000 and lastAudioPTS at
     * 20,000, audio is read next; on a tie, video is read. Once video is at the end, audio is
     * always chosen.
     */
    private boolean grabFrameVorA(MediaFrame mediaFrame, String storyId) {

        boolean grabFrame = false;
        if ((lastAudioPTS < lastVideoPTS && !mediaAudioDecoder.isAlreadyAtEnd())
                || mediaVideoDecoder.isAlreadyAtEnd()) {
            grabFrame = mediaAudioDecoder.grabFrame(mediaFrame, storyId);
            if (grabFrame) {
                lastAudioPTS = mediaFrame.getTimeStamp();
            } else {
                long audioPTS = mediaAudioDecoder.isAlreadyAtEnd() ? getDuration() : lastAudioPTS;
                lastAudioPTS = audioPTS;
            }
        } else {
            grabFrame = mediaVideoDecoder.grabFrame(mediaFrame, storyId);
            if (grabFrame) {
                lastVideoPTS = mediaFrame.getTimeStamp();
            } else {
                // Mirrors the audio branch. A video decoder at the end records the duration, and
                // the second clause of the condition above then sends every later call to audio.
                long videoPTS = mediaVideoDecoder.isAlreadyAtEnd() ? getDuration() : lastVideoPTS;
                lastVideoPTS = videoPTS;
            }
        }

        return grabFrame;
    }

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @Override
        public <ENTITY> ENTITY generateEntity(Object[] parameters) throws Exception {
            if (parameters.length == 9) {
                return (ENTITY) new MediaGrabber((String) parameters[0], (Integer) parameters[1],
                        (Integer) parameters[2], (Boolean) parameters[3], (Boolean) parameters[4],
                        (Boolean) parameters[5], (Boolean) parameters[6], (Long) parameters[7], (Integer) parameters[8]);
            } else if (parameters.length == 5) {
                return (ENTITY) new MediaGrabber((String) parameters[0], (Integer) parameters[1],
                        (Integer) parameters[2], (Boolean) parameters[3], (Boolean) parameters[4]);
            } else if (parameters.length == 3) {
                return (ENTITY) new MediaGrabber((String) parameters[0], (Integer) parameters[1],
                        (Integer) parameters[2], true, false);
            } else {
                return (ENTITY) new MediaGrabber((String) parameters[0], -1, -1, false, true);
            }
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] parameters) throws Exception {
            return null;
        }
    }

}
