package com.zenvelor.capture;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

import java.util.List;

/**
 * 相机方向与预览尺寸、帧率的选择
 */
class CameraUtil {

    /**
     * 屏幕旋转角度：0、90、180、270
     */
    static int getDisplayRotation(Activity activity) {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * 预览需要旋转的角度，前置摄像头做镜像补偿
     */
    static int getDisplayOrientation(int degrees, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            int result = (info.orientation + degrees) % 360;
            return (360 - result) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * 取最高帧率上限的区间，同上限时取下限较高的
     */
    static int[] getOptimalPreviewFps(List<int[]> ranges) {
        if (ranges == null || ranges.isEmpty()) {
            return null;
        }
        int[] best = ranges.get(0);
        for (int[] range : ranges) {
            if (range[1] > best[1] || (range[1] == best[1] && range[0] > best[0])) {
                best = range;
            }
        }
        return best;
    }

    /**
     * 短视频模式：竖屏时参考宽高互换后，选宽高比最接近且不小于参考尺寸的预览尺寸
     */
    static Camera.Size getOptimalPreviewSizeMars(Activity activity, int orientation,
                                                 List<Camera.Size> sizes, int refWidth, int refHeight) {
        if (orientation == 90 || orientation == 270) {
            return getOptimalSize(sizes, refHeight, refWidth);
        }
        return getOptimalSize(sizes, refWidth, refHeight);
    }

    /**
     * 长视频模式：用相机推荐的录像预览尺寸，没有时取最大的预览尺寸
     */
    static Camera.Size getOptimalPreviewSizeMercury(Activity activity, List<Camera.Size> sizes,
                                                    Camera.Size preferred, int cameraId) {
        if (preferred != null) {
            return preferred;
        }
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (best == null || size.width * size.height > best.width * best.height) {
                    best = size;
                }
            }
        }
        return best;
    }

    /**
     * 宽高比最接近 width:height 的尺寸中，取不小于它的最小一个；都更小时取最大一个
     */
    static Camera.Size getOptimalSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null || sizes.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        double targetRatio = (double) width / height;
        double bestRatioDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            bestRatioDiff = Math.min(bestRatioDiff, Math.abs((double) size.width / size.height - targetRatio));
        }
        Camera.Size bigEnough = null;
        Camera.Size largest = null;
        for (Camera.Size size : sizes) {
            if (Math.abs((double) size.width / size.height - targetRatio) > bestRatioDiff + 0.01) {
                continue;
            }
            if (size.width >= width && size.height >= height
                    && (bigEnough == null || size.width * size.height < bigEnough.width * bigEnough.height)) {
                bigEnough = size;
            }
            if (largest == null || size.width * size.height > largest.width * largest.height) {
                largest = size;
            }
        }
        return bigEnough != null ? bigEnough : largest;
    }
}
