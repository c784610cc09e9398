/*
 * Connects a video and audio encoder to an FLV muxer for RTMP pushing. The constructor picks a
 * hardware surface encoder when a device encoder accepts surface input and soft encoding isn't
 * requested, and otherwise a hybrid software encoder; encoded samples return through the inner
 * callback into the muxer. Camera frames arrive through onGetYuvFrame on the GL thread and are
 * queued, and the thread created by start() drains the queue into the encoder. Adaptive bitrate
 * recommendations retune the encoder and wake that thread. stop() interrupts and joins the thread,
 * which stops the encoder as it exits.
 */
package com.zenvelor.pusher.rtmp;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.os.Build;

import com.zenvelor.core.codec.BaseEncoder;
import com.zenvelor.core.codec.IEncoderCallBack;
import com.zenvelor.core.constant.EncoderConstants;
import com.zenvelor.core.struct.AudioInfo;
import com.zenvelor.core.struct.TextureBundle;
import com.zenvelor.hardcodec.HardSurfaceEncoder;
import com.zenvelor.pusher.PusherParameters;
import com.zenvelor.pusher.report.OpportunityReportManager;
import com.zenvelor.pusher.report.QualityReportManager;
import com.zenvelor.pusher.report.RealTimeReporter;
import com.zenvelor.pusher.rtmp.adaptive.AdaptiveBitrateListener;
import com.zenvelor.pusher.rtmp.adaptive.AdaptiveBitrateManager;
import com.zenvelor.core.util.LogUtils;
import com.zenvelor.softcodec.codec.HybridEncoder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;

public class SrsEncoderWrapper {

    /**
     * Values held by state and returned by getState.
     */
    public static int STATE_UNKNOWN = -1;
    public static int STATE_STOPPED = 0;
    public static int STATE_WORKING = 1;
    public static int STATE_PAUSED = 2;


    private String rtmpUrl;

    private boolean hardEncoder;

    /**
     * RGBA readback target, used only on the software path; it is reallocated only when the
     * preview size changes.
     */
    protected ByteBuffer pixelBuffer;

    protected int bufferWidth;
    protected int bufferHeight;

    /**
     * When true, the preprocess loop waits up to 200 ms on frameLock, or until a bitrate change
     * notifies it, before taking the next frame.
     */
    private boolean frameWaiting = false;

    private long startTimeUs;
    private final PusherParameters parameters;

    private Thread preprocessThread = null;
    /**
     * Filled on the GL thread by onGetYuvFrame and drained on the preprocess thread, so it must be
     * a concurrent queue.
     */
    private ConcurrentLinkedQueue<PreviewFrame> previewFrameQueue = new ConcurrentLinkedQueue<>();
    /**
     * encodeLock wakes the preprocess loop after a frame is queued; frameLock wakes it after a
     * bitrate change.
     */
    private final Object encodeLock = new Object();
    private final Object frameLock = new Object();

    /**
     * Volatile so that a state written by one thread is seen by readers on other threads.
     */
    private volatile int state = STATE_STOPPED;

    private SrsFlvMuxer muxer;

    private IEncoderCallBack encoderCallback;

    private BaseEncoder encoder;

    private AudioInfo audioInfo;
    private FPSManager fpsManager;
    private ISrsListener listener;

    /**
     * Also registers with the shared AdaptiveBitrateManager instance, so recommended bitrates
     * reach onChangeBitrate, and hands the listener to the muxer for its error reports.
     */
    public SrsEncoderWrapper(SrsFlvMuxer muxer, ISrsListener listener, AudioInfo audioInfo, PusherParameters parameters, boolean softEncode) {
        this.muxer = muxer;
        this.audioInfo = audioInfo;
        this.parameters = parameters;
        this.listener = listener;
        muxer.setErrorCallback(listener);

        AdaptiveBitrateManager.getInstance().setAdaptiveBitrateListener(new AdaptiveBitrateListener() {
            @Override
            public void onAdaptiveBitrateCallBack(int recommendVideoBitrate) {
                onChangeBitrate(recommendVideoBitrate);
            }
        });

        encoderCallback = new EncoderCallback();

        // Hardware encoding needs both an encoder accepting surface input and a caller that did
        // not ask for soft encoding; either failing selects the hybrid encoder with the same
        // audio, frame rate and bitrate settings.
        if (supportsHardAvcEncoder() && !softEncode) {
            hardEncoder = true;
            encoder = new HardSurfaceEncoder(encoderCallback, audioInfo.audioChannels, parameters.getFrameRate(),
                    parameters.getBitRate(), audioInfo.sampleRate);
            encoder.setOutWidth(parameters.getWidth());
            encoder.setOutHeight(parameters.getHeight());
        } else {
            hardEncoder = false;

            encoder = new HybridEncoder(encoderCallback, audioInfo.audioChannels,
                    parameters.getFrameRate(), parameters.getBitRate(),
                    audioInfo.sampleRate, 43);
            encoder.setOutWidth(parameters.getWidth());
            encoder.setOutHeight(parameters.getHeight());
        }

        // Reports which encoder kind was chosen.
        OpportunityReportManager.getInstance().setEncodeType(hardEncoder);

        LogUtils.d("SrsEncoderWrapper", "是否为软编码:" + softEncode);
        LogUtils.d("SrsEncoderWrapper", "audioChannels:" + audioInfo.audioChannels + " getFrameRate:" + parameters.getFrameRate() + " getBitRate:"
                + parameters.getBitRate() + " sampleRate:" + audioInfo.sampleRate);

        this.fpsManager = new FPSManager(parameters.getFrameRate());
    }


    public int getState() {
        return state;
    }

    public boolean isHardEncoder() {
        return hardEncoder;
    }

    /**
     * Applies the recommended bitrate to the encoder, tells the listener, then wakes a preprocess
     * loop that may be waiting on frameLock so it can continue at once.
     */
    public void onChangeBitrate(int recommendVideoBitrate) {
        encoder.onChangeState(recommendVideoBitrate);
        if (listener != null) {
            listener.onBitrateChanged(recommendVideoBitrate);
        }

        synchronized (frameLock){
            frameLock.notifyAll();
        }
    }


    public void onGetAudioFrame(byte[] audioData, int audioLength) {
        encoder.onGetPcmFrame(audioData, audioLength);
    }


    /**
     * Must run on a thread with a current GL context, because it reads the preview framebuffer and
     * captures the current EGL context for the hardware path. A frame passes three gates in order:
     * encoder backlog, muxer backlog, then frame-rate throttling.
     */
    public void onGetYuvFrame(int previewFBO, TextureBundle bundle, int orientation, boolean isSoftFilter) {
        // The backlog counter rises once per queued frame and is reset by resume and stop. With a
        // GOP of 30, the 31st call while 30 frames are counted drops the frame and records it as
        // lost.
        if (encoder.getYuvCacheNum().get() >= encoder.getGop()) {
            QualityReportManager.getInstance().collectLostFPS(1);
            return;
        }


        // A muxer backlog of two GOPs, for example 60 video frames with a GOP of 30, is treated as
        // network congestion: it is reported, a reconnect starts, and this frame is dropped.
        if (muxer.getVideoFrameCacheNumber().get() >= encoder.getGop() * 2) {
            //拥塞上报
            OpportunityReportManager.getInstance().report(2, "network_slow");
            //程序重连
            reconnect();
            return;
        }

        // Frames for which clctFPS returns false are dropped before any readback is done.
        if (!fpsManager.clctFPS()) {
            return;
        }

        int previewWidth = bundle.width;
        int previewHeight = bundle.height;
        int inputImageTexture = bundle.textureId;
        long currentTimestamp = System.nanoTime();
        EGLContext currentEGLContext = EGL14.eglGetCurrentContext();

        byte[] previewImageData = null;

        // Only the software encoder needs pixels in memory; the hardware path passes just the
        // texture id and EGL context, so the queued data stays null.
        if (!hardEncoder) {
            // Four bytes per RGBA pixel: a 720x1280 preview needs 3,686,400 bytes.
            if (pixelBuffer == null || bufferWidth != previewWidth || bufferHeight != previewHeight) {
                pixelBuffer = ByteBuffer.allocate(previewWidth * previewHeight * 4);
                bufferWidth = previewWidth;
                bufferHeight = previewHeight;
            }

            pixelBuffer.clear();
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, previewFBO);
            // Alignment 1 makes each row exactly width*4 bytes with no padding, matching the
            // buffer size above.
            GLES20.glPixelStorei(GLES20.GL_PACK_ALIGNMENT, 1);
            GLES20.glReadPixels(0, 0, previewWidth, previewHeight,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuffer);
            // The queued frame gets its own copy of the pixels, since the next readback of the
            // same size writes into the buffer's backing array.
            previewImageData = pixelBuffer.array().clone();
            // Restores the default framebuffer so later drawing on this thread is not sent to the
            // preview FBO.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }

        PreviewFrame frame = new PreviewFrame(inputImageTexture, previewImageData, previewWidth, previewHeight, orientation, isSoftFilter, 0, false, currentEGLContext, currentTimestamp);
        // The frame is queued before the counter is raised and the loop is notified.
        previewFrameQueue.add(frame);

        encoder.getYuvCacheNum().getAndIncrement();

        // Wakes the preprocess loop early instead of leaving it in its timed 500 ms wait.
        synchronized (encodeLock) {
            encodeLock.notifyAll();
        }
    }

    /**
     * Only sets state; onGetYuvFrame and the preprocess loop don't read state, so frames keep
     * flowing while the caller keeps delivering them.
     */
    public boolean pause() {
        LogUtils.d("SrsEncoderWrapper", "YUVConvertor pause " + previewFrameQueue.size());
        state = STATE_PAUSED;
        return true;
    }

    /**
     * Releases the muxer and drops the listener, muxer and encoder references without stopping the
     * encoder. After this, any method that uses encoder or muxer throws NullPointerException, so
     * call stop first.
     */
    public void release() {
        if (listener != null) {
            listener = null;
        }
        if (muxer != null) {
            muxer.release();
            muxer = null;
        }
        if(encoder != null){
            encoder = null;
        }
    }

    /**
     * Discards frames captured before the resume and zeroes the backlog counter, so the first gate
     * in onGetYuvFrame starts empty.
     */
    public void resume() {
        previewFrameQueue.clear();
        encoder.getYuvCacheNum().set(0);

        if (preprocessThread != null && preprocessThread.isInterrupted()) {
            preprocessThread.start();
        }

        state = STATE_WORKING;
    }

    public void setBitrate(int bitrate) {
        encoder.setBitrate(bitrate);
    }


    public void setFrameRate(int fps) {
        encoder.setFrameRate(fps);

    }

    public void setOutHeight(int outHeight) {
        encoder.setOutHeight(outHeight);
    }


    public void setOutWidth(int outWidth) {
        encoder.setOutWidth(outWidth);

    }

    /**
     * Writes the preview size into shared static fields of EncoderConstants as well as passing it
     * to the encoder.
     */
    public void setPreviewSize(int width, int height) {
        LogUtils.d("SrsEncoderWrapper", " setPreviewSize w=" + width + " h=" + height);

        EncoderConstants.VPREV_WIDTH = width;
        EncoderConstants.VPREV_HEIGHT = height;

        encoder.setPreviewSize(width, height);

    }


    /**
     * Zero or negative counts are ignored, so the muxer keeps its current retry limit; the
     * interval setter below does the same.
     */
    public void setRetryCount(int retryCount) {
        if (retryCount > 0) {
            muxer.setMaxRetry(retryCount);
        }
    }

    public void setRetryInterval(int retryInterval) {
        if (retryInterval > 0) {
            muxer.setRetryInterval(retryInterval);
        }
    }

    /**
     * The muxer is started before the encoder so that its resolution and bitrate are set before
     * encoded samples arrive. The start time is taken in microseconds, from nanoTime divided by
     * 1000, and becomes the encoder's presentation time base. Returns 0 in every case, including
     * when the muxer fails to start.
     */
    public int start(String rtmpUrl) {
        startMuxer(rtmpUrl);
        long startTime = System.nanoTime() / 1000;
        startTimeUs = startTime;
        encoder.setPresentTime(startTime);

        encoder.start();

        // The encoder is stopped on this thread after the loop exits, so encoding stops only once
        // the queue is no longer drained.
        preprocessThread = new Thread(new Runnable() {
            @Override
            public void run() {
                runPreprocessLoop();
                encoder.stop();
            }
        }, "YuvPreprocessThread");
        preprocessThread.start();

        state = STATE_WORKING;

        return 0;
    }

    /**
     * Interrupting breaks the loop's timed wait and join blocks until the thread has stopped the
     * encoder. Passing repeat as true keeps the listener for a later start.
     */
    public void stop(boolean repeat) {
        if (preprocessThread != null) {
            preprocessThread.interrupt();
            try {
                preprocessThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
                preprocessThread.interrupt();
            }
            preprocessThread = null;

            encoder.getYuvCacheNum().set(0);
        }
        if (muxer != null) {
            muxer.stop();
        }

        if (!repeat && listener != null) {
            listener = null;
        }
    }

    /**
     * Surface input is the test because the hardware path feeds the encoder from a GL texture.
     */
    private boolean supportsHardAvcEncoder() {
        return supportsHardEncoder("video/avc");
    }

    private void startMuxer(String rtmpUrl) {
        try {
            this.rtmpUrl = rtmpUrl;
            muxer.start(rtmpUrl);
        } catch (IOException e) {
            OpportunityReportManager.getInstance().report(11, "start FLV muxer failed. Exception:" + e.toString());
            LogUtils.e("SrsEncoderWrapper", "start FLV muxer failed.");
            e.printStackTrace();
            return;
        }

        LogUtils.d("SrsEncoderWrapper", "width:" + encoder.getOutWidth() + "   height:" + encoder.getOutHeight() +
                "   videoBitrate:" + encoder.getBitrate() + "   fps:" + encoder.getFps() +
                "   stereo:" + encoder.stereo() + "   sampleRate:" + audioInfo.sampleRate + "   audioSampleBytes:" + audioInfo.audioSampleBytes +
                "   audioBitrate:" + encoder.getABitrate());

        muxer.setVideoResolution(encoder.getOutWidth(), encoder.getOutHeight(), encoder.getBitrate(), encoder.getFps(),
                encoder.stereo(), audioInfo.sampleRate, audioInfo.audioSampleBytes, encoder.getABitrate());
    }

    /**
     * Notifies the listener, resets the muxer's connection state, restarts it with the URL saved
     * by the last start, and flags the muxer to reconnect.
     */
    private void reconnect() {
        LogUtils.d("RtmpConnection", "reconnectLive");
        listener.onReconnect("reconnect Live");
        muxer.setConnectState();
        startMuxer(rtmpUrl);
        muxer.setNeedReconnect(true);
    }


    /**
     * Returns false below KitKat or for models on the H.264 exception list. Otherwise it scans
     * every codec and returns true at the first encoder for the MIME type that lists
     * COLOR_FormatSurface; codecs whose info or capabilities throw are reported and skipped.
     */
    private boolean supportsHardEncoder(String mime) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        }
        if (mime.equals("video/avc")
                && Arrays.asList(EncoderConstants.H264_HW_EXCEPTION_MODELS).contains(Build.MODEL)) {

            LogUtils.w("SrsEncoderWrapper", "Model: " + Build.MODEL + " has black listed H.264 encoder.");
            return false;
        }

        for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
            MediaCodecInfo info = null;
            String codecName = null;
            try {
                info = MediaCodecList.getCodecInfoAt(i);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                LogUtils.e("SrsEncoderWrapper", "Cannot retrieve encoder codec info" + e);
                OpportunityReportManager.getInstance().report(11,
                        "Cannot retrieve encoder codec info" + e.toString());
                continue;
            }
            if (info == null || !info.isEncoder()) {
                continue;
            }

            String[] supportedTypes = info.getSupportedTypes();
            for (String mimeType : supportedTypes) {
                LogUtils.d("SrsEncoderWrapper", "mimeType" + mimeType + "   mime" + mime);
                if (mimeType.equals(mime)) {
                    codecName = info.getName();
                    LogUtils.d("SrsEncoderWrapper", "name" + codecName);
                    break;
                }
            }
            // This codec does not handle the requested MIME type, so the next one is tried.
            if (codecName == null) {
                continue;
            }

            LogUtils.v("SrsEncoderWrapper", "Found candidate encoder " + codecName);

            MediaCodecInfo.CodecCapabilities capabilities = null;
            try {
                capabilities = info.getCapabilitiesForType(mime);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                LogUtils.e("SrsEncoderWrapper", "Cannot retrieve encoder capabilities" + e);
                OpportunityReportManager.getInstance().report(11,
                        "Cannot retrieve encoder capabilities" + e.toString());
                continue;
            }

            for (int color : capabilities.colorFormats) {
                LogUtils.v("SrsEncoderWrapper", "   Color: 0x" + Integer.toHexString(color));
            }

            for (int color : capabilities.colorFormats) {
                if (color == MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface) {
                    LogUtils.d("SrsEncoderWrapper", "Found target encoder for mime "
                            + mime + " : " + codecName + ". Color: 0x" + Integer.toHexString(color));
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * Thread.interrupted clears the flag as it tests it. The inner loop drains every queued frame,
     * then the thread waits on encodeLock for at most 500 ms, so a missed notification delays a
     * frame by no more than that.
     */
    private void runPreprocessLoop() {
            while (!Thread.interrupted()) {
                while (!previewFrameQueue.isEmpty()) {

                    // 等待码率变化的通知
                    if (frameWaiting) {
                        synchronized (frameLock) {
                            try {
                                frameLock.wait(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                // Catching InterruptedException clears the interrupt flag; setting
                                // it again lets the outer loop see it and exit.
                                preprocessThread.interrupt();
                            }
                        }
                        frameWaiting = false;
                    }

                    PreviewFrame frame = previewFrameQueue.poll();
                    // An empty poll leaves the drain loop, and the thread waits for the next frame.
                    if (frame == null) {
                        break;
                    }

                    RealTimeReporter.getInstance().collectPreEncodeFps(1);

                    // The hardware encoder takes the texture, size, timestamp and EGL context; the
                    // software encoder takes the RGBA bytes with the frame's size and mode.
                    if (hardEncoder) {
                        encoder.onProcessedYuvFrame(frame.textureId, frame.data, frame.orientation,
                                frame.frameMode, frame.width, frame.height, frame.frameFlag, frame.timestamp, frame.eglContext);

                    } else {
                        encoder.onProcessedYuvFrame(frame.data, frame.orientation,
                                frame.frameMode, frame.frameFlag, frame.width, frame.height, 0);

                    }
                }

                synchronized (encodeLock) {
                    try {
                        encodeLock.wait(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        if (preprocessThread != null) {
                            preprocessThread.interrupt();
                        }
                    }
                }
            }
    }


    /**
     * Forwards encoder output to the muxer. Each method checks for a null muxer because release
     * clears it while the encoder may still be producing output.
     */
    private class EncoderCallback implements IEncoderCallBack {

        @Override
        public int addTrack(boolean isVideo, MediaFormat mediaFormat) {
            if (muxer == null) {
                return -1;
            }
            int width = 0;
            int height = 0;
            int sampleRate = 0;
            int channelCount = 0;
            if (isVideo) {
                try {
                    width = mediaFormat.getInteger(MediaFormat.KEY_WIDTH);
                    height = mediaFormat.getInteger(MediaFormat.KEY_HEIGHT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    sampleRate = mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    channelCount = mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return muxer.addTrack(isVideo, width, height, sampleRate, channelCount);

        }

        @Override
        public void writeSampleData(int trackIndex, ByteBuffer bb, MediaCodec.BufferInfo vebi) {
            if (muxer != null) {
                muxer.writeSampleData(trackIndex, bb,
                        vebi.presentationTimeUs, vebi.size, vebi.flags, vebi.offset);
            }
        }


        /**
         * Errors, disconnects and reconnect requests from the encoder are ignored here; connection
         * events come from the muxer's own error callback.
         */
        @Override
        public void onRecordError(int errCode, String errMsg) {
        }

        @Override
        public void onDisconnect() {
        }

        @Override
        public void onReconnect(String msg) {
        }
    }
}
