/*
 * Keeps one shared camera session for a picture screen. init records the activity and listener and
 * scans the cameras for the first back and front ids; openDriver then opens the chosen camera
 * through CameraManager, applies focus, flash, orientation and preview size to a single Parameters
 * object, and attaches the surface. A capture runs requestAutoFocus, an optional auto focus, then
 * takePicture, which hands the JPEG bytes to the caller's callback. The caller passes those bytes
 * to saveCameraDataInPublish, which writes them unchanged or decodes, rotates, mirrors, crops and
 * scales them before saveImage writes a JPEG to a file path or content URI. The focus ImageView is
 * shown and animated around focusing and hidden at the shutter.
 */
package com.dortefen.lbg.post.selector.view.camera;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;

import com.dortefen.lbg.post.selector.utils.LOGGER;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class CameraHolder {
    /**
     * These two values are what openDriver's cameraIndex and getCurrentCameraType use; they are
     * not camera ids, which come from mBackCameraId and mFrontCameraId.
     */
    public static final int CAMERA_FACING_FRONT = 1;
    public static final int CAMERA_FACING_BACK = 0;
    private static final String TAG = CameraHolder.class.getSimpleName();
    private static CameraHolder sCameraHolder = null;
    private final static String HONER_PAD_MODEL = "HEY-W09"; // 荣耀平板
    private final static String HONER_PAD_MODEL2 = "ELN-W09"; // 荣耀平板
    /**
     * Device model string, compared against the pad model constants and one other model to turn
     * off auto flash, preview sizing and setFlashState.
     */
    private static final String UA = android.os.Build.MODEL;
    /**
     * One Parameters object shared by openDriver, setPreviewSize, requestAutoFocus and
     * setFlashState. Each one changes it and then pushes the whole object back with setParameters,
     * so edits carry over between calls until a new camera is opened.
     */
    private Camera.Parameters mParameters;
    /**
     * Null whenever no camera is open. The preview, focus and flash methods check it, and
     * openDriver and closeDriver release it before dropping it.
     */
    private CameraManager.CameraProxy mCameraProxy;
    /**
     * Focus indicator supplied by openDriver; showFocus and hideFocus return early while it is
     * null.
     */
    private ImageView mFocus;
    private boolean mIsSupportAutoFocus = false; // 相机是否支持自动对焦功能
    private boolean mIsSupportAutoFlash = false; // 相机是否支持自动闪光灯功能
    private int mNumCamera = -1; // 当前系统相机数量，有些手机不支持，所以相机数量为-1
    private int mCameraId = -1; // 当前打开的相机id
    private int mBackCameraId = -1; // 支持的背面的相机
    private int mFrontCameraId = -1; // 支持的前置相机id
    private boolean mSupportContinuousFocus; // 是否支持连续对焦
    private Activity mContext;
    private final int mScreenOrientation = Configuration.ORIENTATION_PORTRAIT;
    private boolean mIsTaking = false; // 是否正在拍摄
    /**
     * Listener that setPreviewSize tells the final preview size; may be null.
     */
    private ICameraManager mICameraManager = null;

    /**
     * Private so that instance() is the only way to get the object.
     */
    private CameraHolder() {
    }

    /**
     * Preference combined with mIsSupportAutoFlash in openDriver; flash goes to auto only when
     * both are true.
     */
    private boolean mIsAutoFlash = true;

    /**
     * Must run before openDriver: it stores the activity that getCameraDisplayOrientation and
     * getBestPreviewSize read, and fills the back and front camera ids that openDriver maps
     * cameraIndex onto.
     */
    public void init(Activity context, ICameraManager manager) {
        mContext = context;
        mICameraManager = manager;
        judgeSupportFacingFront();
    }

    /**
     * Lazily creates the single instance under the class lock; after recycle() clears it, the next
     * call builds a new object that needs init again.
     */
    public synchronized static CameraHolder instance() {
        if (sCameraHolder == null) {
            sCameraHolder = new CameraHolder();
        }
        return sCameraHolder;
    }

    /**
     * Close the driver
     */
    public void closeDriver() {
        // Releasing and nulling the proxy makes startPreview, stopPreview and requestAutoFocus
        // no-ops afterwards. mCameraId is kept, so isFacingFront still reports the last opened
        // camera.
        if (mCameraProxy != null) {
            mCameraProxy.release();
            mCameraProxy = null;
        }
    }

    /**
     * 开启预览
     */
    public void startPreview() {
        if (mCameraProxy != null) {
            mCameraProxy.startPreviewAsync();
        }
    }

    /**
     * Calls Camera.setDisplayOrientation through reflection; if the method is missing or the call
     * throws, nothing happens. openDriver sets the orientation through
     * mCameraProxy.setDisplayOrientation.
     */
    private void setDisplayOrientation(Camera camera, int angle) {
        Method setDisplayOrientationMethod = null;
        try {
            setDisplayOrientationMethod = camera.getClass().getMethod(
                    "setDisplayOrientation", int.class);
        } catch (Exception e) {
            setDisplayOrientationMethod = null;
        }
        if (null != setDisplayOrientationMethod) {
            try {
                setDisplayOrientationMethod.invoke(camera, angle);
            } catch (Exception e) {
            }
        }
    }

    public void stopPreview() {
        if (mCameraProxy != null) {
            mCameraProxy.stopPreview();
        }
    }

    /**
     * Drops the focus view and the static instance reference. The camera itself is not released
     * here; closeDriver is the call that frees it.
     */
    public void recycle() {
        if (mFocus != null) {
            mFocus = null;
        }
        if (sCameraHolder != null) {
            sCameraHolder = null;
        }
    }

    /**
     * mIsTaking is only a flag. Nothing in this class checks it before capturing, so callers must
     * consult isTakingPicture themselves.
     */
    public void startTakingPicture() {
        mIsTaking = true;
    }

    public void endTakingPicture() {
        mIsTaking = false;
    }

    public boolean isTakingPicture() {
        return mIsTaking;
    }

    /**
     * Starts a capture and returns false only when no camera is open. An orientation of -1 leaves
     * the JPEG rotation unchanged. Otherwise the back camera gets it as the picture rotation,
     * while the front camera's rotation is left alone and handled at save time. With auto focus
     * the picture is taken from mAutoFocusCallback; without it, at once.
     */
    public boolean requestAutoFocus(int orientation) {
        if (mCameraProxy == null) {
            return false;
        }

        if (orientation != -1) {
            if (isFacingFront()) {
            } else {
                // Example: a value of 90 from roundOrientation makes the camera tag or rotate the
                // JPEG by 90 degrees. The parameters are pushed at once so they apply to the
                // coming shot.
                mParameters.setRotation(orientation);
                mCameraProxy.setParameters(mParameters);
            }
        }

        if (mIsSupportAutoFocus) {
            try {
                // false only makes the indicator visible; its animation starts in the callback
                // when focusing succeeds.
                showFocus(false);
                mCameraProxy.autoFocus(mAutoFocusCallback);
            } catch (Exception e) {
                // If autoFocus throws, the shot is still taken, just without focusing.
                takePicture();
            }
        } else {
            takePicture();
        }
        return true;
    }

    /**
     * Runs after each autoFocus request. Success starts the focus animation and failure hides the
     * indicator; in both cases the picture is taken, so a failed focus never cancels the capture.
     */
    private final Camera.AutoFocusCallback mAutoFocusCallback = new Camera.AutoFocusCallback() {

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (success) {
                showFocus(true);
            } else {
                hideFocus();
            }

            takePicture();
        }
    };

    private Camera.ShutterCallback mShutterCallback = null;
    private Camera.PictureCallback mPictureCallbackJpg = null;

    /**
     * Wraps the caller's shutter callback so the focus indicator is hidden at the shutter moment
     * before forwarding. The raw and postview callbacks are null; only JPEG data reaches
     * mPictureCallbackJpg.
     */
    public void takePicture() {
        try {
            mCameraProxy.takePicture(new Camera.ShutterCallback() {
                                         @Override
                                         public void onShutter() {
                                             hideFocus();
                                             if (mShutterCallback != null) {
                                                 mShutterCallback.onShutter();
                                             }
                                         }
                                     }, null, null,
                    mPictureCallbackJpg);
        } catch (Exception e) {
            LOGGER.d("58", e + "");
            // Any failure is reported to the JPEG callback as null data with a null camera. This
            // includes having no open camera, since the proxy call then throws
            // NullPointerException. The caller's callback must therefore accept null.
            mPictureCallbackJpg.onPictureTaken(null, null);
        }
    }

    /**
     * 判断是否支持前置相机
     */
    private void judgeSupportFacingFront() {
        // All ids are reset first so that a failed or unsupported scan leaves them at -1, which
        // isSupportFacingFront and isFacingFront read as no camera.
        mNumCamera = -1;
        mBackCameraId = -1;
        mFrontCameraId = -1;
        mCameraId = -1;

        // The camera count and per-camera info exist from API 9 on. They are reached through
        // reflection, and any exception leaves the reset values in place.
        if (android.os.Build.VERSION.SDK_INT >= 9) {
            try {
                mNumCamera = (Integer) Class.forName("android.hardware.Camera")
                        .getMethod("getNumberOfCameras").invoke(null);
                Class<?> cameraInfoClass;
                if (mNumCamera > 0) {
                    cameraInfoClass = Class
                            .forName("android.hardware.Camera$CameraInfo");
                    // Fills an array of CameraInfo objects, one per camera index, through
                    // getCameraInfo(i, info).
                    Object cameraInfo = Array.newInstance(cameraInfoClass, mNumCamera);
                    for (int i = 0; i < mNumCamera; ++i) {
                        Object obj = cameraInfoClass.newInstance();
                        Array.set(cameraInfo, i, obj);
                        Class.forName("android.hardware.Camera")
                                .getMethod("getCameraInfo", Integer.TYPE,
                                        cameraInfoClass)
                                .invoke(null, i, obj);
                    }

                    for (int i = 0; i < mNumCamera; ++i) {
                        Object obj = Array.get(cameraInfo, i);
                        Field facing = cameraInfoClass.getDeclaredField("facing");
                        int facingValue = facing.getInt(obj);
                        // Only the first back and the first front camera are kept. Example:
                        // facings back, front, back give mBackCameraId 0 and mFrontCameraId 1, and
                        // index 2 is ignored.
                        if (mBackCameraId == -1
                                && facingValue == Camera.CameraInfo.CAMERA_FACING_BACK) {
                            mBackCameraId = i;
                        } else if (mFrontCameraId == -1
                                && facingValue == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                            mFrontCameraId = i;
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    public boolean isSupportFacingFront() {
        return mFrontCameraId != -1;
    }

    /**
     * The first check stops an unknown current camera (-1) from matching a missing front camera
     * (-1).
     */
    public boolean isFacingFront() {
        return mFrontCameraId != -1 && mCameraId == mFrontCameraId;
    }

    /**
     * 得到当前打开的是哪个相机
     */
    public int getCurrentCameraType() {
        // Maps the open camera id back to the CAMERA_FACING constants. No open camera, and any id
        // other than the front one, count as back.
        if (mCameraId == -1) {
            return CAMERA_FACING_BACK;
        } else if (mCameraId == mFrontCameraId) {
            return CAMERA_FACING_FRONT;
        } else {
            return CAMERA_FACING_BACK;
        }
    }

    /**
     * Reopens a camera in a fixed order: callbacks are stored, any open camera is released, the id
     * is chosen, parameters are read and changed, orientation is set, the preview size is chosen,
     * and the surface is attached last. init must have run first. A cameraIndex other than the two
     * constants leaves mCameraId as it stood after the release step.
     */
    public void openDriver(Context context, SurfaceHolder surFaceHolder,
                           ImageView focusView,
                           Camera.ShutterCallback shutterCallback,
                           Camera.PictureCallback pictureCallback, int cameraIndex, int width, int height) throws IOException {
        mFocus = focusView;
        mShutterCallback = shutterCallback;
        mPictureCallbackJpg = pictureCallback;

        if (mCameraProxy != null) {
            mCameraProxy.release();
            mCameraProxy = null;
            mCameraId = -1;
        }

        switch (cameraIndex) {
            case CAMERA_FACING_BACK:
                mCameraId = mBackCameraId;
                break;
            case CAMERA_FACING_FRONT:
                mCameraId = mFrontCameraId;
                break;
        }
        // CameraManager performs the open; the proxy it returns is kept until the next openDriver
        // or closeDriver.
        mCameraProxy = CameraManager.instance().cameraOpen(mCameraId);

        mParameters = mCameraProxy.getParameters();
        // Continuous focus must be set before judgeIsAutoFlashAndFocus, which reads the focus mode
        // back from the same Parameters. Once continuous-picture is set, mIsSupportAutoFocus stays
        // false and requestAutoFocus skips the autoFocus call.
        tryContinuousFocus();
        judgeIsAutoFlashAndFocus(context);
        if (mIsSupportAutoFlash && mIsAutoFlash) {
            mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
        } else {
            mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }
        // Pushes focus and flash together in one call, before orientation and preview sizing.
        mCameraProxy.setParameters(mParameters);

        int degrees = getCameraDisplayOrientation(mCameraId);
        mCameraProxy.setDisplayOrientation(degrees);
        // On the two pad models the preview and picture sizes stay at the camera's defaults, and
        // onPreviewSizeChanged is not called.
        if (!HONER_PAD_MODEL.equals(UA) && !HONER_PAD_MODEL2.equals(UA)) {
            setPreviewSize(surFaceHolder);
        }
        mCameraProxy.setPreviewDisplayAsync(surFaceHolder);
    }

    /**
     * Computes the preview's display rotation from the sensor mounting angle and the screen
     * rotation. Back example: sensor 90 at ROTATION_0 gives (90 - 0 + 360) % 360 = 90. Front
     * example: sensor 270 at ROTATION_90 gives (270 + 90) % 360 = 0, then (360 - 0) % 360 = 0; the
     * second step makes up for the mirrored front preview. Needs mContext from init.
     */
    private int getCameraDisplayOrientation(int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = mContext.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result;
        // 1 is CAMERA_FACING_FRONT, so this branch handles the front camera.
        if (getCurrentCameraType() == 1) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        LOGGER.d("CameraHolder displayOrientation=" + result);
        return result;
    }

    /**
     * Uses continuous-picture focus when the camera lists it; otherwise the focus mode stays as
     * the camera reported it.
     */
    private void tryContinuousFocus() {
        mSupportContinuousFocus = false;
        List<String> supportedFocusModes = mParameters.getSupportedFocusModes();
        for (String str : supportedFocusModes) {
            if (Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE.equals(str)) {
                mSupportContinuousFocus = true;
                mParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                break;
            }
        }
    }

    /**
     * Sets both support flags from system features and the opened camera's parameters. It must run
     * after tryContinuousFocus and before openDriver picks the flash mode.
     */
    private void judgeIsAutoFlashAndFocus(Context context) {
        mIsSupportAutoFlash = false;
        if (context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FLASH)) {
            List<String> supportedFlashModes = mParameters.getSupportedFlashModes();
            if (supportedFlashModes != null) {
                for (String mode : supportedFlashModes) {
                    // A null flash mode list means the camera reports no flash modes, so auto
                    // flash stays off.
                    if (mode.equals("auto")) {
                        mIsSupportAutoFlash = true;
                        break;
                    }
                }
            }
        }

        // 这些机型不使用自动闪光灯
        if ("HTC S720e".equals(UA) || HONER_PAD_MODEL.equals(UA) || HONER_PAD_MODEL2.equals(UA)) {
            mIsSupportAutoFlash = false;
        }

        LOGGER.d(TAG, "mIsSupportAutoFlash = " + mIsSupportAutoFlash);
        mIsSupportAutoFocus = false;
        if (context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
            // Auto focus counts as supported only when the current mode is auto or macro. Modes
            // such as continuous-picture or fixed therefore turn off the autoFocus call.
            String currentFocusMode = mParameters.getFocusMode();
            if (Camera.Parameters.FOCUS_MODE_AUTO.equals(currentFocusMode)
                    || Camera.Parameters.FOCUS_MODE_MACRO
                    .equals(currentFocusMode)) {
                mIsSupportAutoFocus = true;
            }
        }

    }

    public boolean isSupportAutoFlash() {
        return mIsSupportAutoFlash;
    }

    /**
     * Chooses the size list by its Parameters key name. Any other key returns null, which
     * getCameraResolution and getPictureResolution pass through as a null result.
     */
    private final static List<Camera.Size> getSupportedSizes(Camera.Parameters paras,
                                                             String key) {
        if ("preview-size-values".equals(key)) {
            return paras.getSupportedPreviewSizes();
        } else if (("picture-size-values".equals(key))) {
            return paras.getSupportedPictureSizes();
        } else {
            return null;
        }
    }

    /**
     * Scores sizes the same way getPictureResolution does, through findBestPreviewSizeValue, and
     * returns null for a null list.
     */
    private static Point getCameraResolution(Camera.Parameters paras, int screenWidth,
                                             int screenHeight, List<Camera.Size> rawSupportedSizes) {
        Point cameraResolution = null;
        if (rawSupportedSizes != null) {
            cameraResolution = findBestPreviewSizeValue(rawSupportedSizes, screenWidth,
                    screenHeight);
        }
        return cameraResolution;
    }

    /**
     * Scores each size against the screen, charging five times as much for each pixel short as for
     * each pixel over. Example: for a 1920x1080 screen, 1280x720 scores (640 + 360) * 5 = 5000,
     * while 2048x1152 scores 128 + 72 = 200 and wins. An exact match ends the loop, and on equal
     * scores the earlier size is kept. An empty list, or a best size with a zero side, returns
     * null.
     */
    private static Point findBestPreviewSizeValue(List<Camera.Size> sizes, int screenWidth,
                                                  int screenHeight) {
        int bestX = 0;
        int bestY = 0;
        int diff = Integer.MAX_VALUE;
        for (Camera.Size s : sizes) {
            int tempx = s.width;
            int tempy = s.height;

            int newDiff = 0;

            if (tempx > screenWidth) {
                newDiff += tempx - screenWidth;
            } else {
                newDiff += (screenWidth - tempx) * 5;
            }

            if (tempy > screenHeight) {
                newDiff += tempy - screenHeight;
            } else {
                newDiff += (screenHeight - tempy) * 5;
            }

            if (newDiff == 0) {
                bestX = tempx;
                bestY = tempy;
                break;
            } else if (newDiff < diff) {
                diff = newDiff;
                bestX = tempx;
                bestY = tempy;
            }
        }

        if (bestX > 0 && bestY > 0) {
            return new Point(bestX, bestY);
        }

        return null;
    }

    private static Point getPictureResolution(Camera.Parameters paras, int screenWidth,
                                              int screenHeight, List<Camera.Size> rawSupportedSizes) {
        Point cameraResolution = null;
        if (rawSupportedSizes != null) {
            cameraResolution = findBestPreviewSizeValue(rawSupportedSizes, screenWidth,
                    screenHeight);
        }
        return cameraResolution;
    }

    /**
     * Makes the indicator visible. When success is true it also starts the frame animation, if the
     * drawable is an AnimationDrawable.
     */
    private void showFocus(boolean success) {
        LOGGER.d(TAG, "showFocus");

        if (mFocus == null) {
            return;
        }
        mFocus.setVisibility(View.VISIBLE);
        if (success) {
            Drawable drawable = mFocus.getDrawable();
            if (drawable != null && drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }
        }
    }

    /**
     * Acts only while the indicator is visible: it stops the animation and sets the view
     * INVISIBLE, so its layout space is kept.
     */
    private void hideFocus() {
        LOGGER.d(TAG, "hideFocus");
        if (mFocus == null) {
            return;
        }
        if (mFocus.getVisibility() == View.VISIBLE) {
            final Drawable drawable = mFocus.getDrawable();
            if (drawable != null && drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
            }
            mFocus.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Selection rule used by getBestPictureSize among sizes whose aspect ratio is close enough:
     * widest, narrowest, or width nearest the target.
     */
    private enum ExpectPictureSize {
        Target, Smallest, Biggest
    }

    /**
     * Looks for a picture size whose aspect ratio is within a tolerance of the target, widening
     * the tolerance by 0.1 each pass. The first pass with any match decides, and the loop stops
     * before a pass at 0.5, returning null if nothing matched. Example: a 1920x1080 target (ratio
     * 1.778) never accepts 4000x3000 (ratio 1.333, difference 0.444).
     */
    private Camera.Size getBestPictureSize(List<Camera.Size> sizes, int targetWidth,
                                           int targetHeight, ExpectPictureSize expect) {
        Camera.Size bestSize = null;
        int currentDiff = Integer.MAX_VALUE; // 当前最优的差值
        // A separate list, because matched entries are removed while scanning so a later pass does
        // not test them again.
        List<Camera.Size> sizesCopy = new ArrayList<Camera.Size>(sizes);
        LOGGER.d(TAG, "目标 width = " + targetWidth + ", height = " + targetHeight);
        double targetRatio = targetWidth * 1.0 / targetHeight;
        double d = 0.1;
        while (null == bestSize) {
            if (d >= 0.5) {
                break;
            }
            // Walking backward keeps the remaining indices valid while entries are removed.
            for (int i = sizesCopy.size() - 1; i >= 0; --i) {
                Camera.Size size = sizesCopy.get(i);
                double curDiff = calculateRatioDiff(size, targetRatio);
                if (curDiff <= d) {
                    LOGGER.d(TAG, "support picture size width =" + size.width
                            + ", height =" + size.height + ", diff = " + curDiff);
                    sizesCopy.remove(i);
                    switch (expect) {
                        case Biggest: {
                            if (null == bestSize || size.width > bestSize.width) {
                                bestSize = size;
                            }
                        }
                        break;
                        case Smallest: {
                            if (null == bestSize || size.width < bestSize.width) {
                                bestSize = size;
                            }
                        }
                        break;
                        default: {
                            // Target mode compares widths only; the tolerance check has already
                            // required a close aspect ratio.
                            int diff = Math.abs(size.width - targetWidth);
                            LOGGER.d(TAG, "sizeDiff = " + diff + ", minSizeDiff = "
                                    + currentDiff);
                            if (diff < currentDiff) {
                                currentDiff = diff;
                                bestSize = size;
                            }
                        }
                        break;
                    }
                }
            }
            d += 0.1;
        }
        return bestSize;
    }

    /**
     * Picks and applies the preview and picture sizes for the surface, then makes the surface
     * match the preview's aspect. The rect's horizontal span is stored as frameHeight and its
     * vertical span as frameWidth, so the frame is compared with camera sizes with width and
     * height swapped.
     */
    private void setPreviewSize(SurfaceHolder surfaceHolder) {
        Rect rect = surfaceHolder.getSurfaceFrame();
        int frameHeight = Math.abs(rect.right - rect.left);
        int frameWidth = Math.abs(rect.bottom - rect.top);
        LOGGER.d(TAG, "frameWidth = " + frameWidth + ", frameHeight = " + frameHeight);
        List<Camera.Size> supportPreviewSizes = mParameters.getSupportedPreviewSizes();
        Camera.Size bestPreviewSize = getBestPreviewSize(supportPreviewSizes, frameWidth, frameHeight);
        LOGGER.d(TAG, "bestPreviewWidth:" + bestPreviewSize.width + ";bestPreviewHeight:" + bestPreviewSize.height);
        mParameters.setPreviewSize(bestPreviewSize.width, bestPreviewSize.height);
        // The picture size aims at the preview's width and height so photos share the preview's
        // aspect ratio. If no ratio is close enough, the camera's current picture size is kept.
        Camera.Size bestPictureSize = getBestPictureSize(mParameters.getSupportedPictureSizes(),
                bestPreviewSize.width, bestPreviewSize.height, ExpectPictureSize.Target);
        if (bestPictureSize != null) {
            mParameters.setPictureSize(bestPictureSize.width, bestPictureSize.height);
        }
        mCameraProxy.setParameters(mParameters);
        // The parameters were pushed on the line above, so the adjustments below reach only the
        // surface and the listener, not the camera.
        Camera.Size previewSize = mParameters.getPreviewSize();
        Camera.Size pictureSize = mParameters.getPictureSize();
        LOGGER.d(TAG, "***preview width = " + previewSize.width + ", height = " + previewSize.height);
        LOGGER.d(TAG, "***picture width = " + pictureSize.width + ", height = " + pictureSize.height);

        // Example: a frame 1080 wide and 1920 tall gives frameHeight 1080. A 1280x720 preview then
        // becomes width 1280 * 1080 / 720 = 1920 and height 1080, and the surface is fixed at
        // 1080x1920. A preview that already matches both sides leaves the surface alone.
        if (previewSize.height != frameHeight) {
            previewSize.width = (int) ((double) previewSize.width * frameHeight / previewSize.height);
            previewSize.height = frameHeight;
            surfaceHolder.setFixedSize(previewSize.height, previewSize.width);
        } else if (previewSize.width != frameWidth) {
            surfaceHolder.setFixedSize(previewSize.height, previewSize.width);
        }
        if (mICameraManager != null) {
            // The listener gets the swapped pair, height first, exactly as setFixedSize receives
            // it.
            mICameraManager.onPreviewSizeChanged(previewSize.height, previewSize.width);
        }

    }

    /**
     * Tracks two candidates in one pass: the size whose width is nearest the target and the size
     * whose height is nearest, each tie broken by the closer aspect ratio. In multi-window mode
     * the height candidate is preferred as long as it is no taller than the target. Otherwise the
     * candidate with the closer ratio wins, and the height candidate wins a tie.
     */
    private Camera.Size getBestPreviewSize(List<Camera.Size> sizes, int targetWidth, int targetHeight) {
        Camera.Size bestPreviewSize = null;
        Camera.Size bestPreviewHeightSize = null;
        Camera.Size bestPreviewWidthSize = null;
        int minWidthDiff = Integer.MAX_VALUE;
        int minHeightDiff = Integer.MAX_VALUE;
        LOGGER.d(TAG, "目标size = " + targetWidth + "x" + targetHeight);
        double tarRatio = targetWidth * 1.0 / targetHeight;
        for (Camera.Size size : sizes) {
            int widthDiff = Math.abs(size.width - targetWidth);
            LOGGER.d(TAG, "support preview size = " + size.width + "x" + size.height +
                    ", widthDiff = " + widthDiff + ", minWidthDiff = " + minWidthDiff);
            if (widthDiff < minWidthDiff) {
                minWidthDiff = widthDiff;
                bestPreviewWidthSize = size;
            } else if (widthDiff == minWidthDiff) {
                double curRatio = calculateRatioDiff(bestPreviewWidthSize, tarRatio);
                double ratio = calculateRatioDiff(size, tarRatio);
                if (ratio < curRatio) {
                    bestPreviewWidthSize = size;
                }
            }
            LOGGER.d(TAG, "当前最优宽度size = " + bestPreviewWidthSize.width + "x" + bestPreviewWidthSize.height);

            int heightDiff = Math.abs(size.height - targetHeight);
            LOGGER.d(TAG, "heightDiff = " + heightDiff + ", minHeightDiff = " + minHeightDiff);
            if (heightDiff < minHeightDiff) {
                minHeightDiff = heightDiff;
                bestPreviewHeightSize = size;
            } else if (heightDiff == minHeightDiff) {
                double curRatio = calculateRatioDiff(bestPreviewHeightSize, tarRatio);
                double ratio = calculateRatioDiff(size, tarRatio);
                if (ratio < curRatio) {
                    bestPreviewHeightSize = size;
                }
            }
            LOGGER.d(TAG, "当前最优高度size = " + bestPreviewHeightSize.width + "x" + bestPreviewHeightSize.height);
        }

        if (isInMultiWindowMode(mContext) &&
                bestPreviewHeightSize != null) {
            if (bestPreviewHeightSize.height <= targetHeight) {
                bestPreviewSize = bestPreviewHeightSize;
            } else {
                // 取高度不超过目标高度的最后一个尺寸
                Camera.Size preSize = null;
                // Walks the list in its given order and takes the entry before the first later
                // entry taller than the target, so the result depends on how the camera orders its
                // sizes. If no entry qualifies, the width candidate is used.
                for (Camera.Size size : sizes) {
                    if (size.height > targetHeight && preSize != null) {
                        bestPreviewSize = preSize;
                        break;
                    }
                    preSize = size;
                }
                bestPreviewSize = bestPreviewSize == null ? bestPreviewWidthSize : bestPreviewSize;
            }
        } else {
            double curWidthRatio = calculateRatioDiff(bestPreviewWidthSize, tarRatio);
            double curHeightRatio = calculateRatioDiff(bestPreviewHeightSize, tarRatio);
            if (curWidthRatio < curHeightRatio) {
                bestPreviewSize = bestPreviewWidthSize;
            } else {
                bestPreviewSize = bestPreviewHeightSize;
            }
        }

        return bestPreviewSize;
    }

    /**
     * Example: 1920x1080 against a 4:3 target gives |1.778 - 1.333| = 0.444.
     */
    private double calculateRatioDiff(Camera.Size size, double tarRatio) {
        double ratio = size.width * 1.0 / size.height;
        return Math.abs(ratio - tarRatio);
    }

    /**
     * Decodes the JPEG, downsampled when both expected sides are positive, and hands it to
     * PicUtils.createBitmap with the orientation and the facing flag. It then center-crops and
     * scales to expectW x expectH when they differ from the result, and saves. Returns null if
     * decoding or PicUtils fails; otherwise it returns what saveImage returns.
     */
    private CameraPicItem rotateImageAndSave(Context context, int lastOrientation, byte[] data, CameraPicItem mCameraItem, int expectW, int expectH) {
        BitmapFactory.Options opts = null;
        if (expectW > 0 && expectH > 0) {
            opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, opts);
            int outW = opts.outWidth;
            int outH = opts.outHeight;
            // Example: a 4000x3000 JPEG at orientation 90 with expected size 1080x1920 gives
            // min(4000/1920, 3000/1080) = min(2, 2) = 2. For 90 and 270 the expected sides are
            // swapped because the image turns. Values below 1 become 1.
            int inSimpleSize = 1;

            switch (lastOrientation) {
                case 90:
                case 270:
                    inSimpleSize = Math.min(outW / expectH, outH / expectW);
                    break;
                default:
                    inSimpleSize = Math.min(outW / expectW, outH / expectH);
                    break;
            }

            if (inSimpleSize < 1) {
                inSimpleSize = 1;
            }
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = inSimpleSize;
        }
        Bitmap bitmap = null;
        Bitmap manipulated = null;
        // Requests garbage collection before each large bitmap allocation.
        System.gc();
        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        if (bitmap == null) {
            return null;
        }

        System.gc();
        manipulated = PicUtils.createBitmap(bitmap, lastOrientation,
                isFacingFront());
        if (manipulated == null) {
            bitmap.recycle();
            return null;
        }
        // Crop step, where scaleW is the wanted height-to-width ratio. Example: expected 1080x1920
        // at 90 with a 1500x2000 bitmap gives scaleW = 1920/1080 = 1.778. srcRatio 1.333 is lower,
        // so velW = round(2000/1.778) = 1125. The centered 1125x2000 region starts at x = (1500 -
        // 1125) >> 1 = 187 and is scaled by 1920/2000 = 0.96 to 1080x1920.
        if (expectW > 0 && expectH > 0 && (expectW != manipulated.getWidth() || expectH != manipulated.getHeight())) {
            float scaleW = 1.0F;
            float scaleH = 1.0F;
            switch (lastOrientation) {
                case 90:
                case 270:
                    scaleW = expectH * 1.0F / expectW;
                    break;
                default:
                    scaleW = expectW * 1.0F / expectH;
                    break;
            }
            int srcW = manipulated.getWidth();
            int srcH = manipulated.getHeight();
            float srcRatio = srcH * 1.0F / srcW;
            int velW = srcW;
            int velH = srcH;
            if (srcRatio < scaleW) {
                velW = Math.round(srcH / scaleW);
            } else if (srcRatio > scaleW) {
                velH = Math.round(srcW * scaleW);
            }
            switch (lastOrientation) {
                case 90:
                case 270:
                    scaleH = expectH * 1.0F / velH;
                    break;
                default:
                    scaleH = expectW * 1.0F / velH;
                    break;
            }
            Matrix matrix = new Matrix();
            matrix.setScale(scaleH, scaleH);
            Bitmap cropImage = Bitmap.createBitmap(manipulated, (manipulated.getWidth() - velW) >> 1, (manipulated.getHeight() - velH) >> 1, velW, velH, matrix, false);
            manipulated.recycle();
            manipulated = cropImage;
            System.gc();
        }
        // Both bitmaps are recycled only after saveImage has compressed the result.
        bitmap.recycle();
        CameraPicItem saved = saveImage(context, mCameraItem, manipulated, null);
        manipulated.recycle();
        System.gc();
        return saved;
    }

    /**
     * Chooses how to store a captured JPEG. For the front camera, one manufacturer gets 180 added
     * and the sized rotate path; all others go through rotateFrontImageAndSave bounded by the
     * picture size. For the back camera, orientation 0 or 180, or a JPEG whose shape already
     * matches isHeightLongerThanWidth, is written unchanged. Otherwise it is rotated, bounded by
     * the picture size from API S on and by expectW and expectH before that.
     */
    public CameraPicItem saveCameraDataInPublish(Context context, boolean isHeightLongerThanWidth,
                                                 int lastOrientation, byte[] data, CameraPicItem mCameraItem, int expectW, int expectH) {
        String manufacturer = android.os.Build.MANUFACTURER;
        try {
            if (isFacingFront()) {
                if (manufacturer.equalsIgnoreCase("meizu")) {
                    // The sum can reach 450; rotateImageAndSave's switches treat anything but 90
                    // and 270 as the unturned case when sampling and cropping.
                    lastOrientation = lastOrientation + 180;
                    return rotateImageAndSave(context, lastOrientation, data, mCameraItem, expectW, expectH);
                }
            }
        } catch (Exception e) {
        }

        if (isFacingFront()) {
            return rotateImageAndSaveOriginal(context, data, mCameraItem, lastOrientation, true);
        }
        // Example: 450 becomes 90 here.
        int orientation = lastOrientation % 360;
        LOGGER.d("ly", "save lastOrientation=" + lastOrientation + "; orientation=" + orientation);
        //直接保存
        if (orientation == 0 || orientation == 180) {
            return saveImage(context, mCameraItem, null, data);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Reads only the JPEG's width and height, without decoding pixels.
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        LOGGER.d("ly", "isHeightMoreWidth=" + isHeightLongerThanWidth + "; options.outHeight=" +
                options.outHeight + "; options.outWidth=" + options.outWidth);
        // Example: with isHeightLongerThanWidth true, a 3000x4000 JPEG already stands upright, so
        // its bytes are written as they are.
        if (isHeightLongerThanWidth && options.outHeight >= options.outWidth) {
            //保存不需要旋转
            return saveImage(context, mCameraItem, null, data);
        } else if (!isHeightLongerThanWidth && options.outHeight <= options.outWidth) {
            return saveImage(context, mCameraItem, null, data);
        } else {
            //保存并且需要旋转
            LOGGER.d("ly", "image is not rotation, we nead rotation");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return rotateImageAndSaveOriginal(context, data, mCameraItem, orientation, false);
            } else {
                return rotateImageAndSave(context, orientation, data, mCameraItem, expectW, expectH);
            }

        }
    }

    /**
     * Uses the camera's current picture size as a portrait-shaped bound, shorter side as width:
     * 4000x3000 gives expectW 3000 and expectH 4000. force selects the front-camera path.
     */
    private CameraPicItem rotateImageAndSaveOriginal(Context context, byte[] data,
                                                     CameraPicItem mCameraItem, int lastOrientation, boolean force) {
        Camera.Parameters parameters = mParameters;
        int maxWidth = parameters.getPictureSize().width;
        int maxHeight = parameters.getPictureSize().height;
        if (force) {
            return rotateFrontImageAndSave(context, lastOrientation, data, mCameraItem, Math.min(maxWidth, maxHeight), Math.max(maxWidth, maxHeight));
        }
        return rotateImageAndSave(context, lastOrientation, data, mCameraItem, Math.min(maxWidth, maxHeight), Math.max(maxWidth, maxHeight));
    }

    /**
     * Rotates by (360 - lastOrientation) % 360 and mirrors horizontally for 90 and 270; for
     * example, 90 rotates by 270 and then flips left to right. At 0 or 180 the result is saved
     * right away without cropping. Otherwise the same centered crop as in rotateImageAndSave is
     * taken when expectW and expectH are positive and differ from the bitmap.
     */
    private CameraPicItem rotateFrontImageAndSave(Context context, int lastOrientation, byte[] data, CameraPicItem mCameraItem, int expectW, int expectH) {
        int value = 360 - lastOrientation;
        value = value % 360;
        Bitmap bitmap = null;
        Bitmap manipulated = null;
        Matrix matrix = new Matrix();
        matrix.setRotate(value);

        switch (lastOrientation) {
            case 90:
            case 270:
                matrix.postScale(-1, 1);// 翻转图片
                break;
            case 0:
            case 180:
                matrix.postScale(1, 1);
                break;
            default:
                break;
        }

        System.gc();
        // Decodes at full size; this path applies no sampling.
        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            return null;
        }
        System.gc();
        manipulated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);

        if (manipulated == null) {
            bitmap.recycle();
            return null;
        }

        if (lastOrientation == 0 || lastOrientation == 180) {
            return saveImage(context, mCameraItem, manipulated, null);
        }

        if (expectW > 0 && expectH > 0
                && (expectW != manipulated.getWidth() || expectH != manipulated.getHeight())) {
            float scaleW = 1.0F;
            float scaleH = 1.0F;

            switch (lastOrientation) {
                case 90:
                case 270:
                    scaleW = expectH * 1.0F / expectW;
                    break;
                default:
                    scaleW = expectW * 1.0F / expectH;
                    break;
            }

            int srcW = manipulated.getWidth();
            int srcH = manipulated.getHeight();
            float srcRatio = srcH * 1.0F / srcW;

            int velW = srcW;
            int velH = srcH;

            if (srcRatio < scaleW) {
                velW = Math.round(srcH / scaleW);
            } else if (srcRatio > scaleW) {
                velH = Math.round(srcW * scaleW);
            }

            switch (lastOrientation) {
                case 90:
                case 270:
                    scaleH = expectH * 1.0F / velH;
                    break;
                default:
                    scaleH = expectW * 1.0F / velH;
                    break;
            }
            Matrix matrix2 = new Matrix();
            matrix2.setScale(scaleH, scaleH);
            Bitmap cropImage = Bitmap.createBitmap(manipulated,
                    (manipulated.getWidth() - velW) >> 1,
                    (manipulated.getHeight() - velH) >> 1, velW, velH, null,
                    false);
            manipulated.recycle();
            manipulated = cropImage;
            System.gc();
        }

        bitmap.recycle();
        CameraPicItem saved = saveImage(context, mCameraItem, manipulated, null);
        manipulated.recycle();
        System.gc();
        return saved;
    }

    /**
     * Writes the bitmap as JPEG at quality 80, or the raw bytes when manipulated is null. Up to
     * API P the target is the file at mCameraItem.path, with parent folders created. Later it is
     * mCameraItem.uri, opened for writing through the content resolver. Any exception makes it
     * return null; the stream is closed in every case and close errors are ignored.
     */
    private CameraPicItem saveImage(Context context,CameraPicItem mCameraItem, Bitmap manipulated, byte[] data) {
        OutputStream outputStream = null;
        try {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                String folderPath = mCameraItem.path;
                File file = new File(folderPath);
                File parentDir = file.getParentFile();
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }
                outputStream = new FileOutputStream(file);
            }else {
                ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(mCameraItem.uri, "w");
                outputStream = new ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor);
            }
            if (manipulated != null) {
                manipulated.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            } else {
                outputStream.write(data);
            }
        } catch (Exception e) {
            LOGGER.e(e);
            mCameraItem = null;
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Throwable e) {
            }
        }
        return mCameraItem;
    }

    /**
     * False for a null activity and below API N, where multi-window mode cannot be queried.
     */
    public static boolean isInMultiWindowMode(Activity activity) {
        boolean isInMultiWindowMode = false;
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            isInMultiWindowMode = activity.isInMultiWindowMode();
        }
        return isInMultiWindowMode;
    }

    /**
     * Snaps a sensor angle to the nearest quarter turn, treating -1 (unknown) as 0. Example: 100
     * gives 90 and 200 gives 180. 330 is at or above 315, so it falls through to 0, the wrap back
     * to upright.
     */
    public static int roundOrientation(int orientation) {
        int orientationLast = 0;
        if (orientation == -1) {
            orientation = 0;
        }
        orientation = orientation % 360;
        if (orientation < (0 * 90) + 45) {
            orientationLast = 0;
        } else if (orientation < (1 * 90) + 45) {
            orientationLast = 90;
        } else if (orientation < (2 * 90) + 45) {
            orientationLast = 180;
        } else if (orientation < (3 * 90) + 45) {
            orientationLast = 270;
        }
        return orientationLast;
    }

    /**
     * Applies a flash choice to the open camera. It does nothing without a camera or on the two
     * pad models, and errors from setParameters are swallowed. A state other than the three leaves
     * the mode unchanged but still resends the parameters.
     */
    public void setFlashState(FlashState flashState) {
        if (mCameraProxy != null && !HONER_PAD_MODEL.equals(UA) && !HONER_PAD_MODEL2.equals(UA)) {
            try {
                if (flashState == FlashState.FLASH_AUTO) {
                    mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                } else if (flashState == FlashState.FLASH_ON) {
                    mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                } else if (flashState == FlashState.FLASH_OFF) {
                    mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                }
                mCameraProxy.setParameters(mParameters);
            } catch (Exception e) {
            }
        }
    }
}
