/*
 * Extracts thumbnails from a video file at a list of millisecond times and hands each one to a
 * listener as an ARGB bitmap. getThumbnail queues a ThumbnailTask on a single-thread executor. The
 * task picks the first video track, decodes it with MediaCodec onto an OutputSurface created on
 * the shared EGL context, and after each rendered frame waits until the GL thread has copied the
 * texture into mConvertData. The extractor, decoder, surface, converted bytes and latches are
 * fields shared by the worker thread and the GL thread, and the single thread keeps tasks from
 * overlapping. stopTask, setRunningTasks and stopThumbnail steer a running task through volatile
 * fields it polls on each decode step, and onStateEnd wakes any waiting worker when the GL context
 * ends.
 */
package com.zenvelor.tools;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.zenvelor.core.preview.gl.EGLShareContext;
import com.zenvelor.core.preview.gl.OutputSurface;
import com.zenvelor.core.util.LogUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ZenveLorEditor implements EGLShareContext.EGLStateObserver {

    /**
     * Serial given to tasks started through the overload without a serial, so stopTask with this
     * value stops whichever of those is running.
     */
    private static final String THREAD_DEFAULT_SERIAL = "default_serial";
    private static final String TAG = "ZenveLorEditor";
    /**
     * Matched as a substring of each track's MIME type, so a track of type video/avc qualifies and
     * the first such track is decoded.
     */
    private static final String MIME_TYPE = "video";
    /**
     * Set by stopThumbnail and cleared by each getThumbnail call; a task checks it before opening
     * the file and on every decode step.
     */
    private volatile boolean isDestroy;
    private ExecutorService mExecutorService;
    private OutputSurface mOutputSurface;
    /**
     * Bytes of the last frame drawn to the output surface, written on the GL thread in
     * onFrameAvailable and read by the worker after the seeker latch opens; null before the first
     * frame and again after destroy.
     */
    private byte[] mConvertData;
    /**
     * One-shot latch the worker waits on after rendering a frame; counted down by the frame
     * callback or by onStateEnd, and set back to null after each wait.
     */
    private CountDownLatch mSeekerSyncLock;
    /**
     * Serial of the task that has found a video track, cleared when that task ends; stopTask only
     * acts when its argument equals this.
     */
    private volatile String mIsRunningTaskSerial;
    /**
     * Serial a running task must stop for; the task clears it on seeing it, so one request ends
     * one task.
     */
    private volatile String mStopTaskSerial;

    private MediaExtractor mVideoExtractor;
    private MediaCodec mVideoDecoder;
    private MediaMetadataRetriever mRetriever;
    /**
     * Allow-list of serials where an empty list lets every task run; it is replaced rather than
     * changed in place, so a reader always sees a whole list.
     */
    private volatile List<String> mRunningTasks;
    /**
     * Opened once the surface release posted by destroyGLEnv has run, or by onStateEnd if the
     * context ends first.
     */
    private CountDownLatch mReleaseLock;
    private final EGLShareContext eglShareContext;


    /**
     * Called on the worker thread; index is the position in the time list, and thumbnail is null
     * for a time past the video's duration.
     */
    public interface WBThumbnailListener {

        void onThumbnail(int index, long sampleTime, Bitmap thumbnail);
    }

    public ZenveLorEditor() {
        mExecutorService = Executors.newSingleThreadExecutor();
        mRunningTasks = new ArrayList<>();
        eglShareContext = EGLShareContext.getInstance();
    }

    /**
     * 获得缩略图
     *
     * @param timeList   时间点（毫秒，ms）
     * @param videoPath  视频地址
     * @param width      输出缩略图宽
     * @param height     输出缩略图高
     * @param angle      输出缩略图旋转角度
     * @param thumbnailListener 获得缩略图回调（此回调非主线程）
     */
    public void getThumbnail(ArrayList<Long> timeList, String videoPath,
                             int width, int height, int angle, final WBThumbnailListener thumbnailListener) {

        getThumbnail(timeList, THREAD_DEFAULT_SERIAL, videoPath, width, height, angle, thumbnailListener);
    }

    /**
     * 获得缩略图
     *
     * @param timeList   时间点（毫秒，ms）
     * @param taskSerial 任务的唯一ID,此ID来停止指定任务
     * @param videoPath  视频地址
     * @param width      输出缩略图宽
     * @param height     输出缩略图高
     * @param angle      输出缩略图旋转角度
     * @param thumbnailListener 获得缩略图回调（此回调非主线程）
     */
    public void getThumbnail(ArrayList<Long> timeList, final String taskSerial, String videoPath,
                             int width, int height, int angle, final WBThumbnailListener thumbnailListener) {

        if (TextUtils.isEmpty(videoPath)) {
            throw new IllegalStateException("videoPath is Empty!");
        }

        if (timeList == null || timeList.size() == 0) {
            throw new IllegalStateException("timeList is Empty!");
        }

        // Cleared so a new task is not ended at once by an earlier stopThumbnail call.
        isDestroy = false;
        mExecutorService.execute(new ThumbnailTask(timeList, taskSerial, videoPath, width, height, angle, thumbnailListener));
    }

    /**
     * 设置可执行的任务(WBThumbnailListener 的回调线程不是主线程)
     *
     * @param tasks 可执行的任务
     */
    public void setRunningTasks(List<String> tasks) {

        if (tasks == null) {
            return;
        }

        // Copied so later changes to the caller's list do not reach running tasks; a task whose
        // serial is missing returns at its next decode step.
        mRunningTasks = new ArrayList<>(tasks);
    }

    /**
     * With filter [a], a task with serial b returns on its next decode step; with no filter every
     * serial passes.
     */
    private boolean isTaskEnable(String task) {
        List<String> runningTasks = mRunningTasks;
        if (runningTasks.size() == 0) {
            return true;
        }

        return runningTasks.contains(task);
    }

    /**
     * 停止所有任务
     */
    public void stopThumbnail() {
        isDestroy = true;
        mRunningTasks = new ArrayList<>();
        if (mExecutorService != null && !mExecutorService.isShutdown()) {
            // shutdownNow drops queued tasks and interrupts the worker, so a worker blocked on a
            // frame latch wakes and then returns on the isDestroy check.
            mExecutorService.shutdownNow();
        }
    }

    /**
     * 停止指定任务
     */
    public void stopTask(String taskSerial) {
        // Only the running task can be stopped here; a queued or stale serial is ignored, and
        // clearing the running serial keeps a repeated call from arming a second stop.
        if (TextUtils.equals(mIsRunningTaskSerial, taskSerial)) {
            mStopTaskSerial = taskSerial;
            mIsRunningTaskSerial = null;
        }
    }

    /**
     * Decodes forward from the sync frame before the first requested time and, for each time in
     * order, feeds the decoder until a rendered frame is at or just before that time, then reports
     * it.
     */
    private class ThumbnailTask implements Runnable {

        private final List<Long> timeList;
        private final String videoPath;
        private final WBThumbnailListener listener;
        private String taskSerial;
        private final int width;
        private final int height;
        private int angle;

        public ThumbnailTask(ArrayList<Long> timeList, String taskSerial, String videoPath,
                             int width, int height, int angle, WBThumbnailListener listener) {
            // Shallow copy, so the caller may change its list after queueing.
            this.timeList = (List<Long>) timeList.clone();
            this.taskSerial = taskSerial;
            this.videoPath = videoPath;
            this.width = width;
            this.height = height;
            this.angle = angle;
            this.listener = listener;
        }

        @Override
        public void run() {

            try {
                if (isDestroy) {
                    return;
                }

                mVideoExtractor = new MediaExtractor();
                mVideoExtractor.setDataSource(videoPath);

                MediaFormat videoFormat = null;

                int trackCount = mVideoExtractor.getTrackCount();

                for (int i = 0; i < trackCount; i++) {
                    MediaFormat trackFormat = mVideoExtractor.getTrackFormat(i);
                    String mime = trackFormat.getString(MediaFormat.KEY_MIME);
                    if (mime != null && mime.contains(MIME_TYPE)) {
                        mVideoExtractor.selectTrack(i);
                        videoFormat = trackFormat;
                        break;
                    }
                }

                // With no video track the task ends here, and finally still releases the
                // extractor.
                if (videoFormat == null) {
                    LogUtils.w("videoFormat is null");
                    return;
                }

                // Set only after a video track is found, so stopTask cannot target a task still
                // opening its file.
                mIsRunningTaskSerial = taskSerial;

                int frameRate = videoFormat.containsKey(MediaFormat.KEY_FRAME_RATE) ? videoFormat.getInteger(MediaFormat.KEY_FRAME_RATE) : 30;
                // Frame interval used as the match tolerance: 30 fps gives 1000 / 30 = 33 ms, and
                // a format without a rate counts as 30 fps.
                final long ms = 1000 / frameRate;

                int originWidth = videoFormat.getInteger(MediaFormat.KEY_WIDTH);
                int originHeight = videoFormat.getInteger(MediaFormat.KEY_HEIGHT);

                int rotation = 0;
                long duration = 0;

                mRetriever = new MediaMetadataRetriever();
                mRetriever.setDataSource(videoPath);
                // A missing or unparsable rotation or duration leaves 0, and a duration of 0 turns
                // off the past-the-end check below.
                try {
                    rotation = Integer.parseInt(mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));    //度
                    duration = Long.parseLong(mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    mRetriever.release();
                }

                // Adds the file's rotation to the requested angle and wraps into 0..359 when the
                // sum is at least -360: 90 plus 270 gives (90 + 270 + 360) % 360 = 0.
                angle = (angle + rotation + 360) % 360;

                initGLEnv(originWidth, originHeight, rotation, width, height, angle);

                mVideoDecoder = MediaCodec.createDecoderByType(videoFormat.getString(MediaFormat.KEY_MIME));
                // Output goes to the surface, not to byte buffers, so pixels come back only
                // through the frame-available callback.
                mVideoDecoder.configure(videoFormat, mOutputSurface.getSurface(), null, 0);
                mVideoDecoder.start();

                LogUtils.d(TAG, "MediaCodec init");

                int count = timeList.size();

                int index = 0;
                long targetTime;
                // Seeks once, in microseconds, to the sync frame at or before the first time;
                // later times are reached by decoding onward, so a time already passed matches the
                // next decoded frame.
                mVideoExtractor.seekTo(timeList.get(0) * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                for (int i = index; i < count; i++) {
                    targetTime = timeList.get(i);

                    // Times past the duration get a null bitmap with sample time 0 and no
                    // decoding.
                    if (duration > 0 && targetTime > duration) {
                        if (listener != null) {
                            listener.onThumbnail(i, 0, null);
                        }
                        continue;
                    }

                    while (true) {
                        // Stop checks run on every pass, so a stop takes effect between decoder
                        // steps.
                        if (taskSerial.equals(mStopTaskSerial)) {
                            mStopTaskSerial = null;
                            return;
                        }

                        if (!isTaskEnable(taskSerial) || isDestroy) {
                            return;
                        }

                        // Zero timeouts keep both dequeues from blocking, so the loop spins until
                        // buffers are ready.
                        int inputBufIndex = mVideoDecoder.dequeueInputBuffer(0);
                        if (inputBufIndex >= 0) {
                            ByteBuffer inputBuf = mVideoDecoder.getInputBuffers()[inputBufIndex];
                            if (inputBuf != null) {
                                inputBuf.clear();
                                int sampleSize = mVideoExtractor.readSampleData(inputBuf, 0 /* offset */);
                                if (sampleSize >= 0) {
                                    int sampleFlags = mVideoExtractor.getSampleFlags();
                                    long presentationTimeUs = mVideoExtractor.getSampleTime();
                                    mVideoExtractor.advance();
                                    mVideoDecoder.queueInputBuffer(inputBufIndex, 0, sampleSize, presentationTimeUs, sampleFlags);
                                } else {
                                    mVideoDecoder.queueInputBuffer(inputBufIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                }
                            }

                        }

                        MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();
                        int outputBufferIndex = mVideoDecoder.dequeueOutputBuffer(mBufferInfo, 0);
                        if (outputBufferIndex >= 0) {
                            if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                                mBufferInfo.size = 0;
                                mVideoDecoder.releaseOutputBuffer(outputBufferIndex, false);
                                return;
                            } else if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                mVideoDecoder.releaseOutputBuffer(outputBufferIndex, false);
                                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                if (mConvertData != null && mConvertData.length > 0) {
                                    bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(mConvertData));
                                }
                                if (listener != null) {
                                    listener.onThumbnail(i, duration, bitmap);
                                }
                                return;
                            } else {
                                if (mBufferInfo.size > 0) {

                                    // The latch is armed before rendering so a fast GL callback
                                    // cannot count down before it exists.
                                    seekerSyncLock();

                                    // Rendering queues the frame on the surface; onFrameAvailable
                                    // then fills mConvertData on the GL thread and opens the
                                    // latch.
                                    mVideoDecoder.releaseOutputBuffer(outputBufferIndex, true);

                                    seekerSyncAwait();

                                    // Frame time is turned from microseconds into ms; with a 1000
                                    // ms target and 33 ms tolerance, a frame at 967 ms or later
                                    // matches.
                                    if (isMatchTime(mBufferInfo.presentationTimeUs / 1000, targetTime, ms)) {

                                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(mConvertData));

                                        if (listener != null) {
                                            listener.onThumbnail(i, mBufferInfo.presentationTimeUs / 1000, bitmap);
                                        }
                                        // Moves on to the next time while the decoder keeps its
                                        // position.
                                        break;
                                    }
                                } else {
                                    // Empty output buffers are dropped unrendered, so no latch
                                    // wait is needed.
                                    mVideoDecoder.releaseOutputBuffer(outputBufferIndex, false);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(TAG, "ThumbnailTask Exception:" + e.getMessage());
            } finally {
                // Runs on every exit, including stops and exceptions, so each task frees its
                // extractor, decoder and surface before the next queued task starts.
                destroy();
                mIsRunningTaskSerial = null;
            }

        }
    }

    private boolean isMatchTime(long frameTime, long targetTime, long ms) {
        // Converted bytes are required too, so a frame whose read-back produced nothing is not
        // reported.
        if (frameTime >= targetTime - ms && mConvertData != null && mConvertData.length > 0) {
            return true;
        }

        return false;
    }

    private void destroy() {

        if (mVideoExtractor != null) {
            mVideoExtractor.release();
            mVideoExtractor = null;
        }

        if (mVideoDecoder != null) {
            mVideoDecoder.release();
            mVideoDecoder = null;
            LogUtils.d(TAG, "MediaCodec release");
        }

        // Blocks until the surface has been released on the GL thread.
        destroyGLEnv();

        mConvertData = null;
    }

    private void destroyGLEnv() {
        if (eglShareContext == null) {
            return;
        }

        // A fresh latch each time, shared with onStateEnd so a context ending mid-release also
        // frees this wait.
        mReleaseLock = new CountDownLatch(1);
        boolean success = eglShareContext.post(new Runnable() {
            @Override
            public void run() {
                releaseOutputSurface();

                mReleaseLock.countDown();

                // The observer is removed only after the surface is released; initGLEnv registers
                // it again for the next task.
                eglShareContext.unRegisterEGLStateObserver(ZenveLorEditor.this);
            }
        });
        // If the post is refused nothing would count down, so the wait is skipped.
        if (success) {
            try {
                mReleaseLock.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    private void releaseOutputSurface() {
        if (mOutputSurface != null) {
            mOutputSurface.release();
            mOutputSurface = null;
        }
    }


    @Override
    public void onStateEnd() {
        // The EGL context is ending: the surface goes, the running task is asked to stop, and a
        // worker blocked on a frame or in destroyGLEnv is woken.
        releaseOutputSurface();

        String running = mIsRunningTaskSerial;
        if (running != null) {
            mStopTaskSerial = running;
        }
        seekerSyncCountDown();

        if (mReleaseLock != null && mReleaseLock.getCount() > 0) {
            mReleaseLock.countDown();
        }

    }

    private void initGLEnv(final int originWidth, final int originHeight, final int rotation,
                           final int width, final int height, final int angle) {
        // Registered for each task so onStateEnd can wake it; destroyGLEnv unregisters it.
        eglShareContext.registerEGLStateObserver(this);

        // A surface left from an earlier task is reused as is.
        if (mOutputSurface == null) {

            final CountDownLatch initSyncLock = new CountDownLatch(1);
            boolean posted = eglShareContext.post(new Runnable() {
                @Override
                public void run() {

                    // Checked again on the GL thread, where the surface is both created and
                    // released.
                    if (mOutputSurface == null) {
                        int avWidth;
                        int avHeight;
                        int tempWidth = originWidth;
                        int tempHeight = originHeight;

                        // Quarter turns swap the decoded size: 1920x1080 with angle 90 gives
                        // 1080x1920.
                        if (angle % 180 != 0) {
                            avWidth = tempHeight;
                            avHeight = tempWidth;
                        } else {
                            avWidth = tempWidth;
                            avHeight = tempHeight;
                        }

                        mOutputSurface = new OutputSurface(avWidth, avHeight, width, height, angle);
                        mOutputSurface.init(new OutputSurface.OnFrameAvailableListener() {
                            @Override
                            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                                // Runs on the GL thread for each rendered frame; the countdown
                                // after it makes the bytes visible to the waiting worker.
                                mConvertData = mOutputSurface.convertOESTextureToBytes();
                                seekerSyncCountDown();
                            }
                        });
                    }

                    initSyncLock.countDown();

                }
            });
            // A refused post opens the latch at once so the caller does not block.
            if (!posted) {
                initSyncLock.countDown();
            }

            try {
                initSyncLock.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void seekerSyncLock() {
        // A new latch is made only when none is pending.
        if (mSeekerSyncLock == null) {
            mSeekerSyncLock = new CountDownLatch(1);
        }
    }

    private void seekerSyncAwait() {
        try {
            // Returns on the frame callback, on onStateEnd, or on an interrupt from shutdownNow;
            // the latch is cleared afterwards so the next frame gets a fresh one.
            mSeekerSyncLock.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            mSeekerSyncLock = null;
        }
    }

    private void seekerSyncCountDown() {
        if (mSeekerSyncLock != null) {
            mSeekerSyncLock.countDown();
        }
    }

}
