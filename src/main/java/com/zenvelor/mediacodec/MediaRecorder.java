/*
 * Records audio and video into an MPEG-4 file by feeding frames to hardware encoders whose output
 * goes into a MediaMuxer. startRecording creates the muxer and one shared MuxerCallback, then
 * starts an audio encoder, a video encoder or both, as the copy flags select. Each encoder
 * registers its track through the callback, and the muxer starts once every expected track is
 * added. Encoded samples that arrive before that moment are queued in storeFrameInfos and written
 * first, in arrival order, right after start. Audio timestamps come from a running millisecond
 * clock that every audio or silent frame advances.
 */
package com.zenvelor.mediacodec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.IEncoderPtsCallback;
import com.zenvelor.core.IGrabber;
import com.zenvelor.core.recorder.BaseFrame;
import com.zenvelor.core.recorder.BaseRecorder;
import com.zenvelor.core.recorder.IEditorMuxerApi;
import com.zenvelor.core.util.LogUtils;

import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.List;

/**
 * Setters that only store values (timestamp, rotation) and several empty overrides exist to
 * satisfy the recorder and muxer interfaces.
 */
public class MediaRecorder extends BaseRecorder implements IEditorMuxerApi {
    private static final String TAG = "MediaRecorder";
    private MediaMuxer mediaMuxer;

    private MediaVideoEncoderEx videoEncoder;
    private MediaAudioEncoderEx audioEncoder;

    private final String outputFile;
    private int imageWidth;
    private int imageHeight;
    private final int audioChannels;
    private final int frameRate;
    private final int videoBitrate;
    private final int sampleAudioRateInH;

    private boolean mAudioTrackReady = false;
    private boolean mVideoTrackReady = false;
    /**
     * Set true only after mediaMuxer.start() and the queued frames are flushed; until then
     * writeSampleData queues samples instead of writing them.
     */
    private boolean mMuxerStart = false;
    /**
     * Holds encoded samples produced before the muxer starts; created in startRecording and set
     * back to null after the flush or on stop.
     */
    private List<InitStoreFrameInfo> storeFrameInfos;

    private long timeStamp;
    private int rotate;
    private IEncoderPtsCallback mEncoderPtsCallback;

    /**
     * 从头录起的帧缓存信息
     */
    private class InitStoreFrameInfo {
        int bufTrackIndex = -1;
        ByteBuffer bufByteBuf;
        MediaCodec.BufferInfo bufBufferInfo;

        InitStoreFrameInfo(int trackIndex, ByteBuffer byteBuf,
                           MediaCodec.BufferInfo bufferInfo) {
            bufTrackIndex = trackIndex;
            bufByteBuf = byteBuf;
            bufBufferInfo = bufferInfo;
        }

        void clear() {
            if (bufByteBuf != null) {
                bufByteBuf.clear();
            }
            bufTrackIndex = -1;
            bufBufferInfo = null;
        }
    }

    /**
     * Running audio clock in milliseconds, converted to microseconds for each frame's
     * presentationTimeUs.
     */
    private double lastAudioFrameTime;

    private boolean mCopyAudio;
    private boolean mCopyVideo;

    public MediaRecorder(String outputFile, int imageWidth,
                         int imageHeight, int audioChannels, int frameRate,
                         int videoBitrate, int audioBitrate,
                         int sampleRate, int shake_fix_level, int sampleAudioRateInH,
                         boolean copyVideo, boolean copyAudio) {
        this.outputFile = outputFile;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        // A non-positive channel count falls back to stereo (2).
        this.audioChannels = audioChannels <= 0 ? 2 : audioChannels;
        this.frameRate = frameRate;
        // The video bitrate passed to the encoder is 64,000 below the argument, for example
        // 2,000,000 becomes 1,936,000.
        this.videoBitrate = videoBitrate - 64 * 1000;
        this.sampleAudioRateInH = sampleAudioRateInH;
        this.mCopyAudio = copyAudio;
        this.mCopyVideo = copyVideo;
    }

    @Override
    public void setTimeStamp(long time) {
        this.timeStamp = time;
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }

    @Override
    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    @Override
    public void swapWAndH(int angle) {
        if (angle == 90 || angle == 270) {
            int temp = this.imageWidth;
            this.imageWidth = this.imageHeight;
            this.imageHeight = temp;
        }
    }

    @Override
    public void setMusicMixVolumeRate(double videoVolume, double audioVolume) {
        Log.e(TAG, "setMusicMixVolumeRate videoVolume: " + videoVolume);
        Log.e(TAG, "setMusicMixVolumeRate musicVolume: " + audioVolume);
    }

    @Override
    public void setEncoderPtsCallback(IEncoderPtsCallback encoderPtsCallback) {
        this.mEncoderPtsCallback = encoderPtsCallback;
    }


    @Override
    public void startRecording() {
        LogUtils.e(TAG, "start()");
        initBeforeStartHandle();

        try {
            mediaMuxer = new MediaMuxer(outputFile,
                    MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            MuxerCallback muxerCallback = new MuxerCallback() {
                @Override
                public int addTrack(MediaFormat format) {
                    // should happen before muxer.start()
                    int track = -1;
                    if (mediaMuxer != null) {
                        track = mediaMuxer.addTrack(format);
                        if (format.getString(MediaFormat.KEY_MIME).
                                startsWith("video/")) {
                            mVideoTrackReady = videoEncoder != null &&
                                    !videoEncoder.configDone();
                        }
                        if (format.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                            mAudioTrackReady = audioEncoder != null &&
                                    !audioEncoder.configDone();
                        }

                        // The muxer starts once both tracks are added, or once the only copied
                        // track is added. Every track must be added before start().
                        if ((mVideoTrackReady && mAudioTrackReady) ||
                                (mVideoTrackReady && !mCopyAudio) ||
                                (mAudioTrackReady && !mCopyVideo)) {
                            mediaMuxer.start();
                            // Queued samples are written before mMuxerStart turns true, so they
                            // land ahead of any live sample.
                            rewriteBeforeStartFrame();
                            mMuxerStart = true;
                        }
                    }
                    return track;
                }

                @Override
                public void writeSampleData(int trackIndex, ByteBuffer byteBuf, MediaCodec.BufferInfo bufferInfo) {
                    if (mediaMuxer != null && mMuxerStart) {
                        mediaMuxer.writeSampleData(trackIndex, byteBuf, bufferInfo);
                    } else {
                        // After stopRecording nulls the muxer and the queue, samples reaching this
                        // branch are not kept.
                        storeBeforeStartFrame(trackIndex, byteBuf, bufferInfo);
                    }
                }
            };
            if (mCopyAudio) {
                audioEncoder = new MediaAudioEncoderEx(sampleAudioRateInH,
                        audioChannels, muxerCallback);
                audioEncoder.start();
            }
            if (mCopyVideo) {
                videoEncoder = new MediaVideoEncoderEx(
                        imageWidth, imageHeight, frameRate, videoBitrate, muxerCallback);
                videoEncoder.setEncoderPtsCallback(mEncoderPtsCallback);
                videoEncoder.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while building the muxer or encoders is rethrown as
            // IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public void stopRecording() {
        LogUtils.e(TAG, "stop");
        // Encoders are stopped before the muxer is released; once the muxer is null, further
        // callback writes take the queue path.
        if (audioEncoder != null) {
            audioEncoder.stop();
        }
        if (videoEncoder != null) {
            videoEncoder.stop();
        }
        if (mediaMuxer != null) {
            mediaMuxer.release();
            mediaMuxer = null;
        }
        // Drops any samples still queued because the muxer never started.
        releaseBeforeStartHandle();
    }


    @Override
    public void release() {
        if (audioEncoder != null) {
            audioEncoder.release();
        }
        if (videoEncoder != null) {
            videoEncoder.release();
        }
    }

    @Override
    public void recordAndMixAudioSample(short[] samples, int offset, int length) {
        // Frame duration in ms uses the whole array length: 2048 samples at 44,100 Hz stereo gives
        // 2048000 / 44100 / 2 ≈ 23.22 ms.
        double frameTime = (double) (samples.length * 1000) / sampleAudioRateInH / audioChannels;
        MediaFrame mediaFrame = new MediaFrame();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // The frame is stamped with the clock before this frame's duration is added, so the first
        // audio frame gets time 0.
        info.presentationTimeUs = (long) (lastAudioFrameTime * 1000);
        mediaFrame.setFrameInfo(info, false, true);
        mediaFrame.copyAudio(samples);
        recorderFrame(mediaFrame);
        lastAudioFrameTime += frameTime;
    }

    @Override
    public void setTimeTotal(long timetotal) {

    }

    @Override
    public void initialize() {

    }

    @Override
    public int mixAudioWithBaseFrame(BaseFrame srcFrame, BaseFrame outFrame) {
        return 0;
    }

    @Override
    public void setAudioMixMode(int mixmode) {

    }

    @Override
    public void setMusicMixIGrabber(IGrabber musicGrabber) {

    }

    @Override
    public void setSourceHasAudioStream(boolean sourceHasAudioStream) {

    }

    @Override
    public void recordEmptyFrame(long streamIndex) {
        MediaFrame mediaFrame = new MediaFrame();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int emptyFrameSize = 2048;
        info.presentationTimeUs = (long) (lastAudioFrameTime * 1000);
        mediaFrame.setFrameInfo(info, false, true);
        mediaFrame.copyAudio(new short[emptyFrameSize]);
        recorderFrame(mediaFrame);
        // The audio clock advances by a step computed from sampleAudioRateInH and audioChannels,
        // so the step follows the configured rate.
        lastAudioFrameTime += (double) (emptyFrameSize * 1000) / sampleAudioRateInH / audioChannels;
    }

    @Override
    public void recordVideoFrame(BaseFrame baseFrame) {

    }

    @Override
    public void recordFrameNoException(BaseFrame baseFrame) {
        // The cast throws ClassCastException if the frame is not a MediaFrame.
        recorderFrame((MediaFrame)baseFrame);
    }

    private void recorderFrame(MediaFrame mediaFrame) {
        // Encoders receive a fresh copy, not the caller's frame. A frame carrying both audio and
        // video goes to both encoders.
        MediaFrame frame = new MediaFrame();
        frame.copyFrame(mediaFrame, false);
        if (frame.hasVideoFrame() && videoEncoder != null) {
            videoEncoder.encodeFrame(frame);
        }
        if (frame.hasAudioFrame() && audioEncoder != null) {
            audioEncoder.encodeFrame(frame);
        }
    }

    private void initBeforeStartHandle() {
        // Keeps an existing queue, so a repeated start before a stop adds to it.
        if (storeFrameInfos == null) {
            storeFrameInfos = new LinkedList<>();
        }
    }

    private void storeBeforeStartFrame(int trackIndex, ByteBuffer byteBuf, MediaCodec.BufferInfo bufferInfo) {
        if (storeFrameInfos != null) {
            storeFrameInfos.add(new InitStoreFrameInfo(trackIndex, byteBuf, bufferInfo));
        }
    }

    private void rewriteBeforeStartFrame() {
        if (storeFrameInfos != null) {
            // Each entry is written with the track index it arrived with, then cleared so its
            // buffer and info are no longer held.
            for (InitStoreFrameInfo frameInfo : storeFrameInfos) {
                mediaMuxer.writeSampleData(frameInfo.bufTrackIndex,
                        frameInfo.bufByteBuf, frameInfo.bufBufferInfo);
                frameInfo.clear();
            }
            storeFrameInfos.clear();
            // Nulling the queue stops storeBeforeStartFrame from storing anything afterwards.
            storeFrameInfos = null;
        }
    }

    private void releaseBeforeStartHandle() {
        if (storeFrameInfos != null) {
            for (InitStoreFrameInfo frameInfo : storeFrameInfos) {
                frameInfo.clear();
            }
            storeFrameInfos.clear();
            storeFrameInfos = null;
        }
    }

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @Override
        public <ENTITY> ENTITY generateEntity(Object[] args) throws Exception {
            // Argument positions 2 to 11 map in order to the numeric constructor parameters, and
            // positions 15 and 16 give the copyVideo and copyAudio flags.
            return (ENTITY) new MediaRecorder((String) args[2], (int) args[3], (int) args[4],
                    (int) args[5], (int) args[6], (int) args[7], (int) args[8],
                    (int) args[9], (int) args[10], (int) args[11], (boolean) args[15], (boolean) args[16]);
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String method, Object[] args) throws Exception {
            // No static methods are supported; every name returns null.
            return null;
        }
    }

    /**
     * Encoders call addTrack once with their output format, which must happen before the muxer
     * starts, and then call writeSampleData for each encoded buffer using the returned track
     * index.
     */
    interface MuxerCallback {
        public int addTrack(MediaFormat format);

        public void writeSampleData(int trackIndex, ByteBuffer byteBuf, MediaCodec.BufferInfo bufferInfo);
    }
}
