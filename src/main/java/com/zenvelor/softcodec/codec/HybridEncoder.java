/*
 * Encodes camera YUV frames to H.264 in software and PCM audio to AAC through an Android
 * MediaCodec, then hands every encoded sample to the callback's muxer tracks. setPreviewSize must
 * run before start, because start configures the H.264 encoder from the stored preview size and
 * registers the audio track and then the video track. onProcessedYuvFrame encodes each video frame
 * synchronously and reconfigures the encoder when the frame size changes. onGetPcmFrame queues
 * audio into the codec and drains whatever output is ready in the same call. stop releases both
 * encoders.
 */
package com.zenvelor.softcodec.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;

import com.zenvelor.core.codec.BaseEncoder;
import com.zenvelor.core.codec.IEncoderCallBack;
import com.zenvelor.core.util.LogUtils;
import com.zenvelor.softcodec.encoder.Encoder;

import java.io.IOException;
import java.nio.ByteBuffer;

public class HybridEncoder extends BaseEncoder {

    private static final String TAG = "HybridEncoder";

    private int mPreviewWidth, mPreviewHeight;

    private Encoder mH264Encode;

    private MediaCodec aencoder;

    /**
     * Reused by every output dequeue in onGetPcmFrame: the codec fills in the offset, size, flags
     * and timestamp of the buffer just dequeued, and the same object is passed straight to the
     * muxer.
     */
    private MediaCodec.BufferInfo aebi;

    public HybridEncoder(IEncoderCallBack callBack, int vBitrate, int vFps, int aSampleRate, int aChannel,
                         int videoColorFormat) {
        super(callBack, vBitrate, vFps, aSampleRate, aChannel);
        mH264Encode = new Encoder(mVBitrate, mVFps);
        this.mVideoColorFormat = videoColorFormat;
        aebi = new MediaCodec.BufferInfo();
        // The audio bitrate is fixed at 96000 bits per second, replacing whatever the base class
        // set.
        mABitrate = 96000;
    }

    @Override
    public void setPreviewSize(int width, int height) {
        this.mPreviewWidth = width;
        this.mPreviewHeight = height;
        // An odd output dimension replaces both values: width becomes 432 and height is scaled by
        // the preview's width over its height. For example, 1280x720 gives 1280*432/720 = 768. A
        // preview height of zero would throw ArithmeticException.
        if (vOutWidth % 2 != 0 || vOutHeight % 2 != 0) {
            vOutWidth = 432;
            vOutHeight = mPreviewWidth * vOutWidth / mPreviewHeight;
        }
    }

    @Override
    public void start() {
        try {
            aencoder = MediaCodec.createEncoderByType("audio/mp4a-latm");
        } catch (IOException e) {
            // On failure the error is reported with code -6, and start returns before the video
            // encoder or either track is set up.
            if (mCallback != null) {
                mCallback.onRecordError(-6, "create aencoder failed.");
                LogUtils.e(TAG,"create aencoder failed.");
            }
            return;
        }
        MediaFormat audioFormat = MediaFormat.createAudioFormat("audio/mp4a-latm", mASampleRate,
                mAudioChannel);
        audioFormat.setInteger(MediaFormat.KEY_WIDTH, 0);
        audioFormat.setInteger(MediaFormat.KEY_HEIGHT, 0);
        audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, mABitrate);
        audioFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 0);
        aencoder.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        aencoder.start();
        // The track indices returned here are the ones every later writeSampleData call uses.
        this.audioTrack = mCallback.addTrack(false, audioFormat);


        mH264Encode.setResolution(mPreviewWidth, mPreviewHeight, vOutWidth, vOutHeight);
        mH264Encode.setVideoFormat(mVideoColorFormat);
        mH264Encode.createVideo();

        MediaFormat videoFormat = new MediaFormat();
        videoFormat.setInteger(MediaFormat.KEY_WIDTH, vOutWidth);
        videoFormat.setInteger(MediaFormat.KEY_HEIGHT, vOutHeight);
        videoFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, 0);
        videoFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 0);
        this.videoTrack = mCallback.addTrack(true, videoFormat);
    }

    @Override
    public synchronized void onProcessedYuvFrame(byte[] data, int orientation,
                                                 boolean flipHorizontal, int photoMode, int frameWidth, int frameHeight, long timestamp) {
        CodecFrame frame = new CodecFrame();
        frame.data = data;
        frame.degree = orientation;
        frame.flip = flipHorizontal;

        // A frame whose size differs from the last one seen stops the encoder and recreates it for
        // the new input size, with the same output size. The size is stored afterwards, so a
        // rebuild happens once per change.
        if (mPreviewWidth != frameWidth || mPreviewHeight != frameHeight) {
            Log.d(TAG, "reInit h264 encoder" + mPreviewWidth + mPreviewHeight + " frameWidth=" + frameWidth
                    + " frameHeight=" + frameHeight);
            mH264Encode.stop();
            mH264Encode.setResolution(frameWidth, frameHeight, vOutWidth, vOutHeight);
            mH264Encode.setVideoFormat(mVideoColorFormat);
            mH264Encode.createVideo();
        }
        mPreviewWidth = frameWidth;
        mPreviewHeight = frameHeight;

        // The encoder receives the rotation only when mOrientation is 1; otherwise frames go in
        // unrotated.
        if (mOrientation == 1) {
            frame.degree = orientation;
        } else {
            frame.degree = 0;
        }

        if (frame.timestamp == 0) {
            frame.timestamp = System.nanoTime() / 1000 - mPresentTimeUs;
        }

        // The caller's timestamp, multiplied by 1000, becomes the presentation time of the encoded
        // sample.
        frame.timestamp = timestamp * 1000;
        byte[] encodedData = mH264Encode.onProcessedData(frame);
        onH264SoftEncodedData(encodedData, frame.timestamp);
    }

    private void onH264SoftEncodedData(byte[] es, long pts) {
        if (es != null && es.length != 0) {
            onEncodedAnnexbFrame(ByteBuffer.wrap(es), es.length, pts);
            // The shared counter is decremented only for frames that produced output.
            yuvCacheNum.getAndDecrement();
        } else {
            Log.d(TAG, "onH264SoftEncodedData es is null");
        }
    }

    private synchronized void onEncodedAnnexbFrame(ByteBuffer es, int size, long pts) {
        // This is queried after encoding, so it describes the frame just produced; a flag value of
        // 1 is MediaCodec.BUFFER_FLAG_KEY_FRAME.
        boolean isKeyFrame = mH264Encode.isVideoKeyFrame();
        MediaCodec.BufferInfo vbi = new MediaCodec.BufferInfo();
        vbi.presentationTimeUs = pts;
        vbi.size = size;
        vbi.flags = isKeyFrame ? 1 : 0;
        vbi.offset = 0;


        try {
            mCallback.writeSampleData(videoTrack, es, vbi);
        } catch (Exception e) {
            Log.e(TAG, "muxer write video sample failed.");
            e.printStackTrace();
        }
    }

    @Override
    public void onGetPcmFrame(byte[] data, int size) {
        // The field is read once so that the null check and the rest of the call use the same
        // codec reference, even if stop clears the field meanwhile.
        MediaCodec aencoder = this.aencoder;
        if (aencoder == null) {
            return;
        }
        try {
            ByteBuffer[] inputBuffers = aencoder.getInputBuffers();
            ByteBuffer[] outputBuffers = aencoder.getOutputBuffers();
            // feed the encoder some input
            int intputindex = -10;
            try {
                // A timeout of -1 blocks until an input buffer is free.
                intputindex = aencoder.dequeueInputBuffer(-1);
                if (intputindex >= 0) {
                    int temblen = data.length;
                    ByteBuffer buffer = inputBuffers[intputindex];
                    for (int n = 0; n != temblen; n++) {
                        buffer.put(data[n]);
                    }
                    // The presentation time is System.nanoTime in microseconds minus
                    // mPresentTimeUs, taken when the buffer is queued.
                    aencoder.queueInputBuffer(intputindex, 0, size,
                            System.nanoTime() / 1000 - mPresentTimeUs, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while feeding flushes the codec, which discards its pending buffers;
                // the method then still goes on to drain.
                aencoder.flush();
            }
            // drain every encoded frame that is ready
            int outputBufferIndex = -10;
            while (outputBufferIndex != -1) {
                // A timeout of 0 polls without waiting. Any negative result, such as -1 for
                // nothing ready, returns from the method, so output that becomes ready later is
                // drained on a following call.
                outputBufferIndex = aencoder.dequeueOutputBuffer(aebi, 0);
                if (outputBufferIndex >= 0) {
                    ByteBuffer outBuf = outputBuffers[outputBufferIndex];
                    // Resets the position to 0 so the muxer reads the buffer using aebi's offset
                    // and size.
                    outBuf.rewind();
                    onEncodedAacFrame(outBuf, aebi);
                    aencoder.releaseOutputBuffer(outputBufferIndex, false);
                } else {
                    return;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void onEncodedAacFrame(ByteBuffer es, MediaCodec.BufferInfo bi) {
        try {
            mCallback.writeSampleData(audioTrack, es, bi);
        } catch (Exception e) {
            LogUtils.e(TAG,"muxer write audio sample failed.");
            e.printStackTrace();
        }
    }


    @Override
    public synchronized void stop() {
        // Nulling each encoder makes a repeated stop do nothing, and it makes onGetPcmFrame return
        // early once audio is released.
        if (mH264Encode != null) {
            mH264Encode.stop();
            mH264Encode = null;
        }
        if (aencoder != null) {
            aencoder.stop();
            aencoder.release();
            aencoder = null;
        }
    }


}
