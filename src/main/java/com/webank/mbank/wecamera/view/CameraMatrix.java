package com.webank.mbank.wecamera.view;

import android.graphics.Matrix;
import android.graphics.Rect;

/**
 * Gives the face rect transform and a preview rect close to the surface view.
 */
public interface CameraMatrix {
	/**
	 * get Matrix used to transfer the face rect to surface view,use it to chang matrix
	 */
	Matrix getFaceMatrix();

	/**
	 * get preview rect nearly the surface view rect
	 */
	Rect getPreviewRect();
}
