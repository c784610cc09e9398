package com.zenvelor.capture;

/**
 * 相机线程与主线程共享的当前相机与预览参数
 */
class CameraSharedData {
    int cameraId = -1;
    boolean isFrontCamera;
    int previewWidth;
    int previewHeight;
    int previewDegrees;
}
