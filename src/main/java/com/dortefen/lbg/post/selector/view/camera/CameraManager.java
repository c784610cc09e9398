package com.dortefen.lbg.post.selector.view.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 相机入口：打开指定相机，返回包装它的 CameraProxy
 */
public class CameraManager {

    private static final CameraManager INSTANCE = new CameraManager();

    public static CameraManager instance() {
        return INSTANCE;
    }

    private CameraManager() {
    }

    /**
     * 打开失败时 android.hardware.Camera 抛出 RuntimeException，由调用方处理
     */
    public CameraProxy cameraOpen(int cameraId) {
        return new CameraProxy(Camera.open(cameraId));
    }

    /**
     * 对一个已打开相机的操作；release 之后不再使用
     */
    public static class CameraProxy {

        private final Camera mCamera;

        CameraProxy(Camera camera) {
            mCamera = camera;
        }

        public Camera.Parameters getParameters() {
            return mCamera.getParameters();
        }

        public void setParameters(Camera.Parameters parameters) {
            mCamera.setParameters(parameters);
        }

        public void setDisplayOrientation(int degrees) {
            mCamera.setDisplayOrientation(degrees);
        }

        public void setPreviewDisplayAsync(SurfaceHolder holder) {
            try {
                mCamera.setPreviewDisplay(holder);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        public void startPreviewAsync() {
            mCamera.startPreview();
        }

        public void stopPreview() {
            mCamera.stopPreview();
        }

        public void autoFocus(Camera.AutoFocusCallback callback) {
            mCamera.autoFocus(callback);
        }

        public void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
            mCamera.takePicture(shutter, raw, postview, jpeg);
        }

        public void release() {
            mCamera.release();
        }
    }
}
