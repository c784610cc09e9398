package com.zenvelor.mediacodec;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.text.TextUtils;

import com.zenvelor.core.struct.RecorderConfig;
import com.zenvelor.core.util.LogUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * MediaCodec 音频解码：MediaExtractor 读出文件的第一条音频轨道，每次 grabFrame 解出一块 16 位 PCM
 * 放进 MediaFrame（时间戳为毫秒）；setSampleRate 设了与文件不同的采样率时按线性插值重采样
 */
class MediaAudioDecoderEx {

    private static final String TAG = "MediaAudioDecoderEx";
    private static final long TIMEOUT_USEC = 10 * 1000;

    private MediaExtractor mAudioExtractor;
    private MediaCodec mAudioDecoder;
    private MediaFormat mAudioFormat;
    private int mTrackIndex = -1;

    private int mChannelCount;
    private int mSelfRateInHz;
    private int mOutputRateInHz;
    private int mAudioBitrate;
    private String mAudioMime;

    private volatile boolean alreadyAtEnd;
    private volatile String mExitGrabFrameStageId;
    private boolean started;

    MediaAudioDecoderEx(String filePath) {
        try {
            mAudioExtractor = new MediaExtractor();
            mAudioExtractor.setDataSource(filePath);
            for (int i = 0; i < mAudioExtractor.getTrackCount(); i++) {
                MediaFormat format = mAudioExtractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    mTrackIndex = i;
                    mAudioFormat = format;
                    mAudioMime = mime;
                    mChannelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    mSelfRateInHz = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    mOutputRateInHz = mSelfRateInHz;
                    mAudioBitrate = format.containsKey(MediaFormat.KEY_BIT_RATE)
                            ? format.getInteger(MediaFormat.KEY_BIT_RATE) : 0;
                    mAudioExtractor.selectTrack(i);
                    break;
                }
            }
        } catch (IOException e) {
            LogUtils.e(TAG, "open " + filePath + " failed: " + e.getMessage());
        }
    }

    public int getOutputChannelCount() {
        return mChannelCount;
    }

    public int getOutputRateInHz() {
        return mOutputRateInHz;
    }

    public int getSelfRateInHz() {
        return mSelfRateInHz;
    }

    public void setSampleRate(int sampleRate) {
        if (sampleRate > 0) {
            mOutputRateInHz = sampleRate;
        }
    }

    public int getAudioBitrate() {
        return mAudioBitrate;
    }

    public String getAudioMime() {
        return mAudioMime;
    }

    public boolean isAlreadyAtEnd() {
        return alreadyAtEnd;
    }

    public void start() {
        if (mTrackIndex < 0 || started) {
            return;
        }
        try {
            if (mAudioDecoder == null) {
                mAudioDecoder = MediaCodec.createDecoderByType(mAudioMime);
            }
            mAudioDecoder.configure(mAudioFormat, null, null, 0);
            mAudioDecoder.start();
            started = true;
        } catch (IOException | IllegalStateException e) {
            LogUtils.e(TAG, "start audio decoder failed: " + e.getMessage());
        }
    }

    public void stop() {
        if (started) {
            mAudioDecoder.stop();
            started = false;
        }
    }

    public void release() {
        stop();
        if (mAudioDecoder != null) {
            mAudioDecoder.release();
            mAudioDecoder = null;
        }
        if (mAudioExtractor != null) {
            mAudioExtractor.release();
            mAudioExtractor = null;
        }
    }

    /**
     * 跳到 seekToUs 之前最近的同步帧，丢掉解码器里已有的数据
     */
    public void seekTo(long seekToUs) {
        if (mAudioExtractor == null || mTrackIndex < 0) {
            return;
        }
        mAudioExtractor.seekTo(seekToUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        if (started) {
            mAudioDecoder.flush();
        }
        alreadyAtEnd = false;
    }

    public void reset(long startUs) {
        seekTo(startUs);
    }

    /**
     * 让正在为 stageId 抓帧的 grabFrame 返回 false
     */
    public void exitGrabFrame(String stageId) {
        mExitGrabFrameStageId = stageId;
    }

    /**
     * 解出下一块 PCM；到文件尾、被 exitGrabFrame 叫停或解码器不可用时返回 false
     */
    public boolean grabFrame(MediaFrame frame, String stageId) {
        mExitGrabFrameStageId = null;
        if (!started || alreadyAtEnd) {
            return false;
        }
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        try {
            while (true) {
                if (!TextUtils.isEmpty(stageId) && TextUtils.equals(mExitGrabFrameStageId, stageId)) {
                    return false;
                }
                int inputIndex = mAudioDecoder.dequeueInputBuffer(TIMEOUT_USEC);
                if (inputIndex >= 0) {
                    ByteBuffer input = mAudioDecoder.getInputBuffers()[inputIndex];
                    input.clear();
                    int size = mAudioExtractor.readSampleData(input, 0);
                    if (size >= 0) {
                        mAudioDecoder.queueInputBuffer(inputIndex, 0, size, mAudioExtractor.getSampleTime(), 0);
                        mAudioExtractor.advance();
                    } else {
                        mAudioDecoder.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    }
                }
                int outputIndex = mAudioDecoder.dequeueOutputBuffer(info, TIMEOUT_USEC);
                if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat format = mAudioDecoder.getOutputFormat();
                    if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                        mChannelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    }
                    if (format.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
                        mSelfRateInHz = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    }
                } else if (outputIndex >= 0) {
                    boolean end = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                    short[] samples = null;
                    if (info.size > 0) {
                        ByteBuffer output = mAudioDecoder.getOutputBuffers()[outputIndex];
                        output.position(info.offset);
                        output.limit(info.offset + info.size);
                        samples = new short[info.size / 2];
                        output.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
                    }
                    mAudioDecoder.releaseOutputBuffer(outputIndex, false);
                    if (samples != null) {
                        MediaCodec.BufferInfo frameInfo = new MediaCodec.BufferInfo();
                        frameInfo.set(0, info.size, info.presentationTimeUs, info.flags);
                        frame.setFrameInfo(frameInfo, false, true);
                        frame.copyAudio(resample(samples));
                        frame.setAudioFormat(mOutputRateInHz, RecorderConfig.AV_SAMPLE_FMT_S16, mChannelCount);
                        alreadyAtEnd = end;
                        return true;
                    }
                    if (end) {
                        alreadyAtEnd = true;
                        return false;
                    }
                }
            }
        } catch (IllegalStateException e) {
            LogUtils.e(TAG, "grab audio frame failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * 交错的多声道 PCM 从文件采样率线性插值到输出采样率
     */
    private short[] resample(short[] samples) {
        int channels = Math.max(mChannelCount, 1);
        if (mOutputRateInHz == mSelfRateInHz || mSelfRateInHz <= 0) {
            return samples;
        }
        int inFrames = samples.length / channels;
        int outFrames = (int) ((long) inFrames * mOutputRateInHz / mSelfRateInHz);
        short[] out = new short[outFrames * channels];
        for (int i = 0; i < outFrames; i++) {
            double position = (double) i * mSelfRateInHz / mOutputRateInHz;
            int left = (int) position;
            int right = Math.min(left + 1, inFrames - 1);
            double weight = position - left;
            for (int c = 0; c < channels; c++) {
                out[i * channels + c] = (short) Math.round(samples[left * channels + c] * (1 - weight)
                        + samples[right * channels + c] * weight);
            }
        }
        return out;
    }
}
