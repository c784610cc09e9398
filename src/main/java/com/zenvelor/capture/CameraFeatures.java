package com.zenvelor.capture;

/**
 * 机型相关的相机参数开关（"cam_mode"、"cam-mode"、"video-size" 这些厂商私有键）。
 * 没有已知机型表时一律不开启，只用标准参数。
 */
class CameraFeatures {
    private static final CameraFeatures sInstance = new CameraFeatures();

    static CameraFeatures getInstance() {
        return sInstance;
    }

    boolean supportsUnderscoreCamMode() {
        return false;
    }

    boolean supportsDashCamMode() {
        return false;
    }

    boolean supportsVideoSize() {
        return false;
    }
}
