package com.dortefen.wchat.api.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs native calls off the caller's thread. Every instance shares one worker thread, so native
 * calls keep the order in which they were made.
 */
class AsyncExecutor {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "WChatNativeCall");
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * A registration (register true) runs at once on the caller's thread, so a callback is in
     * place before any later call can raise its event; every other task is queued.
     */
    void execute(Runnable task, boolean register) {
        if (register) {
            task.run();
        } else {
            WORKER.execute(task);
        }
    }
}
