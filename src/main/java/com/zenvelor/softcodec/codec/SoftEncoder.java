/*
 * Encodes camera YUV frames to H.264 and PCM audio to AAC, both in software, and hands each
 * encoded sample to the callback's muxer tracks. start initializes both encoders from the preview
 * size set by setPreviewSize, then registers the video track and then the audio track. Each frame
 * callback encodes synchronously on the calling thread and writes the result at once. stop
 * releases both encoders.
 */
package com.zenvelor.softcodec.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;

import com.zenvelor.core.codec.BaseEncoder;
import com.zenvelor.core.codec.IEncoderCallBack;
import com.zenvelor.softcodec.encoder.Encoder;
import com.dortefen.wbencoder.VoAacEncoder;

import java.nio.ByteBuffer;

public class SoftEncoder extends BaseEncoder {

    private static final String TAG = "SoftEncoder";


    private int mPreviewWidth, mPreviewHeight;

    private Encoder mH264Encode;

    private VoAacEncoder aacEncoder;

    /**
     * Holds the input size the H.264 encoder was last configured for. Each frame is compared
     * against it so that the encoder is rebuilt only on a change, while mPreviewWidth and
     * mPreviewHeight keep the values from setPreviewSize.
     */
    private int lastWidth, lastHeight;


    public SoftEncoder(IEncoderCallBack callBack, int vBitrate, int vFps, int aSampleRate, int aChannel, int videoColorFormat) {
        super(callBack, vBitrate, vFps, aSampleRate, aChannel);
        aacEncoder = new VoAacEncoder();
        // A zero bitrate or frame rate falls back to 800000 or 30 before the H.264 encoder is
        // built, so the encoder never receives zero for either.
        if (mVBitrate == 0) {
            mVBitrate = 800000;
        }
        if (mVFps == 0) {
            mVFps = 30;
        }
        mH264Encode = new Encoder(mVBitrate, mVFps);
        this.mVideoColorFormat = videoColorFormat;
    }

    @Override
    public void setPreviewSize(int width, int height) {
        this.mPreviewWidth = width;
        this.mPreviewHeight = height;
        // An odd output dimension sets width to 432 and scales height by the preview's width over
        // its height. For example, 1280x720 gives 768. A preview height of zero would throw
        // ArithmeticException.
        if (vOutWidth % 2 != 0 || vOutHeight % 2 != 0) {
            vOutWidth = 432;
            vOutHeight = mPreviewWidth * vOutWidth / mPreviewHeight;
        }
    }

    @Override
    public synchronized void start() {
        Log.d(TAG, "h264 encoder init preview w=" + mPreviewWidth + " h=" + mPreviewHeight + " outW=" + vOutWidth + " outH=" + vOutHeight);
        // The audio encoder is initialized with the base class's sample rate, bitrate and channel
        // count.
        aacEncoder.Init(mASampleRate, mABitrate, (short) mAudioChannel, (short) 0);
        mH264Encode.setResolution(mPreviewWidth, mPreviewHeight, vOutWidth, vOutHeight);
        mH264Encode.setVideoFormat(mVideoColorFormat);
        mH264Encode.createVideo();
        // Recording the configured size here means that the first frame of that size does not
        // trigger a rebuild.
        lastWidth = mPreviewWidth;
        lastHeight = mPreviewHeight;

        MediaFormat videoFormat = new MediaFormat();
        videoFormat.setInteger(MediaFormat.KEY_WIDTH, vOutWidth);
        videoFormat.setInteger(MediaFormat.KEY_HEIGHT, vOutHeight);
        videoFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, 0);
        videoFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 0);
        // The video and audio track indices returned by the callback are used for every later
        // write.
        this.videoTrack = mCallback.addTrack(true, videoFormat);


        MediaFormat audioFormat = new MediaFormat();
        audioFormat.setInteger(MediaFormat.KEY_WIDTH, 0);
        audioFormat.setInteger(MediaFormat.KEY_HEIGHT, 0);
        audioFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, mASampleRate);
        audioFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, mAudioChannel);
        this.audioTrack = mCallback.addTrack(false, audioFormat);

        Log.d(TAG, "videoTrack=" + videoTrack + " " + "audioTrack=" + audioTrack + " " + "vOutWidth=" + vOutWidth + " " +
                "vOutHeight=" + vOutHeight + " " + "mASampleRate=" + mASampleRate + " " + "mAudioChannel=" + mAudioChannel);
    }

    @Override
    public synchronized void onProcessedYuvFrame(byte[] data, int orientation, boolean flipHorizontal,
                                                 int photoMode, int frameWidth, int frameHeight, long timestamp) {
        CodecFrame frame = new CodecFrame();
        frame.data = data;
        frame.degree = orientation;
        frame.flip = flipHorizontal;

        // A new frame size stops the encoder and recreates it for that input size, keeping the
        // same output size.
        if (lastWidth != frameWidth || lastHeight != frameHeight) {
            Log.d(TAG, "reInit h264 encoder" + mPreviewWidth + mPreviewHeight + " frameWidth=" + frameWidth +
                    " frameHeight=" + frameHeight);
            mH264Encode.stop();
            mH264Encode.setResolution(frameWidth, frameHeight, vOutWidth, vOutHeight);
            mH264Encode.setVideoFormat(mVideoColorFormat);
            mH264Encode.createVideo();
        }
        lastWidth = frameWidth;
        lastHeight = frameHeight;


        // The rotation is applied only when mOrientation is 1; otherwise the degree is 0.
        if (mOrientation == 1) {
            frame.degree = orientation;
        } else {
            frame.degree = 0;
        }

        if (frame.timestamp == 0) {
            frame.timestamp = System.nanoTime() / 1000 - mPresentTimeUs;
        }

        // The caller's timestamp, multiplied by 1000, becomes the sample's presentation time.
        frame.timestamp = timestamp * 1000;
        byte[] encodedData = mH264Encode.onProcessedData(frame);
        onH264SoftEncodedData(encodedData, frame.timestamp);
    }

    public void onH264SoftEncodedData(byte[] es, long pts) {
        if (es != null && es.length != 0) {
            onEncodedAnnexbFrame(ByteBuffer.wrap(es), es.length, pts);
            // The counter is decremented only when a frame produced output.
            yuvCacheNum.getAndDecrement();
        } else {
            Log.d(TAG, "onH264SoftEncodedData es is null");
        }
    }

    private synchronized void onEncodedAnnexbFrame(ByteBuffer es, int size, long pts) {
        // Gives the key-frame state of the frame just encoded; a flag value of 1 is
        // MediaCodec.BUFFER_FLAG_KEY_FRAME.
        boolean isKeyFrame = mH264Encode.isVideoKeyFrame();
        MediaCodec.BufferInfo vbi = new MediaCodec.BufferInfo();
        vbi.presentationTimeUs = pts;
        vbi.size = size;
        vbi.flags = isKeyFrame ? 1 : 0;
        vbi.offset = 0;


        // Write failures are logged and dropped, so encoding continues with later frames.
        try {
            mCallback.writeSampleData(videoTrack, es, vbi);
        } catch (Exception e) {
            Log.e(TAG, "muxer write video sample failed.");
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void onChangeState(int state) {

    }


    @Override
    public synchronized void onGetPcmFrame(byte[] data, int size) {
        if (aacEncoder == null) {
            return;
        }
        // Enc is given the whole array. The presentation time is taken after encoding, as
        // microseconds since mPresentTimeUs.
        byte[] aac = aacEncoder.Enc(data);
        long pts = System.nanoTime() / 1000 - mPresentTimeUs;
        onAacSoftEncodedData(aac, pts);
    }

    public void onAacSoftEncodedData(byte[] data, long pts) {
        // Null or empty encoder output is dropped without logging.
        if (data != null && data.length != 0) {
            onEncodedAacFrame(ByteBuffer.wrap(data), data.length, pts);
        }
    }

    private void onEncodedAacFrame(ByteBuffer es, int size, long pts) {
        MediaCodec.BufferInfo abi = new MediaCodec.BufferInfo();
        abi.presentationTimeUs = pts;
        abi.size = size;
        abi.flags = 0;
        abi.offset = 0;
        // Audio samples are written with offset 0 and no flags, and a failed write is logged and
        // swallowed.
        try {
            mCallback.writeSampleData(audioTrack, es, abi);
        } catch (Exception e) {
            Log.e(TAG, "muxer write audio sample failed.");
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void stop() {
        // Clearing both references makes a repeated stop do nothing, and it makes onGetPcmFrame
        // return early afterwards.
        if (mH264Encode != null) {
            mH264Encode.stop();
            mH264Encode = null;
        }
        if (aacEncoder != null) {
            aacEncoder.Uninit();
            aacEncoder = null;
        }
    }
}
