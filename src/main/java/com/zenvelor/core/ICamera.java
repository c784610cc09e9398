package com.zenvelor.core;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceHolder;

/**
 * 相机：打开、切换、对焦、缩放、闪光灯与拍照，事件经 ICameraListener 回调
 */
public interface ICamera {

    void setSurfaceTexture(SurfaceTexture surfaceTexture);

    void setSurfaceHolder(SurfaceHolder surfaceHolder);

    void updateRefWidthAndHeight(int refWidth, int refHeight);

    void setDisplayLandscapeMode(boolean displayLandscape);

    void setVideoStabilizationEnable(boolean enable);

    void setExposureCompensation(float expCompensationPer);

    Camera getCamera();

    int getCameraState();

    int getPreviewDegree();

    boolean isFlashOpen();

    boolean isCameraFront();

    boolean isCameraSupported();

    boolean isFlashSupported();

    boolean isFrontCameraSupported();

    boolean checkCameraPermission();

    int getMaxZoom();

    boolean openCamera(boolean isFrontCamera);

    boolean closeCamera();

    boolean switchCamera();

    void release();

    void autofocus();

    boolean focus(Rect focusArea);

    boolean zoom(int value);

    boolean takePhoto();

    boolean openFlash();

    boolean closeFlash();
}
