/*
 * Releases frames on a dedicated thread instead of the caller's: release() queues each non-null
 * frame in an unbounded blocking queue. One runnable, posted once to the handler of that thread,
 * takes the frames in arrival order and calls release() on each. The singleton is created eagerly,
 * so the thread starts when the class is loaded.
 */
package com.zenvelor.timeline;

import android.os.Handler;
import android.os.HandlerThread;

import com.zenvelor.core.recorder.BaseFrame;

import java.util.concurrent.LinkedBlockingQueue;

public class FrameReleaser {
    private static final FrameReleaser sInstance = new FrameReleaser();

    private final LinkedBlockingQueue<BaseFrame> mReleasingQueue = new LinkedBlockingQueue<BaseFrame>();

    private Handler mReleaseHandler;
    private HandlerThread mReleaseThread = new HandlerThread("FrameReleaseThread");

    private FrameReleaser() {
        mReleaseThread.start();
        mReleaseHandler = new Handler(mReleaseThread.getLooper());
        mReleaseHandler.post(new ReleaseRunnable());
    }

    public static FrameReleaser getInstance() {
        return sInstance;
    }

    public synchronized void release(BaseFrame needReleaseFrame) {
        if (null != needReleaseFrame) {
            try {
                mReleasingQueue.put(needReleaseFrame);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private class ReleaseRunnable implements Runnable {
        @Override
        public void run() {
            try {
                BaseFrame releasingFrame;
                do {
                    // take() blocks until a frame is queued and never returns null, so the loop
                    // keeps going; it ends only when an exception reaches the catch below.
                    releasingFrame = mReleasingQueue.take();
                    releasingFrame.release();
                } while (null != releasingFrame);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
