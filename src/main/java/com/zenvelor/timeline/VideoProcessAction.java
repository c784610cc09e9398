package com.zenvelor.timeline;

/**
 * One editing step of the timeline (insert, delete, speed, music, ...), run by VideoProcessQueue.
 */
public abstract class VideoProcessAction {
    private final String name;

    public VideoProcessAction(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Does the step and returns its result (mostly whether it was done). */
    public abstract Object process();
}
