package com.zenvelor.pusher.rtmp;

/**
 * Keeps the frames handed to the encoder at the configured frame rate: a frame is taken when the
 * frames taken so far in the current second are fewer than the rate allows by now.
 */
public class FPSManager {

    private final int frameRate;
    private long secondStartMs;
    private int framesThisSecond;

    public FPSManager(int frameRate) {
        this.frameRate = frameRate;
    }

    /**
     * Counts the frame and answers whether it is taken. For example, at 15 fps a camera giving
     * 30 frames a second has every other frame taken.
     */
    public synchronized boolean clctFPS() {
        long now = System.currentTimeMillis();
        if (secondStartMs == 0 || now - secondStartMs >= 1000) {
            secondStartMs = now;
            framesThisSecond = 0;
        }
        long allowed = (now - secondStartMs) * frameRate / 1000 + 1;
        if (framesThisSecond >= Math.min(allowed, frameRate)) {
            return false;
        }
        framesThisSecond++;
        return true;
    }
}
