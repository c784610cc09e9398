/*
 * Wraps the legacy camera's hardware face detection. Support is read once in the constructor from
 * getMaxNumDetectedFaces, and starting, stopping and listener registration do nothing with the
 * camera when it is unsupported. whenDetect stores the callback and registers a listener that
 * turns each batch of Camera.Face into a FaceResult carrying orientation and preview size from the
 * display feature captured at construction. Stopping removes the listener, stops detection and
 * sends FaceResult.NONE to a stored callback, and results reach a callback only after whenDetect
 * registered the listener.
 */
package com.webank.mbank.wecamera.hardware.v1;

import android.hardware.Camera;

import com.webank.mbank.wecamera.face.FaceDetector;
import com.webank.mbank.wecamera.face.FaceResult;
import com.webank.mbank.wecamera.face.WhenDetectFace;
import com.webank.mbank.wecamera.hardware.CameraDevice;
import com.webank.mbank.wecamera.log.WeCameraLogger;
import com.webank.mbank.wecamera.preview.PreviewParameter;

public class V1FaceDetector implements FaceDetector {

    private static final String TAG = "V1FaceDetector";

    /**
     * Cached at construction, so later parameter changes do not alter it.
     */
    private boolean supportFaceDetect = false;

    private CameraDevice mCameraDevice;

    /**
     * The object obtained at construction supplies orientation and preview size for every result.
     */
    private PreviewParameter cameraFeature;

    private Camera mCamera;
    private WhenDetectFace mWhenDetectFace;

    public V1FaceDetector(CameraDevice cameraDevice, Camera camera) {
        this.mCameraDevice = cameraDevice;
        this.mCamera = camera;

        this.supportFaceDetect = supportFaceDetect();

        this.cameraFeature = mCameraDevice.getDisplayFeature();
    }

    @Override
    public FaceDetector startFaceDetect() {
        WeCameraLogger.i(TAG, "start face detect:current thread:" + Thread.currentThread().getName());
        if (supportFaceDetect) {
            mCamera.startFaceDetection();
        }
        return this;
    }

    @Override
    public FaceDetector stopFaceDetect() {
        WeCameraLogger.i(TAG, "stop face detect.");
        if (supportFaceDetect) {
            mCamera.setFaceDetectionListener(null);
            mCamera.stopFaceDetection();
            if (mWhenDetectFace != null) {
                // Lets the callback see an empty result once detection ends, and only if
                // whenDetect was called before.
                mWhenDetectFace.onGetFace(FaceResult.NONE);
            }
        }
        return this;
    }

    @Override
    public boolean supportFaceDetect() {
        Camera.Parameters parameters = mCamera.getParameters();
        // A maximum of 0 means the hardware cannot detect faces.
        return parameters.getMaxNumDetectedFaces() > 0;
    }

    @Override
    public FaceDetector whenDetect(final WhenDetectFace callback) {
        // A null callback is rejected even when detection is unsupported, and the callback is
        // stored in both cases.
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null.");
        }
        mWhenDetectFace = callback;
        if (supportFaceDetect) {
            mCamera.setFaceDetectionListener(new Camera.FaceDetectionListener() {
                @Override
                public void onFaceDetection(Camera.Face[] faces, Camera camera) {
                    WeCameraLogger.d(TAG, "on face detection:current thread:" + Thread.currentThread().getName());
                    FaceResult faceResult = new FaceResult();
                    faceResult.orientation(cameraFeature.cameraOrientation())
                            .previewSize(cameraFeature.previewSize())
                            .supportFaceSize(mCamera.getParameters().getMaxNumDetectedFaces());

                    if (faces != null && faces.length > 0) {
                        for (int i = 0; i < faces.length; i++) {
                            Camera.Face face = faces[i];
                            // Camera.Face scores run from 1 to 100, so dividing by 100 maps a
                            // score of 85 to 0.85.
                            faceResult.addFace(face.rect, face.score / 100.f);
                        }
                    }
                    mWhenDetectFace.onGetFace(faceResult);
                }
            });
        }

        return this;
    }
}
