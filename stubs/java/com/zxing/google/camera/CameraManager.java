/*
 * Stand-in for the camera device, which this machine does not have: opening it opens nothing, and
 * each preview frame that is put in with offerFrame (a Y plane, one byte a pixel) goes to the
 * callback that asked for the next frame.
 */
package com.zxing.google.camera;

public final class CameraManager {

    public interface PreviewCallback {
        void onPreviewFrame(byte[] data, int width, int height);
    }

    private static final CameraManager INSTANCE = new CameraManager();

    private boolean open;
    private PreviewCallback waiting;

    public static CameraManager get() {
        return INSTANCE;
    }

    public synchronized void openDriver() {
        open = true;
    }

    public synchronized void closeDriver() {
        open = false;
        waiting = null;
    }

    /** The callback gets the next frame once; it asks again for more. */
    public synchronized void requestPreviewFrame(PreviewCallback callback) {
        if (open) {
            waiting = callback;
        }
    }

    /** Hands a frame to the waiting callback; false when the camera is closed or nobody waits. */
    public boolean offerFrame(byte[] data, int width, int height) {
        PreviewCallback callback;
        synchronized (this) {
            callback = waiting;
            waiting = null;
        }
        if (callback == null) {
            return false;
        }
        callback.onPreviewFrame(data, width, height);
        return true;
    }
}
