package com.dortefen.wrtc.util;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * LooperExecutor
 *
 * An Executor that runs tasks on a thread with an active Looper. Tasks passed
 * to execute() before the thread has been started are dropped.
 */
public class LooperExecutor extends Thread implements Executor {
    // Object used to signal that looper thread has started and Handler instance
    // associated with looper thread has been allocated.
    private final Object lock = new Object();
    private final List<Runnable> taskQueue = new LinkedList<>();
    private Handler handler = null;
    private boolean started = false;
    private long looperThreadId;

    public LooperExecutor() {
    }

    @Override
    public void run() {
        // The Looper must exist on this thread before the Handler is built, because a Handler
        // binds to the current thread's Looper.
        Looper.prepare();
        synchronized (lock) {
            WrtcLog.debug("LooperExecutor", "Looper thread started");
            // The handler is assigned under the lock so the thread blocked in requestStart sees
            // it when notified.
            handler = new Handler();
			looperThreadId = Thread.currentThread().getId();
            lock.notify();
        }

        Looper.loop();
    }

    /**
     * An instance runs at most once. Thread.start() throws if it is called a second time, even
     * after requestStop.
     */
    public synchronized void requestStart() {
        if (started) {
            return;
        }
        started = true;
        handler = null;
        start();
        boolean interrupted = false;
        synchronized (lock) {
            // Looping on handler == null guards against spurious wakeups. The call returns only
            // once the looper thread has published its Handler.
            while (handler == null) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
					WrtcLog.error("LooperExecutor", "requestStart() , InterruptedException = [" +
							e.toString() + "]");
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public synchronized void requestStop() {
        if (!started) {
            return;
        }
        started = false;
        // The quit is posted rather than called directly, so tasks already queued run before the
        // looper exits.
        handler.post(new Runnable() {
            @Override
            public void run() {
                handler.getLooper().quit();
				WrtcLog.debug("LooperExecutor", "requestStop() ,Looper thread finished");
            }
        });
    }

    // Checks if the current thread is the looper thread.
    public boolean isOnLooperThread() {
        return Thread.currentThread().getId() == looperThreadId;
    }

    @Override
    public synchronized void execute(Runnable runnable) {
        // Tasks are dropped, not queued, before start or after stop.
        if (!started) {
			WrtcLog.debug("LooperExecutor", "execute() , without calling requestStart()");
            return;
        }
        // On the looper thread the task runs inline, so nested execute calls keep their order and
        // the thread cannot wait on itself. looperThreadId is 0 until run() sets it.
        if (Thread.currentThread().getId() == looperThreadId) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
