/*
 * Encodes 16-bit little-endian PCM frames to AAC-LC with MediaCodec and passes the encoded samples
 * to a MuxerCallback. The constructor creates the codec, and start configures and starts it. After
 * that, each encodeFrame call feeds at most one input buffer and handles at most one output event
 * without blocking. The first output-format change registers a track through addTrack, and every
 * later sample write uses that track index. stop queues end of stream, and release stops and frees
 * the codec.
 */
package com.zenvelor.mediacodec;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

class MediaAudioEncoderEx {

    private static final String TAG = "MediaAudioEncoder";
    private MediaCodec mAudioEncoder;
    /**
     * Muxer track index: -1 until the codec reports its output format, and set back to -1 by
     * release.
     */
    private int mTrackIndex = -1;
    /**
     * Zero makes every dequeue call return at once instead of waiting for a buffer.
     */
    private static final long TIMEOUT_USEC = 0;
    private int sampleAudioRateInH;
    private int channelCount;
    private static final long DEFAULT_TIME_UNIT_CONVERT_MillS_TO_NS = 1000000;
    /**
     * Reported by isEncodeDone: true before start, false after it, and true again once the
     * end-of-stream output buffer is drained; release leaves it unchanged.
     */
    private boolean inOverStatus = true;
    /**
     * True once the end-of-stream buffer has been queued to the codec. start() sets it false.
     */
    private boolean mEndQueued = false;
    private MediaRecorder.MuxerCallback muxerCallback;

    public MediaAudioEncoderEx(int sampleAudioRateInH, int channelCount, MediaRecorder.MuxerCallback muxerCallback) {
        this.sampleAudioRateInH = sampleAudioRateInH;
        this.channelCount = channelCount;
        this.muxerCallback = muxerCallback;

        try {
            // On IOException the codec stays null, and start, stop and release then do nothing.
            mAudioEncoder = MediaCodec.createEncoderByType("audio/mp4a-latm");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public int getTrackIndex() {
        return mTrackIndex;
    }

    /**
     * Turns true once the first INFO_OUTPUT_FORMAT_CHANGED has been handled and addTrack gave a
     * non-negative index.
     */
    public boolean configDone(){
        return mTrackIndex >= 0;
    }

    public boolean isEncodeDone() {
        return inOverStatus;
    }

    /**
     * Returns true only when this call wrote an encoded sample to the muxer, so a false result can
     * still mean the input was queued; start must have been called first.
     */
    public boolean encodeFrame(MediaFrame mediaFrame) {
        if (null == mediaFrame) {
            return false;
        }
        boolean end = mediaFrame.isEndFlag();
        // getTimeStamp gives the frame's presentationTimeUs divided by 1000, so this scales it
        // back and drops the remainder: 40,123 us is read as 40 and queued as 40,000. A frame
        // without BufferInfo yields -1, which is queued as -1000.
        long presentationTimeUs = mediaFrame.getTimeStamp() * 1000;
        short[] audioData = mediaFrame.getAudioData();
        // Each sample becomes two little-endian bytes, so 1024 shorts become 2048 bytes; a null
        // array gives null.
        byte[] bArry = shortToBytes(audioData);
        // Only the end frame may arrive without samples; any other frame without data is rejected
        // before the codec is touched.
        if (null == bArry) {
            if (!end) {
                return false;
            }
            // the end-of-stream frame carries no samples
            bArry = new byte[0];
        }

        int inputBufIdx;
        // When no input buffer is free, this call's samples are dropped and an end frame stays
        // unqueued, which is why stop repeats the call; output is drained either way.
        if ((inputBufIdx = mAudioEncoder.dequeueInputBuffer(TIMEOUT_USEC)) >= 0) {
            ByteBuffer inputBuf = mAudioEncoder.getInputBuffers()[inputBufIdx];
            if (inputBuf != null) {
                int length = bArry.length;
                ((Buffer) inputBuf).clear();
                ((Buffer) inputBuf).position(0);
                // put throws BufferOverflowException when the bytes exceed the buffer's capacity,
                // which the codec chooses with KEY_MAX_INPUT_SIZE from start as a request.
                inputBuf.put(bArry, 0, length);
                if (!end) {
                    mAudioEncoder.queueInputBuffer(inputBufIdx, 0, length, presentationTimeUs, 0);
                } else {
                    // The end-of-stream buffer carries no bytes and time 0; the flag alone tells
                    // the codec to flush.
                    mAudioEncoder.queueInputBuffer(inputBufIdx, 0, 0, 0,  MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    mEndQueued = true;
                }
            }
        }

        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        int outputBufferIndex = mAudioEncoder.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
        // The codec reports its output format before the first encoded sample; registering it here
        // supplies the track index that writeSampleData needs.
        if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            MediaFormat newFormat = mAudioEncoder.getOutputFormat();
            mTrackIndex = muxerCallback.addTrack(newFormat);
        } else if (outputBufferIndex < 0) {
            // 不处理
        } else {
            ByteBuffer outputBuffer = mAudioEncoder.getOutputBuffers()[outputBufferIndex];
            // Codec-specific data is not written as a sample, because it reaches the muxer inside
            // the output format passed to addTrack.
            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                bufferInfo.size = 0;
                mAudioEncoder.releaseOutputBuffer(outputBufferIndex, false);
            } else if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                // End of stream is reached, so encoding is marked done and the call reports false.
                inOverStatus = true;
                mAudioEncoder.releaseOutputBuffer(outputBufferIndex, false);
                return false;
            } else {
                if (bufferInfo.size != 0) {
                    int offset = bufferInfo.offset;
                    int size = bufferInfo.size;
                    // The payload is copied into a heap array so the codec buffer can be released
                    // before the muxer write; offset 0 and size 371, for example, set position 0
                    // and limit 371.
                    byte[] array = new byte[size];
                    ((Buffer) outputBuffer).position(offset);
                    ((Buffer) outputBuffer).limit(size + offset);
                    outputBuffer.get(array);
                    ByteBuffer buffer = ByteBuffer.wrap(array);
                    mAudioEncoder.releaseOutputBuffer(outputBufferIndex, false);
                    muxerCallback.writeSampleData(mTrackIndex, buffer, bufferInfo);
                    return true;
                }
            }
        }
        return false;
    }

    public void start() {
        if (mAudioEncoder != null) {
            // AAC-LC at 64 kbit/s, using the sample rate and channel count given to the
            // constructor.
            MediaFormat audioFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleAudioRateInH, channelCount);
            audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, 64000);
            audioFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 10000);
            audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            mAudioEncoder.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mAudioEncoder.start();
            // Resetting both flags lets isEncodeDone and stop track this run from its start.
            inOverStatus = false;
            mEndQueued = false;
        }

    }

    /**
     * Queues end of stream through encodeFrame, calling it again until an input buffer takes it;
     * each call drains only one output buffer. isEncodeDone
     * turns true only after a later call sees the end-of-stream buffer.
     */
    public void stop(){
        if (mAudioEncoder != null) {
            MediaFrame mediaFrame = new MediaFrame();
            mediaFrame.setEndFlag(true);
            while (!mEndQueued) {
                encodeFrame(mediaFrame);
            }
        }
    }

    public void release() {
        if (mAudioEncoder != null) {
            // A released codec cannot be started again; resetting mTrackIndex makes configDone
            // false.
            mAudioEncoder.stop();
            mAudioEncoder.release();
        }
        mTrackIndex = -1;
    }

    private short[] bytesToShort(byte[] data) {
        if (data == null) {
            return null;
        } else {
            short[] s = new short[data.length / 2];
            ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(s);
            return s;
        }
    }

    private byte[] shortToBytes(short[] data) {
        if (data == null) {
            return null;
        } else {
            byte[] d = new byte[data.length * 2];
            ByteBuffer.wrap(d).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(data);
            return d;
        }
    }
}
