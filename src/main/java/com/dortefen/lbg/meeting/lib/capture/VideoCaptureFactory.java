/*
 * Picks the video capture implementation for the running device. The camera2-based capture is
 * built only when all three static checks pass: the OS is Lollipop or later, the first camera is
 * not a legacy-level device, and the "brand,model" string is not listed; otherwise the older
 * camera capture is used.
 */
package com.dortefen.lbg.meeting.lib.capture;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import java.util.Arrays;

public class VideoCaptureFactory {
    /**
     * Entries must match the Build.BRAND and Build.MODEL values exactly, joined by a comma,
     * because the comparison is case-sensitive.
     */
    private static final String[] WHITE_LIST = {"OPPO,PEGM00"};//白名单名单，内部是品牌和型号

    /**
     * 判断版本是否是：5.0及其以上
     *
     * @return true or false
     */
    private static boolean isLReleaseOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * 去掉名单里的手机，采用此方法采集视频
     *
     * @return true or false
     */
    private static boolean isCameraOne() {
        String phoneInfo = Build.BRAND + "," + Build.MODEL;
        return Arrays.asList(WHITE_LIST).contains(phoneInfo);
    }


    /**
     * 判断摄像头采集能力
     *
     * @return true or false
     */
    private static boolean isLegacyDevice(Context context) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        String[] ids;
        try {
            ids = manager.getCameraIdList();
            if (ids.length > 0) {
                // Only the first reported camera id decides the hardware level.
                CameraCharacteristics cameraCharacteristics = manager.getCameraCharacteristics(ids[0]);
                Integer level = cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                return level != null && level ==
                        CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no cameras or a failed query, the device counts as non-legacy, so camera2 can still
        // be chosen.
        return false;
    }

    /**
     * 如果Android版本>=LOLLIPOP、不是LEGACY设备且不在名单内，采用 VideoCaptureCamera2 进行视频捕捉，否则采用 VideoCaptureCamera
     *
     * @return VideoCapture的具体实现对象
     */
    public static VideoCapture createVideoCapture(Context mContext) {

        // Short-circuit order matters: the CameraManager query runs only on Lollipop or later.
        if (isLReleaseOrLater() && !isLegacyDevice(mContext) && !isCameraOne()) {
            return new VideoCaptureCamera2(mContext);
        } else {
            return new VideoCaptureCamera(mContext);
        }
    }
}
