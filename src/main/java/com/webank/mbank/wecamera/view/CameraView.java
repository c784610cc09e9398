package com.webank.mbank.wecamera.view;

import com.webank.mbank.wecamera.config.feature.ScaleType;
import com.webank.mbank.wecamera.hardware.CameraDevice;

/**
 * attachCameraView binds this view to a device as the preview surface provider.
 */
public interface CameraView {

	/**
	 * Attach to camera device,preview surface provider.
	 */
	void attachCameraView(CameraDevice cameraDevice);

	/**
	 * scale preview surface,used some scale optimize function.such as crop center without scale
	 */
	void setScaleType(ScaleType scaleType);
}
