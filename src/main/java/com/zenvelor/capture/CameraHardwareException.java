package com.zenvelor.capture;

/**
 * 相机打开失败（硬件不可用或被占用）
 */
public class CameraHardwareException extends Exception {

    public CameraHardwareException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
