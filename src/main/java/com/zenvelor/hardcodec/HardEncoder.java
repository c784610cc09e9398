/*
 * Encodes video to H.264 and PCM audio to AAC with MediaCodec, passing each encoded sample to the
 * callback's writeSampleData with a track index from addTrack. start must run before any data is
 * fed, since it creates, configures and starts both codecs; stop releases them. Each video call
 * queues input without waiting, then drains only the output that is ready, so output can lag input
 * by several calls. Audio waits for each input buffer. onChangeState changes the video bitrate
 * while encoding runs.
 */
package com.zenvelor.hardcodec;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.zenvelor.core.IEncoderPtsCallback;
import com.zenvelor.core.codec.BaseEncoder;
import com.zenvelor.core.codec.IEncoderCallBack;
import com.zenvelor.core.util.LogUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

@SuppressLint ("NewApi")
public class HardEncoder extends BaseEncoder {
    private static final String TAG = "HardEncoder";

    private MediaCodec  vencoder;
    private MediaCodec  aencoder;

    // start sets mCurrentEncoder to vencoder, and each video frame copies it here before using it.
    private MediaCodec  mLastEncoder;
    private MediaCodec  mCurrentEncoder;

    private long mCurAudioTime;

    // Counts video frames only for log output.
    int index = 0;

    private MediaCodec.BufferInfo vebi = new MediaCodec.BufferInfo();
    private MediaCodec.BufferInfo aebi = new MediaCodec.BufferInfo();

    private IEncoderPtsCallback mEncoderPtsCallback;

    public HardEncoder(IEncoderCallBack callBack, int vWidth, int vHeight, int vFps, int sampleRate) {
        super(callBack, vWidth, vHeight, vFps, sampleRate);
        try {
            // If choosing fails, the exception is printed and mVideoColorFormat keeps the value
            // BaseEncoder gave it.
            mVideoColorFormat = FindColorFormat.chooseVideoEncoder();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setEncoderPtsCallback(IEncoderPtsCallback callback) {
        mEncoderPtsCallback = callback;
    }

    @Override
    public void setOutWidth(int vOutWidth) {
        // Rounds up to a multiple of 16: 1080 becomes 1095/16*16 = 1088, and 720 stays 720.
        this.vOutWidth = (vOutWidth + 15) / 16 * 16;
    }

    @Override
    public void setOutHeight(int vOutHeight) {
        this.vOutHeight = (vOutHeight + 15) / 16 * 16;
    }

    @Override
    public void start() {
        Log.d(TAG, "HardEncoder start");

        try {
            aencoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        } catch (IOException e) {
            // Creation failure reports error -6 only when a callback is set.
            if (mCallback != null) {
                mCallback.onRecordError(-6, "create aencoder failed.");
                Log.e(TAG, "create aencoder failed.");
            }
        }

        // setup the aencoder.
        int ach = mAudioChannel;
        int asr = mASampleRate;
        MediaFormat aformat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, asr, ach);
        aformat.setInteger(MediaFormat.KEY_BIT_RATE, mABitrate);
        aformat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 0);
        aencoder.configure(aformat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        aencoder.start();

        //这里可能会抛出 IllegalStateException 异常
        try {
            vencoder = MediaCodec.createByCodecName(FindColorFormat.getCodecName());
        } catch (IOException e) {
            if (mCallback != null) {
                mCallback.onRecordError(-6, "create vencoder failed.");
                Log.e(TAG, "create vencoder failed.");
            }
        } catch (IllegalStateException e) {
            if (mCallback != null) {
                mCallback.onRecordError(-6, "create vencoder failed.");
                Log.e(TAG, "create vencoder failed.e = " + e.getMessage());
            }
        }

        Log.d(TAG, "mVBitrate:" + mVBitrate + " vOutWidth=" + vOutWidth + " vOutHeight=" + vOutHeight);
        MediaFormat vformat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, vOutWidth, vOutHeight);
        vformat.setInteger(MediaFormat.KEY_COLOR_FORMAT, mVideoColorFormat);
        vformat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 0);
        vformat.setInteger(MediaFormat.KEY_BIT_RATE, mVBitrate);
        vformat.setInteger(MediaFormat.KEY_FRAME_RATE, mVFps);
        // Interval in seconds, using integer division: gop 60 at 30 fps gives 2, gop 20 at 30 fps
        // gives 0; an mVFps of 0 throws ArithmeticException.
        vformat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, mVGop / mVFps);

        // On API 26+, uses the first High profile entry the codec lists, with its level; if there
        // is none, profile and level are left to the codec.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MediaCodecInfo.CodecCapabilities codecCapabilities = vencoder.getCodecInfo().getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC);
            MediaCodecInfo.CodecProfileLevel[] profileLevels = codecCapabilities.profileLevels;
            for (MediaCodecInfo.CodecProfileLevel capabilities : profileLevels) {
                if (capabilities.profile == MediaCodecInfo.CodecProfileLevel.AVCProfileHigh) {
                    vformat.setInteger(MediaFormat.KEY_PROFILE, capabilities.profile);
                    vformat.setInteger(MediaFormat.KEY_LEVEL, capabilities.level);
                    break;
                }
            }
        }

        vencoder.configure(vformat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        vencoder.start();
        // Set only after the codec has started, so frames go to a running encoder.
        mCurrentEncoder = vencoder;
    }

    @Override
    public void onProcessedYuvFrame(byte[] processedData, int textureId, boolean flipHorizontal, int flipFlags, int tex_width, int tex_height,
                                       long ts) {
        long yuvStartTs = System.currentTimeMillis();
        Log.e(TAG, ++index + "");
        mLastEncoder = mCurrentEncoder;
        final ByteBuffer[] inBuffers = mLastEncoder.getInputBuffers();
        final ByteBuffer[] outBuffers = mLastEncoder.getOutputBuffers();
        // A timeout of 0 returns at once; a negative index means this frame is not queued, but
        // output is still drained below.
        int inBufferIndex = mLastEncoder.dequeueInputBuffer(0);
        Log.e(TAG , "inBufferIndex=" + inBufferIndex);
        if (inBufferIndex >= 0) {
            ByteBuffer bb = inBuffers[inBufferIndex];
            bb.clear();
            // processedData must fit in the input buffer, or put throws BufferOverflowException.
            bb.put(processedData, 0, processedData.length);

            // ts is scaled by 1000 and offset by mPresentTimeUs, e.g. 0 + 33*1000 = 33000.
            long pts = mPresentTimeUs + ts * 1000L;
            mLastEncoder.queueInputBuffer(inBufferIndex, 0, processedData.length, pts, 0);
        }

        // Drains ready output. The loop ends on a format change, once the track is added, or on
        // any other negative code. i counts samples written in this call.
        for (int i = 0; ; ) {
            final int outBufferIndex = mLastEncoder.dequeueOutputBuffer(vebi, 0);
            Log.d(TAG , " outBufferIndex=" + outBufferIndex);
            if (outBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The returned track index is stored for every later writeSampleData call.
                videoTrack = mCallback.addTrack(true, vencoder.getOutputFormat());
                break;
            } else if (outBufferIndex >= 0) {
                if (vebi.size > 0) {
                    long encodeStartTs = System.currentTimeMillis();
                    i++;
                    Log.e(TAG, i + "");
                    ByteBuffer bb = outBuffers[outBufferIndex];
                    // Limits the buffer to the encoded bytes so only they are written.
                    bb.position(vebi.offset);
                    bb.limit(vebi.offset + vebi.size);

                    if (mEncoderPtsCallback != null) {
                        // Converts the pts from microseconds to milliseconds for the callback.
                        mEncoderPtsCallback.onEncoderPts(vebi.presentationTimeUs / 1000);
                    }
                    onEncodedAnnexbFrame(bb, vebi);
                    // Bytes are counted only when the quality range is not a single value.
                    if (mHighestQuality != mLowestQuality) {
                        totalBytes += vebi.size;
                    }
                    calcFps();
                    Log.e(TAG, i + "" + (System.currentTimeMillis() - encodeStartTs));
                }
                mLastEncoder.releaseOutputBuffer(outBufferIndex, false);
                // Decremented for every released output buffer, including empty ones.
                yuvCacheNum.getAndDecrement();
            } else {
                break;
            }
        }
        Log.e(TAG, index + "帧结束，耗时：" + (System.currentTimeMillis() - yuvStartTs));
    }

    private void onEncodedAnnexbFrame(ByteBuffer annexB, MediaCodec.BufferInfo info) {
        try {
            mCallback.writeSampleData(videoTrack, annexB, info);
        } catch (Exception e) {
            Log.e(TAG, "muxer write video sample failed.");
            e.printStackTrace();
        }
    }

    @Override
    public void onGetPcmFrame(byte[] data, int size) {
        ByteBuffer[] inBuffers = aencoder.getInputBuffers();
        ByteBuffer[] outBuffers = aencoder.getOutputBuffers();

        int current = 0;
        // Splits data across as many input buffers as needed, filling each up to its limit one
        // byte at a time.
        while (current < data.length) {
            int inBufferIndex = aencoder.dequeueInputBuffer(-1);
            if (inBufferIndex < 0) {
                break;
            }
            ByteBuffer bb = inBuffers[inBufferIndex];
            bb.clear();

            int dataSize = 0;
            for(; current != data.length && dataSize < bb.limit(); current++, dataSize++) {
                bb.put(data[current]);
            }

            // Adds the chunk's duration as 16-bit PCM plus mPresentTimeUs to the previous time.
            // For example, 4096 bytes at 44100 Hz stereo gives 4096000000/44100/2/2 = 23219 µs.
            mCurAudioTime = mPresentTimeUs + (dataSize * 1000L * 1000L) / mASampleRate / mAudioChannel / 2L + mCurAudioTime;

            aencoder.queueInputBuffer(inBufferIndex, 0, dataSize, mCurAudioTime, 0);

            for (; ; ) {
                int outBufferIndex = aencoder.dequeueOutputBuffer(aebi, 0);
                if (outBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    audioTrack = mCallback.addTrack(false, aencoder.getOutputFormat());
                    break;
                } else if (outBufferIndex >= 0) {
                    bb = outBuffers[outBufferIndex];
                    // Copied so the bytes stay valid after releaseOutputBuffer returns the codec's
                    // buffer.
                    bb = clone(bb);
                    onEncodedAacFrame(bb, aebi);
                    aencoder.releaseOutputBuffer(outBufferIndex, false);
                } else {
                    break;
                }
            }
        }
    }

    // Copies original from position 0 up to its limit into a new heap buffer of the same capacity.
    // It rewinds original again, then flips the copy so it reads from 0 to the copied length.
    public ByteBuffer clone(ByteBuffer original) {
        ByteBuffer result = ByteBuffer.allocate(original.capacity());
        original.rewind();
        result.put(original);
        original.rewind();
        result.flip();
        return result;
    }

    private void onEncodedAacFrame(ByteBuffer adts, MediaCodec.BufferInfo info) {
        try {
            mCallback.writeSampleData(audioTrack, adts, info);
        } catch (Exception e) {
            Log.e(TAG, "muxer write audio sample failed.");
            e.printStackTrace();
        }
    }

    @Override
    public void onChangeState(int vBitrate) {
        mVBitrate = vBitrate;
        LogUtils.e(TAG, "onChangeState mVBitrate:" + mVBitrate);
        // On API 19+ the running codec gets the new bitrate; otherwise only the field changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Bundle params = new Bundle();
            params.putInt(MediaFormat.KEY_BIT_RATE, mVBitrate);
            vencoder.setParameters(params);
        }
    }

    @Override
    public void stop() {
        // Null checks and clearing the fields make a second stop call do nothing.
        if (vencoder != null) {
            Log.i(TAG, "stop vencoder");
            vencoder.stop();
            vencoder.release();
            vencoder = null;
        }

        if (aencoder != null) {
            Log.i(TAG, "stop aencoder");
            aencoder.stop();
            aencoder.release();
            aencoder = null;
        }
    }

    @Override
    public void setPreviewSize(int width, int height) {
    }
}
