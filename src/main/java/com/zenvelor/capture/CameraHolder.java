package com.zenvelor.capture;

import android.hardware.Camera;

/**
 * 找出前后摄像头的 id，持有当前打开的相机（同一时刻只开一个）
 */
class CameraHolder {
    private int mFrontCameraId = -1;
    private int mBackCameraId = -1;
    private CameraManager.CameraProxy mCameraProxy;

    CameraHolder() {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT && mFrontCameraId == -1) {
                mFrontCameraId = i;
            } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK && mBackCameraId == -1) {
                mBackCameraId = i;
            }
        }
    }

    int getFrontCameraId() {
        return mFrontCameraId;
    }

    int getBackCameraId() {
        return mBackCameraId;
    }

    /**
     * 打开 cameraId 对应的相机，先释放之前打开的
     */
    synchronized CameraManager.CameraProxy open(int cameraId) throws CameraHardwareException {
        release();
        try {
            mCameraProxy = CameraManager.instance().cameraOpen(cameraId);
        } catch (RuntimeException e) {
            throw new CameraHardwareException(e);
        }
        if (mCameraProxy == null) {
            throw new CameraHardwareException(new RuntimeException("camera " + cameraId + " not available"));
        }
        return mCameraProxy;
    }

    synchronized void release() {
        if (mCameraProxy != null) {
            mCameraProxy.release();
            mCameraProxy = null;
        }
    }
}
