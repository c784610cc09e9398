package com.zenvelor.capture;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 打开相机并以 CameraProxy 包装 android.hardware.Camera 的调用
 */
class CameraManager {
    private static final CameraManager sInstance = new CameraManager();

    static CameraManager instance() {
        return sInstance;
    }

    /**
     * Returns null when the id names no camera.
     */
    CameraProxy cameraOpen(int cameraId) {
        Camera camera = Camera.open(cameraId);
        return camera == null ? null : new CameraProxy(camera);
    }

    static class CameraProxy {
        private final Camera mCamera;

        CameraProxy(Camera camera) {
            mCamera = camera;
        }

        Camera getCamera() {
            return mCamera;
        }

        Camera.Parameters getParameters() {
            return mCamera.getParameters();
        }

        void setParameters(Camera.Parameters parameters) {
            mCamera.setParameters(parameters);
        }

        void setDisplayOrientation(int degrees) {
            mCamera.setDisplayOrientation(degrees);
        }

        void setErrorCallback(Camera.ErrorCallback callback) {
            mCamera.setErrorCallback(callback);
        }

        void setPreviewCallback(Camera.PreviewCallback callback) {
            mCamera.setPreviewCallback(callback);
        }

        void setPreviewCallbackWithBuffer(Camera.PreviewCallback callback) {
            mCamera.setPreviewCallbackWithBuffer(callback);
        }

        void setZoomChangeListener(Camera.OnZoomChangeListener listener) {
            mCamera.setZoomChangeListener(listener);
        }

        void setPreviewTextureAsync(SurfaceTexture surfaceTexture) {
            try {
                mCamera.setPreviewTexture(surfaceTexture);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        void setPreviewDisplay(SurfaceHolder holder) {
            try {
                mCamera.setPreviewDisplay(holder);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        void startPreview() {
            mCamera.startPreview();
        }

        void autoFocus(Camera.AutoFocusCallback callback) {
            mCamera.autoFocus(callback);
        }

        void cancelAutoFocus() {
            mCamera.cancelAutoFocus();
        }

        void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                         Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
            mCamera.takePicture(shutter, raw, postview, jpeg);
        }

        void release() {
            mCamera.release();
        }
    }
}
