/*
 * Decodes the video track of one media file frame by frame through a shared OpenGL context and
 * hands each frame to the caller as either a texture ID or a byte array. A MediaExtractor feeds
 * samples into a MediaCodec, and the codec renders into an OutputSurface that is created on the
 * EGLShareContext thread. grabFrame pumps input and output until a frame near the seek target is
 * rendered, then blocks until the surface's frame-available callback has converted it. An integer
 * state in mCurrentState guards the codec calls: reset must run first, seekTo and updateSeekToTime
 * move the target timestamp, and stop or release tear the extractor and codec down. Key-frame
 * spacing is probed once from the file, so that short forward seeks inside the current group of
 * pictures can skip repositioning the decoder.
 */
package com.zenvelor.mediacodec;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.text.TextUtils;
import android.util.Log;

import com.zenvelor.core.preview.gl.EGLShareContext;
import com.zenvelor.core.preview.gl.OutputSurface;
import com.zenvelor.core.util.LogUtils;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;

/**
 * Registers itself as an EGL state observer when the codec is created, so that onStateEnd can free
 * the surface and wake any thread blocked on a latch when the shared context ends.
 */
public class MediaVideoDecoderEx implements EGLShareContext.EGLStateObserver {
    private static final String TAG = "MediaVideoDecoder";
    private String filePath;
    private int width;
    private int height;
    private int frameRate = 24;
    private int frameNumGop = -1;
    /**
     * Microseconds between the first two sync samples of the file, measured once in
     * initExtractorParams and -1 until then; seekTo uses it to judge whether a target is still
     * inside the current group of pictures.
     */
    private volatile long keyInterval = -1;
    /**
     * Microseconds per frame, computed with integer division of one million by frameRate, for
     * example 24 fps gives 41666; seekTo and grabFrame snap and compare timestamps with it.
     */
    private long frameInterval = -1;
    /**
     * Largest gap in microseconds seen between consecutive decoded output timestamps;
     * lastFrameInterval is cleared by reset and seekTo so that a jump across a seek is not counted
     * as a gap.
     */
    private long maxFrameInterval = -1;

    private EGLShareContext eglShareContext = EGLShareContext.getInstance();

    private int mTrackIndex = -1;
    private MediaFormat mVideoFormat;
    private String mMediaMime;
    private MediaExtractor mVideoExtractor;
    private MediaCodec mVideoDecoder;
    private OutputSurface mOutputSurface;
    /**
     * Presentation time of the most recent queued input sample whose flags were exactly the
     * key-frame flag; seekTo adds keyInterval to it to bound the current group.
     */
    private volatile long mLastKeyFrameAt = -1;

    /**
     * 最后输入的时间戳
     */
    private long mLastInputStampAt = -1;// 最后输入帧时间戳 微秒
    private volatile long mLastOutputStampAt = -1;// 最后输出帧时间戳 微秒
    /**
     * A value of -1 means no target; grabFrame discards decoded frames without rendering while the
     * target is more than one frameInterval ahead of them.
     */
    private volatile long mSeekStampTo = -1;// 即将跳转到的时间戳 微秒

    private long lastFrameInterval = -1;// 上一帧时间

    /**
     * 转换成OpenGL纹理ID
     */
    private int mConvertTextureId = -1;
    /**
     * Written by the frame-available callback and read by updateFrame only after the seeker latch
     * has been released, so it holds the frame that was just rendered.
     */
    private byte[] mConvertData = null;

    /* 计算平均每帧处理时间 */
    private long grabAvgCost = -1;
    /**
     * Wall-clock milliseconds at which timing of the current grab began; updateFrame sets it back
     * to -1 so the next grabFrame call starts a fresh measurement.
     */
    private long grabStartAt = -1;

    /**
     * Ensures that the key-interval probe in initExtractorParams runs at most once per instance.
     */
    private boolean afterInitial = false;// 完成Extractor初始化
    private boolean alreadyAtEnd = false;// size==0 已经到尾帧
    private boolean useTextureMode = true;// true纹理模式 false 视频帧数据给到apk运算模式
    private long durTimeUs;

    public void setUseTextureMode(boolean useTextureMode) {
        this.useTextureMode = useTextureMode;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isAlreadyAtEnd() {
        return alreadyAtEnd;
    }

    public MediaVideoDecoderEx(String path, int width, int height) {
        this.width = width;
        this.height = height;
        filePath = path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public long getDurTimeUs() {
        return durTimeUs;
    }

    private int videoBitrate;

    public int getVideoBitrate() {
        return videoBitrate;
    }

    private String videoMime;

    public String getVideoMime() {
        return videoMime;
    }

    private int rotation;

    /**
     * When the surface already exists it is updated at once; otherwise the stored value is passed
     * to the surface when confirmDecoderCreated builds it.
     */
    public void setRotation(int rotation) {
        this.rotation = rotation;

        if (mOutputSurface != null) {
            mOutputSurface.updateRotation(rotation);
        }
    }

    /**
     * Volatile so that an exitGrabFrame call from another thread is seen by the grabFrame loop on
     * its next iteration.
     */
    private volatile String mExitGrabFrameStageId;

    /**
     * Each loop pass queues at most one input sample and polls at most one output buffer, both
     * without waiting. The method returns true only after a frame at or near the target has been
     * rendered and previewFrame has been filled. It returns false on a codec-config buffer, end of
     * stream, a failed state check, a matching exit request, or a cached source that has reached
     * its end with nothing to dequeue. An IllegalStateException sends the decoder through
     * errorRecover.
     */
    public boolean grabFrame(MediaFrame previewFrame, String stageId) {
        MediaCodec.BufferInfo bufferInfo;

        ByteBuffer buffer;

        int inputBufferIndex;
        int currentInputState;

        int outputBufferIndex;

        try {
            // Timing starts on the first call after a delivered frame, so the cost covers every
            // call that was needed to produce the next one.
            if (grabStartAt == -1) {
                grabStartAt = System.currentTimeMillis();
            }
            // Clearing the request here means that only exit requests made while this call is
            // running can stop it.
            mExitGrabFrameStageId = null;
            while (mTrackIndex != -1 && mVideoExtractor != null && mVideoDecoder != null) {
                // An empty or null stageId never matches, so such a caller cannot be interrupted
                // through exitGrabFrame.
                if (!TextUtils.isEmpty(stageId) && TextUtils.equals(mExitGrabFrameStageId, stageId)) {
                    LogUtils.d(TAG, stageId + " videoCodec grabFrame return after called exitGrabFrame!");
                    return false;
                }
                if (!checkState("grabFrame:in", EXECUTING_FLUSHED, EXECUTING_RUNNING, EXECUTING_EOS)) {
                    return false;
                }
                // Input
                inputBufferIndex = mCurrentState == EXECUTING_EOS ? MediaCodec.INFO_TRY_AGAIN_LATER : mVideoDecoder.dequeueInputBuffer(INPUT_TIMEOUT_USEC);
                // Once end of stream is queued, input is not polled again until the codec is
                // flushed.
                if (mCurrentState != EXECUTING_EOS) {
                    // Moving from FLUSHED to RUNNING here is what allows flushDecoder to actually
                    // flush on the next seek, because it skips the FLUSHED state.
                    mCurrentState = EXECUTING_RUNNING;
                }
                if (inputBufferIndex >= 0) {
                    buffer = mVideoDecoder.getInputBuffers()[inputBufferIndex];
                    if (buffer != null) {
                        buffer.clear();
                        // A negative size means the extractor has no more samples, and that case
                        // is handled as end of input.
                        int chunkSize = mVideoExtractor.readSampleData(buffer, 0);
                        if (chunkSize >= 0) {
                            // The flags and time are read before advance, because advance moves
                            // the extractor on to the following sample.
                            currentInputState = mVideoExtractor.getSampleFlags();
                            long presentationTimeUs = mVideoExtractor.getSampleTime();
                            mVideoExtractor.advance();// seek to next

                            mVideoDecoder.queueInputBuffer(inputBufferIndex, 0, chunkSize, presentationTimeUs, currentInputState);//通知媒体解码器输入流已填充数据
                            // The flags must equal the key-frame flag exactly for the timestamp to
                            // be recorded, and seekTo relies on this value for its in-group check.
                            mLastKeyFrameAt = (currentInputState == MediaCodec.BUFFER_FLAG_KEY_FRAME) ? presentationTimeUs : mLastKeyFrameAt;
                            mLastInputStampAt = presentationTimeUs;

                        } else {
                            // Queues an empty end-of-stream buffer; the EOS state then stops
                            // further input dequeues until the codec is flushed.
                            mVideoDecoder.queueInputBuffer(inputBufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            mCurrentState = EXECUTING_EOS;
                        }
                    }
                }
                // Output
                if (!checkState("grabFrame:out", EXECUTING_FLUSHED, EXECUTING_RUNNING, EXECUTING_EOS)) {
                    return false;
                }
                // A fresh BufferInfo is created on each pass, and updateFrame hands it to the
                // frame.
                bufferInfo = new MediaCodec.BufferInfo();
                outputBufferIndex = mVideoDecoder.dequeueOutputBuffer(bufferInfo, OUTPUT_TIMEOUT_USEC);

                if (outputBufferIndex >= 0) {
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        // Codec-config output carries no picture, so this call ends without
                        // filling the frame and the caller must call again.
                        bufferInfo.size = 0;
                        mVideoDecoder.releaseOutputBuffer(outputBufferIndex, false);//仅仅释放输出缓冲区ByteBuffer
                        return false;
                    }
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        // The duration is reported as the frame time, so the caller sees the clip
                        // end; the frame carries whatever texture or bytes were converted last.
                        // The codec is flushed straight away so it accepts input again after a
                        // seek.
                        alreadyAtEnd = true;
                        bufferInfo.presentationTimeUs = durTimeUs;

                        mVideoDecoder.releaseOutputBuffer(outputBufferIndex, false);//仅仅释放输出缓冲区ByteBuffer
                        updateFrame(previewFrame, bufferInfo);
                        mVideoDecoder.flush();
                        mCurrentState = EXECUTING_FLUSHED;
                        return false;
                    }
                    if (bufferInfo.size > 0) {// outputBufferIndex won't be Invalid
                        // The cost is the number of milliseconds since grabStartAt, which spans
                        // every pass and call spent on reaching this frame.
                        long cur = System.currentTimeMillis();
                        long cost = cur - grabStartAt;
                        long seekTo = bufferInfo.presentationTimeUs;
                        //---
                        if (lastFrameInterval != -1) {
                            maxFrameInterval = Math.max(maxFrameInterval, seekTo - lastFrameInterval);
                        }
                        lastFrameInterval = seekTo;
                        //---
                        mLastOutputStampAt = seekTo;
                        // A halving running average; for example a previous average of 20 ms and a
                        // cost of 30 ms gives 25 ms.
                        grabAvgCost = (grabAvgCost + cost) / 2;
                        grabStartAt = cur;
                        // Frames more than one interval short of the target are dropped
                        // unrendered. For example, with a target of 1000000, an interval of 41666
                        // and output at 900000, the test 1000000 > 941666 holds and the frame is
                        // dropped; output at 960000 gives 1000000 > 1001666, which is false, so
                        // that frame is rendered.
                        if (mSeekStampTo > seekTo + frameInterval) {

                            mVideoDecoder.releaseOutputBuffer(outputBufferIndex, false);//全速解码(仅仅释放输出缓冲区ByteBuffer) 减少render次数
                            continue;
                        } else {
                            // The latch is created before releasing with render set to true, so
                            // the frame-available callback cannot count down before it exists; the
                            // await then blocks until the texture or bytes are converted.
                            seekerSyncLock();
                            mVideoDecoder.releaseOutputBuffer(outputBufferIndex, true);//使用Surface至OpenGL render解码 buffer -> texture(render次数+1)
                            seekerSyncAwait();
                            updateFrame(previewFrame, bufferInfo);
                            return true;
                        }
                    } else {
                        // Output with zero size is returned to the codec and the loop goes on
                        // polling.
                        mVideoDecoder.releaseOutputBuffer(outputBufferIndex, false);//仅仅释放输出缓冲区ByteBuffer
                    }
                }
                // Both non-blocking polls came back empty; the loop stops only when the extractor
                // reports a cache that has reached end of stream, and otherwise keeps spinning.
                if (inputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER && outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    if (mVideoExtractor.getCachedDuration() != -1 && mVideoExtractor.hasCacheReachedEndOfStream()) {
                        return false;
                    }
                }
            }
        } catch (IllegalStateException e) {
            // errorRecover resets the codec and reopens it at the last seek target, so the state
            // in the log below is the one reached after recovery.
            errorRecover();
            Log.e(TAG, e.getMessage() + "\nGrabFrame Fail，当前状态值：" + mCurrentState);
        }
        return false;
    }

    /**
     * Records a stop request only while the decoder is RUNNING; grabFrame checks it at the top of
     * each loop pass against its own stageId.
     */
    public void exitGrabFrame(String stageId) {
        if (!checkState("exitGrabFrame", EXECUTING_RUNNING)) {
            return;
        }
        mExitGrabFrameStageId = stageId;
        LogUtils.d(TAG, stageId + " videoCodec exitGrabFrame stageId:" + stageId);
    }

    /**
     * Copies the size and, depending on useTextureMode, the texture ID or byte data produced by
     * the latest frame-available callback, then clears grabStartAt for the next grab.
     */
    private void updateFrame(MediaFrame previewFrame, MediaCodec.BufferInfo bufferInfo) {
        previewFrame.setFrameInfo(bufferInfo, true, false);
        previewFrame.setWidth(width);
        previewFrame.setHeight(height);
        if (useTextureMode) {
            previewFrame.setTextureId(mConvertTextureId);
        } else {
            previewFrame.setVideoData(mConvertData);
        }
        grabStartAt = -1;
    }

    /**
     * Clearing mLastOutputStampAt makes the next seekTo treat itself as a first seek, which always
     * repositions the extractor.
     */
    private void paramsReset() {
        alreadyAtEnd = false;
        grabStartAt = -1;
        curSeekBoost = -1;
        mSeekStampTo = -1;
        mLastKeyFrameAt = -1;
        mLastInputStampAt = -1;
        mLastOutputStampAt = -1;
    }

    private String mStageId;

    /**
     * Brings the decoder to FLUSHED at startNorm, in microseconds. From CREATE,
     * initExtractorParams opens the file and start builds the codec. After stop or errorRecover
     * the state is STOPPED_UNINIT, so only start runs, and it reopens the extractor and configures
     * the codec again. While executing, both steps are skipped and only the seek and flush happen.
     */
    public void reset(long startNorm, String stageId) {
        lastFrameInterval = -1;
        mStageId = stageId;
        Log.e(TAG, mStageId + " reset() called " + startNorm / 1000);

        paramsReset();
        initExtractorParams();// Important! 初始化Extractor数据源并mCurrentState=STOPPED_UNINIT

        if (checkState("reset init", STOPPED_UNINIT)) {
            start();// 设定数据源并mCurrentState=EXECUTING_FLUSHED
        }

        // Seeking to the previous sync sample makes decoding begin at a key frame; grabFrame then
        // drops frames up to startNorm through mSeekStampTo.
        seekExtractor(startNorm);

        // Nothing is flushed straight after start, because start leaves the state at FLUSHED.
        flushDecoder();//清空Codec状态，mCurrentState不能为STOPPED_UNINIT

        mSeekStampTo = startNorm;
        // Sets FLUSHED whatever state the steps above left behind.
        mCurrentState = EXECUTING_FLUSHED;
    }

    /**
     * The order matters: the extractor is reopened, then the surface and codec are created, then
     * the codec is configured to render into that surface. startDecoder skips configuring when
     * either the codec or the surface is missing.
     */
    public void start() {
        Log.e(TAG, mStageId + " start() called");

        if (!checkState("start", STOPPED_UNINIT)) {
            return;
        }
        startExtractor();
        confirmDecoderCreated();// Important! 设定OutputSurface
        startDecoder();
        mCurrentState = EXECUTING_FLUSHED;
    }

    /**
     * The codec is reset rather than released, so the same MediaCodec object and the surface are
     * reused when reset or start configure it again.
     */
    public void stop() {
        Log.e(TAG, "stop() called");
        if (!checkState("stop", STOPPED_CONFIGURED, STOPPED_UNINIT, STOPPED_ERROR, EXECUTING_FLUSHED, EXECUTING_RUNNING, EXECUTING_EOS)) {
            return;
        }
        paramsReset();
        releaseExtractor();
        resetDecoder();// 清空Codec状态，回到未初始化
        mCurrentState = STOPPED_UNINIT;
    }

    /**
     * Releases the codec, then frees the surface on the EGL thread and waits for it. After this
     * the state is RELEASE, which no state check accepts, so grabFrame, seekTo, stop and release
     * all refuse to run again.
     */
    public void release(String stageId) {
        Log.e(TAG, stageId + " release() called ");
        if (!checkState("release", STOPPED_CONFIGURED, STOPPED_UNINIT, STOPPED_ERROR, EXECUTING_FLUSHED, EXECUTING_RUNNING, EXECUTING_EOS)) {
            LogUtils.e(TAG, "release checkState err state is " + mCurrentState);
            return;
        }
        paramsReset();
        releaseExtractor();
        releaseDecoder(stageId);// 释放Codec状态
        mCurrentState = RELEASE;
    }

    /**
     * Moves the target and decides whether the extractor must be repositioned. A target equal to
     * the last output time is ignored.
     */
    public void seekTo(long seekTo) {
        lastFrameInterval = -1;
        if (!checkState("seekTo", EXECUTING_FLUSHED, EXECUTING_RUNNING, EXECUTING_EOS)) {
            return;
        }
        if (seekTo != mLastOutputStampAt) {
            // 距离seekTo时间戳 大概差了N个帧间隔的加速比（边缘帧不需要参与速度差值计算，否则会造成抖动）
            seekTo = (seekTo / frameInterval) * frameInterval;
            // The estimated speed is the number of frames from the previous target, smoothed
            // against the previous estimate and stored in curSeekBoost.
            long seekSpeed = mSeekStampTo == -1 ? 0 : (seekTo - mSeekStampTo) / frameInterval;
            seekSpeed = (seekSpeed - curSeekBoost) / 2;// 二阶滤波

            curSeekBoost = seekSpeed;
            mSeekStampTo = seekTo;
            long lastFrame = mLastOutputStampAt;
            long keyFrame = mLastKeyFrameAt + keyInterval;
            // No reposition is needed when the target lies between the last output frame and the
            // expected next key frame, because decoding forward reaches it. For example, with a
            // key frame at 2000000, an interval of 1000000 and output at 2300000, a target of
            // 2600000 stays, while 2200000 lies behind the output and forces a seek.
            if (mLastOutputStampAt != -1 &&  /* 第一次seek不拖拽*/
                    (seekTo <= keyFrame &&  /* 往回seek */
                            seekTo >= lastFrame)) { /* 往前seek */
                return; // already in GOP
            } else {
                // The flush after repositioning drops buffered frames from the old position, so
                // the next output comes from the new key frame.
                seekExtractor(seekTo);
                flushDecoder();
                alreadyAtEnd = false;// 重新定位跳转就会看到画面
                mCurrentState = EXECUTING_FLUSHED;
            }
        }
    }

    /**
     * Only moves and snaps the target without repositioning; grabFrame then decodes forward and
     * drops frames until it reaches the target.
     */
    public void updateSeekToTime(long seekTo) {
        if (!checkState("seekTo", EXECUTING_FLUSHED, EXECUTING_RUNNING, EXECUTING_EOS)) {
            return;
        }
        if (seekTo != mLastOutputStampAt) {
            seekTo = (seekTo / frameInterval) * frameInterval;
            mSeekStampTo = seekTo;
        }
    }

    /**
     * Resets the codec to its uninitialized state, then reset rebuilds it at the last positive
     * target or at zero. If there is no codec, the state stays STOPPED_ERROR.
     */
    private void errorRecover() {
        mCurrentState = STOPPED_ERROR;
        if (mVideoDecoder != null) {
            mVideoDecoder.reset();
            mCurrentState = STOPPED_UNINIT;
            reset(mSeekStampTo > 0 ? mSeekStampTo : 0, mStageId);
        }
    }

    /**
     * Runs only in CREATE and selects the first track whose MIME type starts with video/. If there
     * is no such track or an IOException occurs, the state stays CREATE and mTrackIndex stays -1,
     * so the grabFrame loop never runs.
     */
    private void initExtractorParams() {
        if (!checkState("create", CREATE)) {
            return;
        }
        try {
            mVideoExtractor = new MediaExtractor();
            mVideoExtractor.setDataSource(filePath);
            for (int i = 0; i < mVideoExtractor.getTrackCount(); i++) {
                MediaFormat format = mVideoExtractor.getTrackFormat(i);
                if (format.getString(MediaFormat.KEY_MIME).startsWith("video/")) {
                    mVideoExtractor.selectTrack(i);
                    mMediaMime = format.getString(MediaFormat.KEY_MIME);
                    mTrackIndex = i;
                    mVideoFormat = format;
                    break;
                }
            }
            if (mTrackIndex == -1) {
                return;
            }
            // 最终生效的媒体Format
            MediaFormat videoFormat = mVideoExtractor.getTrackFormat(mTrackIndex);
            // 纠正宽高
            if (width <= 0 && videoFormat.containsKey(MediaFormat.KEY_WIDTH)) {
                width = videoFormat.getInteger(MediaFormat.KEY_WIDTH);
            }
            if (height <= 0 && videoFormat.containsKey(MediaFormat.KEY_HEIGHT)) {
                height = videoFormat.getInteger(MediaFormat.KEY_HEIGHT);
            }
            if (videoFormat.containsKey(MediaFormat.KEY_DURATION)) {
                durTimeUs = videoFormat.getLong(MediaFormat.KEY_DURATION);
            }
            if (videoFormat.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                frameRate = videoFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
            }
            if (videoFormat.containsKey(MediaFormat.KEY_BIT_RATE)) {
                videoBitrate = videoFormat.getInteger(MediaFormat.KEY_BIT_RATE);
            }
            if (videoFormat.containsKey(MediaFormat.KEY_MIME)) {
                videoMime = videoFormat.getString(MediaFormat.KEY_MIME);
            }
            if (keyInterval == -1 && !afterInitial) {
                // With 30 fps this gives 33333 microseconds.
                frameInterval = 1000000 / frameRate; // 帧间隔 定点评估算法
                // GOP & 关键帧的标志
                long startAt = System.currentTimeMillis();
                // Finds the first sync sample, steps one sample past it, and seeks to the next
                // sync at or after that point, so the difference between the two times is the
                // spacing of the first two key frames.
                mVideoExtractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                long keepSeekStamp = mVideoExtractor.getSampleTime();
                mVideoExtractor.advance();
                long secondStamp = mVideoExtractor.getSampleTime();
                mVideoExtractor.seekTo(secondStamp, MediaExtractor.SEEK_TO_NEXT_SYNC);
                secondStamp = mVideoExtractor.getSampleTime();
                keyInterval = secondStamp - keepSeekStamp;
                long cost = System.currentTimeMillis() - startAt;
                Log.d(TAG, "keyInterVal=" + keyInterval + " cost=" + cost);
                // Rewinds to the start after the probe so that reading begins from the first key
                // frame.
                mVideoExtractor.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                afterInitial = true;
            }
            mCurrentState = STOPPED_UNINIT;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a new extractor on the same track index found by initExtractorParams, releasing any
     * previous one first.
     */
    private void startExtractor() {
        if (mVideoExtractor != null) {
            mVideoExtractor.release();
        }
        try {
            mVideoExtractor = new MediaExtractor();
            mVideoExtractor.setDataSource(filePath);
            mVideoExtractor.selectTrack(mTrackIndex);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void seekExtractor(long startNorm) {
        if (mVideoExtractor != null) {
            mVideoExtractor.seekTo(startNorm, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        }
    }

    private void releaseExtractor() {
        if (mVideoExtractor != null) {
            mVideoExtractor.release();
        }
    }

    /**
     * The surface is built on the EGL thread and this thread waits on a latch until it exists. If
     * posting fails, there is no wait and the surface can stay null. The codec is created by MIME
     * type, and the instance is then registered for EGL state events.
     */
    private void confirmDecoderCreated() {
        try {
            if (mOutputSurface == null) {
                Log.w(TAG, "confirmDecoderCreated() called: Surface");
                CountDownLatch initSyncLock = new CountDownLatch(1);
                boolean posted = eglShareContext.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mOutputSurface == null) {
                            mOutputSurface = new OutputSurface(width, height, rotation);// 创建Surface传入MediaCodec与OpenGL共享纹理
                            // 监听OpenGL SurfaceTexture Update event
                            mOutputSurface.init(new OutputSurface.OnFrameAvailableListener() {
                                @Override
                                public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                                    if (mOutputSurface != null) {
                                        if (useTextureMode) {
                                            // Converts the frame just rendered into the surface,
                                            // and then counts down the seeker latch on which
                                            // grabFrame is waiting.
                                            mConvertTextureId = mOutputSurface.convertOESTexture();
                                        } else {
                                            mConvertData = mOutputSurface.convertOESTextureToBytes();
                                        }
                                    }
                                    seekerSyncCountDown();
                                }
                            });
                        }
                        initSyncLock.countDown();
                    }
                });
                if (posted) {
                    initSyncLock.await();
                }
            }
            if (mVideoDecoder == null) {
                Log.w(TAG, mStageId + " confirmDecoderCreated() called: VideoDecoder");
                mVideoDecoder = MediaCodec.createDecoderByType(mMediaMime);
                eglShareContext.registerEGLStateObserver(this);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public long getKeyInterval() {
        return keyInterval;
    }

    public long getLastKeyFrameAt() {
        return mLastKeyFrameAt;
    }

    public long getLastNormFrameAt() {
        return mLastOutputStampAt;
    }

    public long getMaxFrameInterval() {
        return maxFrameInterval;
    }

    /**
     * Overrides the track format's size with the current width and height and configures the codec
     * to render into the surface, so no output ByteBuffers carry picture data.
     */
    private void startDecoder() {
        if (mVideoDecoder != null && mOutputSurface != null) {
            MediaFormat mediaFormat = mVideoExtractor.getTrackFormat(mTrackIndex);
            mediaFormat.setInteger(MediaFormat.KEY_WIDTH, width);
            mediaFormat.setInteger(MediaFormat.KEY_HEIGHT, height);
            mVideoDecoder.configure(mediaFormat, mOutputSurface.getSurface(), null, 0);
            mCurrentState = STOPPED_CONFIGURED;
            // Clears the seek and timestamp fields again so that the new session starts with no
            // target.
            paramsReset();
            mVideoDecoder.start();
        }
    }

    private void resetDecoder() {
        if (mVideoDecoder != null) {
            mVideoDecoder.reset();
        }
    }

    /**
     * The FLUSHED state is skipped, since nothing has been queued since the last flush.
     */
    private void flushDecoder() {
        Log.d(TAG, "flushDecoder curState=" + mCurrentState);
        if (mVideoDecoder != null) {
            // 仅在执行状态下才能flush
            if (mCurrentState == EXECUTING_RUNNING || mCurrentState == EXECUTING_EOS) {
                mVideoDecoder.flush();
            }
        }
    }

    /**
     * The latch is kept in a field so that onStateEnd can release this wait if the EGL context
     * ends before the posted task runs.
     */
    private void releaseDecoder(String stageId) {
        Log.d(TAG, stageId + " releaseDecoder");
        if (mVideoDecoder != null) {
            mVideoDecoder.release();
        }
        mCodecReleaseLock = new CountDownLatch(1);
        if (eglShareContext.post(new Runnable() {
            @Override
            public void run() {
                releaseOutputSurface();
                mCodecReleaseLock.countDown();
                eglShareContext.unRegisterEGLStateObserver(MediaVideoDecoderEx.this);
            }
        })) {
            try {
                mCodecReleaseLock.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private CountDownLatch mCodecReleaseLock;

    /**
     * Setting the field to null makes confirmDecoderCreated build a new surface the next time it
     * runs.
     */
    private void releaseOutputSurface() {
        if (mOutputSurface != null) {
            mOutputSurface.release();
            mOutputSurface = null;
        }
    }

    /**
     * Frees the surface and counts down both the seeker latch and the release latch, so no thread
     * stays blocked once the shared context has ended.
     */
    @Override
    public void onStateEnd() {
        releaseOutputSurface();
        seekerSyncCountDown();
        if (mCodecReleaseLock != null && mCodecReleaseLock.getCount() > 0) {
            mCodecReleaseLock.countDown();
        }
    }


    /**
     * Mirror the MediaCodec lifecycle; each public operation lists which of these values it
     * accepts.
     */
    public static final int CREATE = 0;
    public static final int STOPPED_CONFIGURED = 1;
    public static final int STOPPED_UNINIT = 2;
    public static final int STOPPED_ERROR = 3;
    public static final int EXECUTING_FLUSHED = 4;
    public static final int EXECUTING_RUNNING = 5;
    public static final int EXECUTING_EOS = 6;

    public static final int RELEASE = 7;

    /**
     * Retained only in source, it marks the integer state parameters and has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }

    /**
     * Only initExtractorParams moves the state out of CREATE.
     */
    private int mCurrentState = CREATE;

    /**
     * Returns true when the current state equals any of the listed states, and logs the action and
     * the current state otherwise; with no states listed it always returns false.
     */
    private boolean checkState(String action, @State int... states) {
        int legalSize = 0;
        for (int t : states) {
            if (t == this.mCurrentState) {
                legalSize++;
            }
        }

        if (legalSize <= 0) {
            Log.e(TAG, action + "\n状态值不符合条件，当前状态值：" + mCurrentState);
        }

        return legalSize > 0;
    }

    private void safeRunDecodeCommand(String action, Runnable cmd, @State int... states) {
        if (cmd == null || !checkState(action, states)) {
            return;
        }
        try {
            cmd.run();
        } catch (IllegalStateException e) {
            errorRecover();
            Log.e(TAG, action + "\n操作异常，当前状态值：" + mCurrentState);
        }
    }

    private static final long STRATEGY_LAST_FRAME_IN_GOP_COST = 300L;

    /**
     * A timeout of zero makes both dequeue calls return at once, so grabFrame loops instead of
     * blocking inside the codec.
     */
    private static final long INPUT_TIMEOUT_USEC = 0;

    private static final long OUTPUT_TIMEOUT_USEC = 0;

    private void logInputInfo(int index, int size, int currentInputState, long chunkPresentationTimeUs) {
        Log.w(TAG, "grabFrame: input at " + chunkPresentationTimeUs / 1000 + " index " + index + " size " + size + " currentInputState " + currentInputState);
    }

    private void logOutputInfo(MediaCodec.BufferInfo bufferInfo, int outputBufferIndex) {
        Log.w(TAG, "grabFrame() outputBufIndex " + outputBufferIndex + "/" + mVideoDecoder.getOutputBuffers().length
                + " mLastInputStampAt: " + mLastInputStampAt / 1000 + " mSeekStampTo: " + mSeekStampTo / 1000
                + " PTS: " + bufferInfo.presentationTimeUs / 1000);
    }

    private long curSeekBoost = -1;

    private void logDetailInfo() {
        Log.w(TAG, "\n [" +
                "\n                 seekTo: " + mSeekStampTo / 1000 +
                "\n                 mLastKeyFrameAt: " + mLastKeyFrameAt / 1000 +
                "\n                 mLastInputStampAt: " + mLastInputStampAt / 1000 +
                "\n                 mLastOutputStampAt: " + mLastOutputStampAt / 1000 +
                "\n                 inGOPIndex " + ((mSeekStampTo - mLastKeyFrameAt) / frameInterval) +
                "\n                 seekSpeed " + curSeekBoost +
                "\n                 seekSpeed2 " + curSeekBoost * grabAvgCost +
                "\n                 frameInterval " + frameInterval / 1000 +
                "\n                 keyInterval " + keyInterval / 1000 +
                "\n                 frameNumGop " + frameNumGop +
                "\n                 grabAvgCost " + grabAvgCost +
                "\n                 grabAvgCost_cur_MAX " + grabAvgCost * frameNumGop + "\n ]"
        );
    }

    /**
     * A one-shot latch for each rendered frame, created just before the render and set to null
     * after the wait.
     */
    private CountDownLatch mSeekerSyncLock;

    private void seekerSyncLock() {
        if (mSeekerSyncLock == null)
            mSeekerSyncLock = new CountDownLatch(1);
    }

    /**
     * Waits for the frame-available callback or for onStateEnd, then clears the field so the next
     * render gets a new latch.
     */
    private void seekerSyncAwait() {
        try {
            // 等待onFrameAvailable完成纹理转换
            mSeekerSyncLock.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            mSeekerSyncLock = null;
        }
    }

    /**
     * Does nothing when no render is pending, for example when frames are dropped unrendered.
     */
    private void seekerSyncCountDown() {
        if (mSeekerSyncLock != null)
            mSeekerSyncLock.countDown();
    }
}
