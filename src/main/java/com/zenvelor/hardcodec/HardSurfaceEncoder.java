/*
 * Encodes AAC audio from PCM byte arrays and H.264 video from an OpenGL texture drawn onto the
 * encoder's input Surface, passing each encoded sample to the callback's writeSampleData. start()
 * sets up the audio encoder first and then the video encoder, registering each track with the
 * callback before the video encoder is configured. Video frames are drawn through an EGL surface
 * that is built on the first frame carrying an EGL context. After each frame or PCM buffer, the
 * matching encoder's ready output is drained without waiting. stop() releases the encoders, the
 * drawer and the EGL surface, each in its own try block.
 */
package com.zenvelor.hardcodec;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.EncoderCapabilities;
import android.media.MediaFormat;
import android.opengl.EGLContext;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;

import com.zenvelor.core.codec.BaseEncoder;
import com.zenvelor.core.codec.IEncoderCallBack;
import com.zenvelor.core.preview.gl.InputSurface;
import com.zenvelor.core.preview.gl.Texture2DDrawer;
import com.zenvelor.core.util.LogUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

public class HardSurfaceEncoder extends BaseEncoder {
    private final static String TAG = "HardSurfaceEncoder";

    /**
     * volatile, so the null written by stop() is seen by other threads reading these fields.
     */
    private volatile MediaCodec aencoder;
    private volatile MediaCodec vencoder;

    private Surface mSurface;

    /**
     * Null until the first frame with an EGL context; it binds mSurface to that context.
     */
    private InputSurface inputSurface;

    private Texture2DDrawer texture2DDrawer;

    /**
     * start() sets mCurrentEncoder; each frame copies it into mLastEncoder, which is the encoder
     * drained.
     */
    private MediaCodec mLastEncoder;
    private MediaCodec mCurrentEncoder;

    /**
     * Counts key frames, used only for logging.
     */
    private int index = 0;

    /**
     * Reused BufferInfo objects, one per encoder, overwritten by each dequeueOutputBuffer call.
     */
    private MediaCodec.BufferInfo vebi = new MediaCodec.BufferInfo();
    private MediaCodec.BufferInfo aebi = new MediaCodec.BufferInfo();

    private long mEncodePts;

    public HardSurfaceEncoder(IEncoderCallBack callback, int sampleRate, int channelCount, int audioLength, int width) {
        super(callback, sampleRate, channelCount, audioLength, width);
        mABitrate = 96000;
        // A new BufferInfo has presentationTimeUs 0, so this starts at zero; afterwards it holds
        // the last encoded video time.
        mEncodePts = vebi.presentationTimeUs;
    }

    /**
     * Rounds up to a multiple of 16: 720 stays 720, 1080 becomes 1088.
     */
    @Override
    public void setOutWidth(int out_width){
        // 对齐到16的倍数
        vOutWidth = ((out_width + 15) / 16) * 16;
    }

    /**
     * Rounds up to a multiple of 16: 1920 stays 1920, 540 becomes 544.
     */
    @Override
    public void setOutHeight(int out_height){
        // 对齐到16的倍数
        vOutHeight = ((out_height + 15) / 16) * 16;
    }

    /**
     * 初始化编码器
     */
    @Override
    public void start() {
        LogUtils.e(TAG, "HardEncoder start");
        try {
            // If audio setup fails, only error -6 is reported and video setup still goes ahead;
            // aencoder stays null, so onGetPcmFrame drops PCM.
            MediaCodec codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            MediaFormat aformat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, mASampleRate, mAudioChannel);
            aformat.setInteger(MediaFormat.KEY_BIT_RATE, mABitrate);
            aformat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 0);
            codec.configure(aformat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            aencoder = codec;
            // The track is registered only once; a later start() reuses the index already held.
            if (audioTrack == -1) {
                audioTrack = mCallback.addTrack(false, aformat);
            }
        } catch (IOException e) {
            if (null != mCallback) {
                mCallback.onRecordError(-6, "create aencoder failed.");
                LogUtils.e(TAG, "create aencoder failed.");
            }
        }

        Log.e(TAG,"mAudioChannel:"+mAudioChannel);
        try {
            vencoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        } catch (IOException e) {
            if (null != mCallback) {
                mCallback.onRecordError(-6, "create vencoder failed.");
                LogUtils.e(TAG, "create vencoder failed.");
            }
            // stop() also releases the audio encoder started above.
            stop();
            return;
        } catch (IllegalStateException e) {
            if (null != mCallback) {
                mCallback.onRecordError(-6, "create vencoder failed.");
                LogUtils.e(TAG, "create vencoder failed.e = " + e.getMessage());
            }
            stop();
            return;
        }

        LogUtils.e(TAG, "mVBitrate:" + mVBitrate);

        LogUtils.e(TAG, " vOutWidth=" + vOutWidth + " vOutHeight=" + vOutHeight);

        LogUtils.e(TAG, "mVFps:" + mVFps);
        MediaFormat vformat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, vOutWidth, vOutHeight);
        vformat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        vformat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 0);
        vformat.setInteger(MediaFormat.KEY_BIT_RATE, mVBitrate);
        vformat.setInteger(MediaFormat.KEY_FRAME_RATE, mVFps);
        // Interval in seconds by integer division: a GOP of 60 at 30 fps gives 2, and a GOP of 40
        // at 30 fps gives 1.
        vformat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, mVGop / mVFps);
        // The bitrate-mode query needs API 21. CBR is requested only when the codec reports
        // support; otherwise the codec's default mode applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            EncoderCapabilities capabilities = vencoder.getCodecInfo()
                    .getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC).getEncoderCapabilities();

            if (capabilities.isBitrateModeSupported(EncoderCapabilities.BITRATE_MODE_CBR)) {
                vformat.setInteger(MediaFormat.KEY_BITRATE_MODE, EncoderCapabilities.BITRATE_MODE_CBR);
            }
        }
        if (videoTrack == -1) {
            // Registers the requested format, before configure(), rather than the encoder's output
            // format.
            videoTrack = mCallback.addTrack(true, vformat);
        }

        vencoder.configure(vformat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // createInputSurface must be called between configure() and start(). Frames then enter
        // through this Surface instead of through input buffers.
        mSurface = vencoder.createInputSurface();
        vencoder.start();

        //保存当前使用的编码器
        mCurrentEncoder = vencoder;
    }

    @Override
    public void onProcessedYuvFrame(int textureId, byte[] data, int degree,
                                    boolean isSquare,int width,int height,int w,long ts, EGLContext eglContext) {
        //视频编码喂给surface
        yuvCacheNum.getAndDecrement();
        // start() failed to create the video encoder, so there is nothing to feed.
        if (mCurrentEncoder == null) {
            return;
        }

        // yuvCacheNum is decremented even when the frame is dropped. The EGL surface is made
        // current on the calling thread, and later draws depend on that context being current
        // there.
        if (inputSurface == null) {
            if (eglContext == null) {
                return;
            }
            inputSurface = new InputSurface(mSurface, eglContext);
            inputSurface.makeCurrent();
            texture2DDrawer = new Texture2DDrawer();
            // The drawer's output size is taken from height and w, not from width.
            texture2DDrawer.onAdd(height,w);//输出宽高
        }

        texture2DDrawer.setMirror(isSquare);


        //draw 2D texture

        texture2DDrawer.draw2DTexture(textureId);

        mLastEncoder = mCurrentEncoder;

        // ts becomes this frame's presentation time and must be set before swapBuffers submits the
        // frame.
        inputSurface.setPresentationTime(ts);
        inputSurface.swapBuffers();

        ByteBuffer[] outputBuffers = mLastEncoder.getOutputBuffers();

        // Drains with a zero timeout until dequeueOutputBuffer returns a negative code, such as no
        // output yet or a format or buffer change. Only output that is already ready gets written
        // now; the rest is picked up on later frames.
        for (; ; ) {
            int eobIndex = mLastEncoder.dequeueOutputBuffer(vebi, 0);
            if (eobIndex < 0) {
                return;
            }
            // Matches only when flags equal exactly the key-frame bit, and feeds only the log
            // line.
            if (MediaCodec.BUFFER_FLAG_KEY_FRAME == vebi.flags) {
                index++;
                LogUtils.d(TAG, "第 " + index + " 帧 关键帧");
            }
            System.currentTimeMillis();
            ByteBuffer obb = outputBuffers[eobIndex];
            // rewind sets position 0 before the buffer goes to the callback.
            obb.rewind();
            mEncodePts = vebi.presentationTimeUs;
            onEncodedAnnexbFrame(obb, vebi);
            if (mHighestQuality != mLowestQuality) {
                totalBytes = totalBytes + vebi.size;
            }
            calcFps();
            // The buffer goes back to the codec only after writeSampleData returns, so the
            // callback must copy anything it keeps.
            mLastEncoder.releaseOutputBuffer(eobIndex, false);
        }
    }

    private void onEncodedAnnexbFrame(ByteBuffer buffer, MediaCodec.BufferInfo bi) {
        //音视频混合
        try {
            // Write exceptions are logged and swallowed, so encoding continues.
            mCallback.writeSampleData(videoTrack, buffer, bi);
        } catch (Exception e) {
            LogUtils.e(TAG, "muxer write video sample failed.");
            e.printStackTrace();
        }
    }

    @Override
    public void onGetPcmFrame(byte[] data, int size) {
        MediaCodec aencoder = this.aencoder;
        if (aencoder == null) {
            return;
        }

        try {
            ByteBuffer[] inputBuffers = aencoder.getInputBuffers();
            ByteBuffer[] outputBuffers = aencoder.getOutputBuffers();
            try {
                //调用dequeueInputBuffer（timeoutUs）会返回一个要被填充的空buffer的index，如果返回负值，则表示没有可用的buffer
                int inputBufferIndex = aencoder.dequeueInputBuffer(-1);
                // dequeueInputBuffer(-1) blocks until an input buffer is free.
                if (inputBufferIndex >= 0) {
                    int length = data.length;
                    ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
                    for (int i = 0; i != length; i++) {
                        inputBuffer.put(data[i]);
                    }
                    // The timestamp is the monotonic clock in microseconds minus mPresentTimeUs,
                    // so audio times count from that base.
                    aencoder.queueInputBuffer(inputBufferIndex, 0, size,
                            System.nanoTime() / 1000 - mPresentTimeUs, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Drains ready AAC output without waiting, as the video loop does.
            while (true) {
                int outputBufferIndex = aencoder.dequeueOutputBuffer(aebi, 0);
                if (outputBufferIndex < 0) {
                    return;
                }
                ByteBuffer outBuf = outputBuffers[outputBufferIndex];
                outBuf.rewind();
                onEncodedAacFrame(outBuf, aebi);
                aencoder.releaseOutputBuffer(outputBufferIndex, false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void onEncodedAacFrame(ByteBuffer bb, MediaCodec.BufferInfo vebi) {
        try {
            //音视频混合
            mCallback.writeSampleData(audioTrack, bb, vebi);
        } catch (Exception e) {
            LogUtils.e(TAG, "muxer write audio sample failed.");
            e.printStackTrace();
        }
    }


    @Override
    public void onChangeState(int vbitrate) {

        // The field is updated first, so a later start() also uses the new rate.
        mVBitrate = vbitrate;

        LogUtils.e(TAG, "onChangeState mVBitrate:" + mVBitrate);

        // A live bitrate change needs API 19; below that only the field changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Bundle param = new Bundle();
            param.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, mVBitrate);
            vencoder.setParameters(param);
        }
    }

    @Override
    public void stop() {
        LogUtils.e(TAG, "stop");
        try {
            // Each resource is freed in its own try, so one failing stop() or release() does not
            // leave the rest allocated. Fields are set to null, so repeated calls skip them.
            if (null != aencoder) {
                aencoder.stop();
                aencoder.release();
                aencoder = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (null != vencoder) {
                vencoder.stop();
                vencoder.release();
                vencoder = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Once the drawer and EGL surface are null, the next frame with a context rebuilds
            // both.
            if (texture2DDrawer != null) {
                texture2DDrawer.release();
                texture2DDrawer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            if (inputSurface != null) {
                inputSurface.release();
                inputSurface = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
