package com.zenvelor.core;

/**
 * 相机事件回调
 */
public interface ICameraListener {

    void onCameraPreOpen();

    void onCameraOpened(boolean isFrontCamera);

    void onCameraPreviewed(boolean isFrontCamera);

    void onCameraClosed(boolean isFrontCamera);

    void onCameraSwitched(boolean isFrontCamera);

    void onFlashOpened();

    void onFlashClosed();

    void onAutoFocus(boolean success);

    void onPreviewSizeConfirmed(int previewWidth, int previewHeight, int previewDegrees);

    void onGetCameraOptimalSize(int optimalWidth, int optimalHeight);

    void onPreviewFrame(byte[] data, int previewWidth, int previewHeight, int previewDegrees, boolean isFrontCamera);

    void onTakenPhoto(byte[] data, int previewDegrees);

    void onError(int errorCode, String msg);
}
