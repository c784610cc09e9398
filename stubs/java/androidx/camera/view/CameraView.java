// Stand-in for CameraX's CameraView (a camera device that Robolectric has not). With no frame set
// by a test, a picture or a recording fails as on a device without a camera; with one, it is
// written to the requested file.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.VideoCapture;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public class CameraView extends FrameLayout {

    public enum CaptureMode {
        IMAGE, VIDEO, MIXED
    }

    private static byte[] frame;

    private CaptureMode captureMode = CaptureMode.IMAGE;
    private Integer lensFacing;
    private int flash;
    private boolean torch;
    private LifecycleOwner owner;
    private File recording;
    private Executor recordExecutor;
    private VideoCapture.OnVideoSavedCallback recordCallback;

    /** Sets what the camera sees (the bytes a picture or a recording holds); null for no camera. */
    public static void setFrame(byte[] bytes) {
        frame = bytes;
    }

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindToLifecycle(LifecycleOwner lifecycleOwner) {
        owner = lifecycleOwner;
    }

    public CaptureMode getCaptureMode() {
        return captureMode;
    }

    public void setCaptureMode(CaptureMode mode) {
        captureMode = mode;
    }

    public Integer getCameraLensFacing() {
        return lensFacing;
    }

    public void setCameraLensFacing(Integer lens) {
        lensFacing = lens;
    }

    public int getFlash() {
        return flash;
    }

    public void setFlash(int flashMode) {
        flash = flashMode;
    }

    public void enableTorch(boolean enable) {
        torch = enable;
    }

    public boolean isTorchOn() {
        return torch;
    }

    public void takePicture(ImageCapture.OutputFileOptions options, Executor executor,
                            ImageCapture.OnImageSavedCallback callback) {
        executor.execute(() -> {
            try {
                write(options.getFile());
                callback.onImageSaved(new ImageCapture.OutputFileResults());
            } catch (IOException e) {
                callback.onError(new ImageCaptureException(ImageCapture.ERROR_CAMERA_CLOSED, e.getMessage(), e));
            }
        });
    }

    public void startRecording(File file, Executor executor, VideoCapture.OnVideoSavedCallback callback) {
        if (recording != null) {
            executor.execute(() -> callback.onError(VideoCapture.ERROR_RECORDING_IN_PROGRESS, "recording in progress", null));
            return;
        }
        recording = file;
        recordExecutor = executor;
        recordCallback = callback;
    }

    public boolean isRecording() {
        return recording != null;
    }

    public void stopRecording() {
        if (recording == null) {
            return;
        }
        File file = recording;
        Executor executor = recordExecutor;
        VideoCapture.OnVideoSavedCallback callback = recordCallback;
        recording = null;
        executor.execute(() -> {
            try {
                write(file);
                callback.onVideoSaved(file);
            } catch (IOException e) {
                callback.onError(VideoCapture.ERROR_INVALID_CAMERA, e.getMessage(), e);
            }
        });
    }

    private void write(File file) throws IOException {
        if (owner == null || frame == null) {
            throw new IOException("no camera");
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(frame);
        }
    }
}
