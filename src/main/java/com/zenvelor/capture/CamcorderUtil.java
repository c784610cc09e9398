/*
 * Static helpers that tune legacy android.hardware.Camera Parameters for video recording. Checks
 * on Build.MODEL choose a fixed video size, flash support and a CamcorderProfile. The setters
 * write focus, white balance, stabilization, cam-mode and video-size keys, most of them only when
 * the device reports support. These setters change a Parameters object without applying it, except
 * autoFocusMode and videoFocusMode, which call Camera.setParameters themselves.
 * setFocusModeForCamera records its choice in the shared static currentFocusMode, and
 * dumpParameters logs the whole parameter set in chunks.
 */
package com.zenvelor.capture;

import android.annotation.SuppressLint;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.media.CamcorderProfile;
import android.os.Build;
import android.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class CamcorderUtil {

    @SuppressWarnings("unused")
    private static final String TAG = CamcorderUtil.class.getSimpleName();

    /**
     * Stays null until setFocusModeForCamera picks one of three modes; it is left unchanged when
     * none of them is supported.
     */
    public static String currentFocusMode = null;
    /**
     * 返回手动设置的视频分辨率
     * @return {width, height} 或 null(不设置分辨率)
     */
    public static int[] getSupportVideoSizeManual() {
        // Only model "M030" gets a fixed 640x480; null for every other model means no size is
        // forced.
        if (Build.MODEL.equals("M030")) {
            return new int[] {640, 480};
        }
        return null;
    }

    public static boolean supportFlash(){
        if (Build.MODEL.equals("GT-I9100G")){
            return false;
        }
        return true;
    }

    /**
     * 返回相机支持的 CamcorderProfile
     */
    public static CamcorderProfile getSupportCamcorderProfile() {
        // Models containing "MT887" get the 480P profile; all others get QUALITY_HIGH.
        if (Build.MODEL.contains("MT887")) {
            return CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
        }
        return CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
    }

    private static boolean isSupported(String value, List supported) {
        // A null list means unsupported; matching uses equals through indexOf.
        return supported == null ? false : supported.indexOf(value) >= 0;
    }

    /**
     * 分辨率是否支持
     */
    public static boolean isSizeSupported(int w, int h, List<Size> list) {
        // Needs an exact match on both width and height; a null list gives false.
        if (list != null) {
            for (Size size : list) {
                if (size.width == w && size.height == h) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 进入/退出 视频拍摄 模式调用
     */
    public static void setVideoMode(Parameters params, boolean video) {
        if (params == null) {
            return;
        }
        // Both keys can be written if both are reported; "1" selects video mode and "0" leaves it.
        if (CameraFeatures.getInstance().supportsUnderscoreCamMode()) {
            params.set("cam_mode", video ? "1" : "0");
        }
        if (CameraFeatures.getInstance().supportsDashCamMode()) {
            params.set("cam-mode", video ? "1" : "0");
        }
    }

    /**
     * 尽早设置分辨率
     */
    public static void setEarlyVideoSize(Parameters params, CamcorderProfile profile) {
        if (params != null && profile != null && CameraFeatures.getInstance().supportsVideoSize()) {
            // Written as width "x" height, e.g. a 1280 by 720 profile gives "1280x720".
            params.set("video-size", "" + profile.videoFrameWidth + "x" + profile.videoFrameHeight);
        }
    }


    public static void  setFocusModeForCamera(Parameters params) {
        // Unlike the other setters there is no null check, so null params throws
        // NullPointerException.
        List<String> focusModes = params.getSupportedFocusModes();
        // Continuous-picture is set first, and the chain below may replace it. On the listed
        // models it stays. Elsewhere continuous-video wins if supported, else auto. If neither is
        // supported, continuous-picture remains from here but currentFocusMode is not updated.
        if (isSupported(Parameters.FOCUS_MODE_CONTINUOUS_PICTURE, focusModes)) {
            params.setFocusMode(Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        // 这些机型优先使用 FOCUS_MODE_CONTINUOUS_PICTURE
        if ((Build.MODEL.startsWith("GT-I950") || Build.MODEL.endsWith("SCH-I959") || Build.MODEL.endsWith("MEIZU MX3"))
                && isSupported(Parameters.FOCUS_MODE_CONTINUOUS_PICTURE, focusModes)) {
            params.setFocusMode(Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            currentFocusMode = "continuous-picture";
        } else if (isSupported(Parameters.FOCUS_MODE_CONTINUOUS_VIDEO, focusModes)) {
            params.setFocusMode(Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            currentFocusMode = "continuous-video";
        } else if (isSupported(Parameters.FOCUS_MODE_AUTO, focusModes)) {
            params.setFocusMode(Parameters.FOCUS_MODE_AUTO);
            currentFocusMode = "auto";
        }

    }

   public static void autoFocusMode(Camera mCamera,Parameters params){

        if (mCamera == null || params == null) {
            return;
        }

        // Only the flash mode is changed before the whole object is applied; any exception from
        // setParameters is printed, not rethrown.
        params.setFlashMode(Parameters.FLASH_MODE_AUTO);
        try {
            mCamera.setParameters(params);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public static void videoFocusMode(Camera mCamera,Parameters params){
        if (mCamera ==null || params == null)
            return;

        // Set without checking the supported focus modes; any rejection from setParameters is only
        // printed.
        params.setFocusMode(Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        try {
            mCamera.setParameters(params);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * 设置自动白平衡
     */
    public static void setWhiteBalance(Parameters params) {
        if (params == null) {
            return;
        }
        List<String> whiteBalanceSupported = params.getSupportedWhiteBalance();
        if (isSupported(Parameters.WHITE_BALANCE_AUTO, whiteBalanceSupported)) {
            params.setWhiteBalance(Parameters.WHITE_BALANCE_AUTO);
        }
    }

    /**
     * 尝试开启防抖
     */
    @SuppressLint("NewApi")
    public static void setVideoStabilization(Parameters params) {
        if (params == null) {
            return;
        }
        // Acts only when the driver reports exactly the string "true".
        if (!"true".equals(params.get("video-stabilization-supported"))) {
            return;
        }
        params.set("video-stabilization", "true");     //防抖
    }

    /**
     * 将相机 Parameters 排序后拼接成字符串
     */
    public static void dumpParameters(Parameters params) {
        if (params == null) {
            return;
        }
        // flatten joins key=value pairs with ';'; the TreeSet sorts them and drops exact
        // duplicates.
        Set<String> set = new TreeSet<String>();
        set.addAll(Arrays.asList(params.flatten().split(";")));
        boolean fir = true;
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        for (String item : set) {
            // Logs the current chunk once the next item would push it past 2044 characters.
            // Example: 2000 characters plus a 50-character item gives 2050, so it logs and starts
            // over. Later chunks lack the leading "[", and one item longer than the limit is still
            // logged whole.
            if (builder.length() + item.length() > 2044) {
                Log.d(TAG, builder.toString());
                builder = new StringBuilder();
                fir = true;
            }
            // Resets with each chunk, so no separator leads a chunk's first item.
            if (fir) {
                fir = false;
            } else {
                builder.append(", ");
            }
            builder.append(item);
        }
        builder.append("]");
        Log.d(TAG, builder.toString());
    }

    public static boolean isLitePhone() {
        // Always false.
        return false;
    }
}
