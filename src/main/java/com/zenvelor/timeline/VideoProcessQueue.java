package com.zenvelor.timeline;

/**
 * Runs the timeline's editing steps one at a time, in the order they are enqueued, on the caller's
 * thread, and hands back each step's result.
 */
public class VideoProcessQueue {
    private static final VideoProcessQueue INSTANCE = new VideoProcessQueue();

    public static VideoProcessQueue getInstance() {
        return INSTANCE;
    }

    public synchronized Object enqueue(VideoProcessAction action) {
        return action.process();
    }
}
