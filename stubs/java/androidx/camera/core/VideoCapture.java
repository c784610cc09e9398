// Stand-in for CameraX's video capture types (see androidx.camera.view.CameraView).
package androidx.camera.core;

import java.io.File;

public final class VideoCapture {

    public static final int ERROR_RECORDING_IN_PROGRESS = 3;
    public static final int ERROR_INVALID_CAMERA = 5;

    private VideoCapture() {
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(File file);

        void onError(int videoCaptureError, String message, Throwable cause);
    }
}
