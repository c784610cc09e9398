/*
 * Supplies camera devices for this package: each call to get builds a new, separate
 * CameraV1Device.
 */
package com.webank.mbank.wecamera.hardware.v1;

import com.webank.mbank.wecamera.hardware.CameraDevice;
import com.webank.mbank.wecamera.hardware.CameraProvider;

public class V1CameraProvider implements CameraProvider {
    @Override
    public CameraDevice get() {
        return new CameraV1Device();
    }
}
