/*
 * Drives a legacy android.hardware.Camera device: it opens it on a background CameraThread,
 * configures fps, preview and picture sizes, focus, white balance and stabilization, starts
 * preview to a SurfaceTexture or SurfaceHolder, and forwards frames, focus results, photos and
 * state changes to an ICameraListener. openCamera starts the thread, which opens the device,
 * applies parameters, then blocks on an initial latch until setSurfaceTexture or setSurfaceHolder
 * counts it down, and only then starts preview. Open and preview events are posted to a
 * main-looper handler that calls the listener; flash, close, switch and error callbacks are also
 * made directly from the calling thread. A second latch lets doCloseCamera wait up to two seconds
 * for the thread to finish. mCameraProxy, mCameraParas, mCameraState and sharedData are written
 * from both the caller's thread and CameraThread.
 */
package com.zenvelor.capture;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;

import com.zenvelor.core.ICamera;
import com.zenvelor.core.ICameraListener;
import com.zenvelor.core.other.MemorySafetyHandler;
import com.zenvelor.core.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Serves as its own preview-frame and autofocus callback, so startPreview, autofocus and focus
 * hand this instance to the proxy.
 */
public class CameraController implements ICamera, Camera.PreviewCallback, Camera.AutoFocusCallback {
    private static final String TAG = "CameraController";

    /**
     * Chooses the size strategy in updateCameraParasPreference: SHORT sizes preview from the
     * reference width and height and allows the per-frame callback, while LONG uses the
     * video-preferred size. mCameraMode is only ever set here, to SHORT.
     */
    public static final int CAMERA_MODE_SHORT = 100;
    public static final int CAMERA_MODE_LONG = 101;

    /**
     * Values for mCameraState. Besides the initial DISABLED, this class only assigns IDLE,
     * PREVIEW_STOPPED and PREVIEW_STARTED. The stop and close paths compare against
     * PREVIEW_STOPPED to avoid stopping preview twice.
     */
    public static final int STATE_IDLE = 256;//数据状态
    public static final int STATE_FOCUSING = 257;//数据状态
    public static final int STATE_OPEN_DONE = 258;//数据状态
    public static final int STATE_OPEN_FAIL = 259;//数据状态
    public static final int STATE_DISABLED = 260;//数据状态
    public static final int STATE_CLOSED = 261;//数据状态
    public static final int STATE_PREVIEW_STOPPED = 262;//数据状态
    public static final int STATE_PREVIEW_STARTED = 263;//数据状态

    /**
     * Message codes for mHandler. closeCamera removes every code from 0 up to MSG_END minus one,
     * so a new code must stay below 16 to be purged on close.
     */
    public static final int MSG_CHECK_DISPLAY_ROTATION = 0;
    public static final int MSG_START_PREVIEW_DONE = 1;
    public static final int MSG_OPEN_CAMERA_DONE = 2;
    public static final int MSG_OPEN_CAMERA_FAIL = 3;
    public static final int MSG_CAMERA_DISABLE = 4;
    public static final int MSG_CAMERA_CLOSED = 5;
    public static final int MSG_FLASH_CLOSED = 6;
    public static final int MSG_FLASH_OPENED = 7;
    public static final int MSG_SWITCH_CAMERA_START_ANIMATION = 8;
    public static final int MSG_SIZE_CONFIRMED =9;//相机大小已确定
    public static final int MSG_OPEN_CAMERA_PRE_OPEN = 10;//相机开启前
    public static final int MSG_END = 16; // end

    @Deprecated
    public static final int SETUP_PREVIEW = 1;
    @Deprecated
    public static final int FIRST_TIME_INIT = 2;
    @Deprecated
    public static final int CLEAR_SCREEN_DELAY = 3;
    @Deprecated
    public static final int SWITCH_CAMERA = 5;

    /**
     * Bit flags for setCameraParameters. ALL is -1, which in two's complement has every bit set,
     * so it matches both INITIALIZE and PREFERENCE.
     */
    private static final int UPDATE_PARAM_ALL = -1;
    private static final int UPDATE_PARAM_INITIALIZE = 1;
    private static final int UPDATE_PARAM_PREFERENCE = 1 << 1;

    @Deprecated
    private static final int SNAPSHOT_IN_PROGRESS = 3;
    @Deprecated
    private static final int SWITCHING_CAMERA = 4;

    private int mCameraMode = CAMERA_MODE_SHORT;
    private int mCameraId;
    private int mCameraState = STATE_DISABLED;
    private CameraManager.CameraProxy mCameraProxy;
    private CameraHolder mCameraHolder;
    private boolean isOpenFlash = false;
    private boolean isFrontCamera = false;
    private Camera.Parameters mCameraParas;
    /**
     * Holds the preview size, preview rotation, camera id and facing. The handler, frame callback
     * and photo callback all read it. The field is volatile, so the reference is visible across
     * threads.
     */
    private volatile CameraSharedData sharedData;

    /**
     * CameraThread waits on this latch after opening the device, until a surface setter counts it
     * down. It is created only in the constructor and set to null after one wait, so later opens
     * do not block here.
     */
    private CountDownLatch mInitialSyncLock;//同步锁
    /**
     * Created by openCamera and counted down in CameraThread's finally block. doCloseCamera awaits
     * it with a two-second cap, so a close can wait for the open thread to end.
     */
    private CountDownLatch mReleaseSyncLock;//同步锁
    private CameraThread mCameraThread;
    private Context mContext;
    private MainHandler mHandler;
    private ICameraListener mListener;

    /**
     * Target dimensions handed to the SHORT-mode preview size picker.
     */
    private int mRefWidth;
    private int mRefHeight;

    private SurfaceHolder mSurfaceHolder;
    private SurfaceTexture mSurfaceTexture;
    private boolean isPreviewStarted = false;
    /**
     * mRotation is the display rotation in degrees, forced to 90 in landscape mode. mOrientation
     * is derived from it and the camera id in setDisplayOrientation, then handed to the proxy and
     * the size picker.
     */
    private int mRotation = 0;
    private int mOrientation = 0;
    /**
     * When false, no per-frame callback is registered, so onPreviewFrame never reaches the
     * listener.
     */
    private boolean mUsePreviewCallback = true;
    private boolean mEnableStabilization = true;
    private boolean mDisplayLandscapeMode = false;

    /**
     * Runs on the main looper and turns message codes into listener calls, so events posted from
     * CameraThread reach the listener on the main thread.
     */
    private class MainHandler extends MemorySafetyHandler<CameraController> {
        MainHandler(CameraController operatedEntity, Looper looper) {
            super(operatedEntity, looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The base handler's reference can yield null. A null controller and a null listener
            // both drop the message.
            CameraController controller = mOperatedEntityReference.get();
            if (controller == null) {
                return;
            }
            if (controller.mListener == null) {
                return;
            }
            switch (msg.what) {
                case MSG_OPEN_CAMERA_DONE:
                    // isFrontCamera and isOpenFlash are read when the message is handled, not when
                    // it is posted, so a switch in between changes what gets reported.
                    controller.mListener.onCameraOpened(isFrontCamera);
                    if(isOpenFlash){
                        controller.mListener.onFlashOpened();
                    }else{
                        controller.mListener.onFlashClosed();
                    }
                    break;
                case MSG_OPEN_CAMERA_FAIL:
                    // The numeric error code is passed to the listener as is.
                    controller.mListener.onError(524544, "相机OpenGL开启失败");
                    break;
                case MSG_OPEN_CAMERA_PRE_OPEN:
                    controller.mListener.onCameraPreOpen();
                    break;
                case MSG_CAMERA_DISABLE:
                    controller.mListener.onError(524544, "相机不可用");
                    break;
                case MSG_CAMERA_CLOSED:
                    controller.mListener.onCameraClosed(isFrontCamera);
                    break;
                case MSG_FLASH_CLOSED:
                    controller.mListener.onFlashClosed();
                    break;
                case MSG_FLASH_OPENED:
                    controller.mListener.onFlashOpened();
                    break;
                case MSG_START_PREVIEW_DONE:
                    controller.mListener.onCameraPreviewed(isFrontCamera);
                    break;
                case MSG_SIZE_CONFIRMED:
                    // Reads sharedData at handling time. startPreview posts this only after
                    // setCameraParameters has stored the chosen preview size.
                    controller.mListener.onPreviewSizeConfirmed(sharedData.previewWidth,sharedData.previewHeight,sharedData.previewDegrees);
                    break;
                // MSG_CHECK_DISPLAY_ROTATION and MSG_SWITCH_CAMERA_START_ANIMATION are posted
                // elsewhere but end here without any listener call.
                default:
                    break;
            }
        }
    }

    /**
     * Creates the initial latch here. If a surface setter already ran, its count is used up and
     * the first camera thread does not block; otherwise the thread waits for one.
     */
    public CameraController(Context context, ICameraListener cameraListener, int refWidth, int refHeight, boolean usePreviewCallback) {
        mContext = context;
        mListener = cameraListener;
        mRefWidth = refWidth;
        mRefHeight = refHeight;
        mUsePreviewCallback = usePreviewCallback;
        mCameraHolder = new CameraHolder();
        sharedData = new CameraSharedData();
        mHandler = new MainHandler(this, Looper.getMainLooper());
        initPreviewSyncLock();
    }

    @Override
    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        mSurfaceTexture = surfaceTexture;
        initPreviewSyncCountDown();
    }

    @Override
    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        mSurfaceHolder = surfaceHolder;
        initPreviewSyncCountDown();
    }

    @Override
    public void updateRefWidthAndHeight(int refWidth, int refHeight) {
        mRefWidth = refWidth;
        mRefHeight = refHeight;
    }

    @Override
    public void setDisplayLandscapeMode(boolean displayLandscape) {
        mDisplayLandscapeMode = displayLandscape;
    }

    @Override
    public void setVideoStabilizationEnable(boolean enable) {
        mEnableStabilization = enable;
    }

    /**
     * 设置曝光补偿
     * @param expCompensationPer  exp  参考值，范围-1.0-1.0
     */
    @Override
    public void setExposureCompensation(float expCompensationPer) {
        LogUtils.d(TAG,"setExposureCompensation: "+expCompensationPer);
        if (mCameraProxy != null && mCameraParas != null) {
            // Clamps the input to -1.0..1.0 before scaling.
            if(expCompensationPer>1.0){
                expCompensationPer = 1.0f;
            }else if(expCompensationPer<-1.0){
                expCompensationPer = -1.0f;
            }
            //获取设备支持的最小曝光补偿
            int minExp = mCameraParas.getMinExposureCompensation();
            //获取设备支持的最大曝光补偿
            int maxExp = mCameraParas.getMaxExposureCompensation();

            LogUtils.d(TAG,"曝光补偿指数支持最小值："+minExp+",最大值："+maxExp);
            // A zero bound on either side is taken as no compensation range, and nothing is set.
            if(minExp==0||maxExp==0) return;
            //exp为我们自己的指令，例如设置exp为1，则实际曝光补偿为exp*最大曝光补偿
            int exp = (int) (expCompensationPer * maxExp);
            if (exp >= minExp && exp <= maxExp) {
                LogUtils.d(TAG,"曝光补偿指数exp："+exp);
                mCameraParas.setExposureCompensation(exp);
                mCameraProxy.setParameters(mCameraParas);
                // Re-reads the cached parameters from the proxy after each set. focus, zoom and
                // setCameraParameters do the same.
                mCameraParas = mCameraProxy.getParameters();
            }
        }
    }

    @Override
    public Camera getCamera() {
        if(mCameraProxy != null) {
            return mCameraProxy.getCamera();
        }
       return null;
    }

    @Override
    public int getCameraState() {
        return mCameraState;
    }

    @Override
    public int getPreviewDegree() {
        return sharedData.previewDegrees;
    }

    @Override
    public boolean isFlashOpen() {
        return isOpenFlash;
    }

    @Override
    public boolean isCameraFront() {
        return isFrontCamera;
    }

    @Override
    public boolean isCameraSupported() {
        return mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    @Override
    public boolean isFlashSupported() {
        return mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    @Override
    public boolean isFrontCameraSupported() {
        // Checks each camera id and returns on the first front-facing one, reusing a single
        // CameraInfo.
        int numCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean checkCameraPermission() {
        PackageManager packageManager = mContext.getPackageManager();
        String packageName = mContext.getPackageName();
        // Only queries this package's CAMERA grant. It never asks the user for the permission.
        int permissionRes = packageManager.checkPermission(Manifest.permission.CAMERA, packageName);
        if (permissionRes == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            LogUtils.d(TAG,"camera permission granted");
            return false;
        }
    }

    @Override
    public int getMaxZoom(){
        // Prefers fresh parameters from the proxy and falls back to the cached copy when that
        // returns null. Returns 0 when no camera is open.
        if(mCameraProxy != null){
            Camera.Parameters parameters = mCameraProxy.getParameters();
            if(parameters == null)
                parameters = mCameraParas;

            return parameters.getMaxZoom();
        }
        return 0;
    }

    @Override
    public boolean openCamera(boolean isFrontCamera) {
        // Returns as soon as the thread is started. The actual open, setup and preview happen on
        // CameraThread, and their outcome reaches the listener through handler messages.
        if (!isCameraSupported()) {
            LogUtils.d(TAG, "camera not supported!");
            return false;
        }
        // Arms the release latch before the thread exists, so a later close can wait for this
        // thread's finally block.
        releasePreviewSyncLock();
        this.isFrontCamera = isFrontCamera;
        if (isFrontCamera) {
            mCameraId = mCameraHolder.getFrontCameraId();
        } else {
            mCameraId = mCameraHolder.getBackCameraId();
        }

        sharedData.isFrontCamera = this.isFrontCamera;
        sharedData.cameraId = mCameraId;

        // mCameraThread is reset only by closeCamera. A second openCamera without a close updates
        // the id and facing but starts no new open.
        if (mCameraThread == null) {
            mCameraThread = new CameraThread();
            mCameraThread.setPriority(Thread.MAX_PRIORITY);
            mCameraThread.start();
        }
        LogUtils.d(TAG, "open camera successed cameraId="+mCameraId);
        return true;
    }

    @Override
    public boolean closeCamera() {
        // Sets the cancel flag. The thread checks it only between steps, so an open already under
        // way can complete, and doCloseCamera's latch wait covers that.
        if (mCameraThread != null) {
            mCameraThread.cancel();
            mCameraThread = null;
            //todo:避免重入
            mCameraState = STATE_IDLE;
        }
        if (mCameraProxy != null) {
            // Cancels autofocus only while preview is not already marked stopped.
            if (mCameraState != STATE_PREVIEW_STOPPED) {
                mCameraProxy.cancelAutoFocus();
            }
        }
        // Preview is stopped before the device is released.
        stopPreview();
        doCloseCamera();
        isOpenFlash = false;
        if(mListener != null) {
            mListener.onFlashClosed();
        }

        // Drops any pending open, preview or flash messages, so none reaches the listener after
        // the close.
        for (int i = 0; i < MSG_END; i++) {
            if(mHandler != null) {
                mHandler.removeMessages(i);
            }
        }
        LogUtils.d(TAG, "close camera successed cameraId="+mCameraId);
        return true;
    }

    @Override
    public boolean switchCamera() {
        isFrontCamera = !isFrontCamera; // 反转
        LogUtils.d(TAG,"switchCamera isFrontCamera"+isFrontCamera);
        if (isFrontCamera) {
            mCameraId = mCameraHolder.getFrontCameraId();
            // openFlash refuses the front camera, so an active torch is marked off and reported
            // when switching to front.
            if (mListener != null && isOpenFlash) {
                isOpenFlash = false;
                mListener.onFlashClosed();
            }
        } else {
            mCameraId = mCameraHolder.getBackCameraId();
        }

        sharedData.isFrontCamera = isFrontCamera;
        sharedData.cameraId = mCameraId;

        // May block up to two seconds on the release latch if an open thread armed it and has not
        // finished.
        doCloseCamera();
        try {
            mCameraProxy = mCameraHolder.open(mCameraId);
            mCameraParas = mCameraProxy.getParameters();
        } catch (CameraHardwareException e) {
            LogUtils.e(TAG, "SwitchCamera CameraHardwareException " + e.getMessage());
            if(mListener != null) {
                mListener.onError(524546, "相机硬件异常：" + e.getMessage());
            }
            return false;
        } catch (NullPointerException ne) {
            LogUtils.e(TAG, "switchCamera Null " + ne.getMessage());
            if(mListener != null) {
                mListener.onError(524547, "相机操作异常：" + ne.getMessage());
            }
            return false;
        }

        startPreview();

        // Overwrites the PREVIEW_STARTED state that startPreview just set.
        mCameraState = STATE_IDLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mHandler.sendEmptyMessage(MSG_SWITCH_CAMERA_START_ANIMATION);
        }
        if(mListener != null) {
            mListener.onCameraSwitched(isFrontCamera);
        }
        return true;
    }

    @Override
    public void release() {
        LogUtils.w(TAG, "camera release");
        if(mHandler != null) {
            mHandler.release();
            mHandler = null;
        }
        mListener = null;
        mContext = null;
    }

    /**
     * 关闭相机，释放资源
     */
    private void doCloseCamera() {
        // Clears every callback on the proxy before the holder releases the device, so the proxy
        // keeps no references back to this controller.
        if (mCameraProxy != null) {
            mCameraProxy.setPreviewCallbackWithBuffer(null);
            mCameraProxy.setPreviewCallback(null);
            mCameraProxy.setZoomChangeListener(null);
            mCameraProxy.setErrorCallback(null);
            mCameraHolder.release();
            mCameraProxy = null;
            mCameraState = STATE_PREVIEW_STOPPED;
            if(mListener != null) {
                mListener.onCameraClosed(isFrontCamera);
            }
        } else {
            mCameraHolder.release();
        }
        // Counts down the initial latch, so a CameraThread still waiting for a surface wakes up.
        // When called from closeCamera, that thread sees the cancel flag and skips preview. It
        // then waits up to two seconds for the thread's finally block.
        initPreviewSyncCountDown();
        releasePreviewSyncAwait();

    }

    @Override
    public void autofocus() {
        // The result arrives in onAutoFocus.
        if (mCameraProxy != null) {
            mCameraProxy.autoFocus(this);
        }
    }

    @Override
    public boolean focus(Rect focusArea) {
        if (mCameraProxy != null && mCameraParas != null) {
            // Switches to auto focus mode and sets one area at weight 1000, the top Camera.Area
            // weight, when the device supports focus areas. It then cancels any running focus,
            // applies the parameters and starts a new autofocus. focusArea uses the Camera.Area
            // coordinate space of -1000..1000.
            mCameraParas.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            if (mCameraParas.getMaxNumFocusAreas() > 0) {
                List<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
                focusAreas.add(new Camera.Area(focusArea, 1000));
                mCameraParas.setFocusAreas(focusAreas);
            }
            mCameraProxy.cancelAutoFocus();
            mCameraProxy.setParameters(mCameraParas);
            mCameraProxy.autoFocus(this);
            mCameraParas = mCameraProxy.getParameters();
            return true;
        }
        return false;
    }

    @Override
    public boolean zoom(int value) {
        if (mCameraProxy != null && mCameraParas != null) {
            // Expects a value within 0..getMaxZoom(). It is stored without clamping.
            mCameraParas.setZoom(value);
            mCameraProxy.setParameters(mCameraParas);
            mCameraParas = mCameraProxy.getParameters();
            return true;
        }
        return false;
    }

    @Override
    public boolean takePhoto() {
        if (mCameraProxy != null) {
            // Supplies only the JPEG callback. The bytes go to the listener with the preview
            // rotation. On this API preview stops after a capture, so the callback restarts it.
            mCameraProxy.takePicture(null, null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    if(mListener != null) {
                        mListener.onTakenPhoto(data, sharedData.previewDegrees);
                    }
                    if(mCameraProxy != null) {
                        mCameraProxy.startPreview();
                    }
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public boolean openFlash() {
        // Torch is set only on the back camera. Applying with PREFERENCE also re-runs fps, size
        // and focus selection before the parameters are set.
        if (!isFrontCamera && mCameraParas != null) {
            mCameraParas.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            setCameraParameters(UPDATE_PARAM_PREFERENCE);
            isOpenFlash = true;
            mHandler.sendEmptyMessage(MSG_FLASH_OPENED);
            return true;
        }
        return false;
    }

    @Override
    public boolean closeFlash() {
        // Unlike openFlash, this works on either camera.
        if (mCameraParas != null) {
            mCameraParas.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            setCameraParameters(UPDATE_PARAM_PREFERENCE);
            isOpenFlash = false;
            mHandler.sendEmptyMessage(MSG_FLASH_CLOSED);
            return true;
        }
        return false;
    }

    /**
     * 开始预览
     */
    private void startPreview() {
        if (mCameraProxy != null && mCameraParas != null) {
            mCameraProxy.setErrorCallback(new Camera.ErrorCallback() {
                @Override
                public void onError(int i, Camera camera) {
                    if(mListener != null) {
                        mListener.onError(524545, "相机代理异常：" + i);
                    }
                }
            });
            // stopPreview only touches the device while the state is not already PREVIEW_STOPPED.
            if (mCameraState == STATE_PREVIEW_STOPPED) {
                stopPreview();
            }
            // Frames handed to onPreviewFrame are therefore NV21.
            mCameraParas.setPreviewFormat(ImageFormat.NV21);
            // Runs before setCameraParameters because the SHORT-mode size picker takes
            // mOrientation.
            setDisplayOrientation();
            setCameraParameters(UPDATE_PARAM_ALL);

            mCameraProxy.setDisplayOrientation(mOrientation);
            // Both surfaces are attached if both have been set.
            if (mSurfaceTexture != null) {
                mCameraProxy.setPreviewTextureAsync(mSurfaceTexture);
            }

            if (mSurfaceHolder != null) {
                LogUtils.d(TAG, "setPreviewDisplay mSurfaceHolder");
                mCameraProxy.setPreviewDisplay(mSurfaceHolder);
            }

            // Per-frame delivery happens only in SHORT mode with the callback flag on.
            if (mCameraMode == CAMERA_MODE_SHORT && mUsePreviewCallback) {
                mCameraProxy.setPreviewCallback(this);
            }

            mCameraProxy.startPreview();

            // Autofocus is started only for the back camera.
            if (mCameraId == mCameraHolder.getBackCameraId()) {
                autofocus();
            }
            isPreviewStarted = true;
            mCameraState = STATE_PREVIEW_STARTED;
            // Tells the listener the final preview size and rotation, read from sharedData when
            // the message is handled.
            mHandler.sendEmptyMessage(MSG_SIZE_CONFIRMED);
        }
    }

    /**
     * Always marks preview stopped, even when no camera is open.
     */
    private void stopPreview() {
        if (mCameraProxy != null) {
            if (mCameraState != STATE_PREVIEW_STOPPED) {
                mCameraProxy.getCamera().stopPreview();
            }
        }

        isPreviewStarted = false;
        mCameraState = STATE_PREVIEW_STOPPED;
    }

    /**
     * Casts mContext to Activity unless landscape mode is forced, so the context must be an
     * Activity in that case.
     */
    private void setDisplayOrientation() {
        if(mDisplayLandscapeMode){
            mRotation = 90;
        }else{
            mRotation = CameraUtil.getDisplayRotation((Activity) mContext);
        }
        mOrientation = CameraUtil.getDisplayOrientation(mRotation, mCameraId);

        if (mRotation == 0 || mRotation == 180) {
            // Example: at rotation 0, a front camera with orientation 270 gives (270+180)%360 =
            // 90, while a back camera with 90 keeps 90. At rotations 90 and 270 the front value is
            // mOrientation modulo 360.
            sharedData.previewDegrees = isFrontCamera ? (mOrientation + 180) % 360 : mOrientation;
        } else {
            sharedData.previewDegrees = isFrontCamera ? mOrientation % 360 : mOrientation;
        }

        LogUtils.d(TAG, "setDisplayOrientation： mRotation=" + mRotation + " mOrientation="+mOrientation+" sharedData.previewDegrees="
                +sharedData.previewDegrees+" isFrontCamera"+isFrontCamera);
    }

    /**
     * Both flags call the same update, so ALL runs updateCameraParasPreference twice before the
     * parameters are applied once.
     */
    private void setCameraParameters(int updateSet) {
        if ((updateSet & UPDATE_PARAM_INITIALIZE) != 0) {
            updateCameraParasPreference();
        }

        if ((updateSet & UPDATE_PARAM_PREFERENCE) != 0) {
            updateCameraParasPreference();
        }

        // Without an open proxy, the changes stay only in the cached mCameraParas.
        if (mCameraProxy != null) {
            mCameraProxy.setParameters(mCameraParas);
            mCameraParas = mCameraProxy.getParameters();
        }
    }

    private void updateCameraParasPreference() {
        List<int[]> ranges = null;
        if(mCameraParas == null) return;
        // Errors from the fps query are printed and swallowed. ranges then stays null and is still
        // passed to the picker.
        try {
            ranges = mCameraParas.getSupportedPreviewFpsRange();
        } catch (Exception e) {
            e.printStackTrace();
        }
        int[] previewFps = CameraUtil.getOptimalPreviewFps(ranges);
        // A null result keeps the device's current fps range.
        if (previewFps != null) {
            mCameraParas.setPreviewFpsRange(previewFps[0], previewFps[1]);
        }

        List<Camera.Size> preSizes = mCameraParas.getSupportedPreviewSizes();
        List<Camera.Size> shotSizes = mCameraParas.getSupportedPictureSizes();
        Camera.Size optimalSize = null;
        if (mCameraMode == CAMERA_MODE_SHORT) {
            optimalSize = CameraUtil.getOptimalPreviewSizeMars((Activity) mContext, mOrientation, preSizes, mRefWidth, mRefHeight);
        } else if (mCameraMode == CAMERA_MODE_LONG) {
            optimalSize = CameraUtil.getOptimalPreviewSizeMercury((Activity) mContext,
                    preSizes, mCameraParas.getPreferredPreviewSizeForVideo(), mCameraId);
        }

        if (optimalSize != null) {
            int optimalWidth = optimalSize.width;
            int optimalHeight = optimalSize.height;

            // The listener hears the size on every update, including each flash toggle, not only
            // on open.
            if(mListener != null) {
                mListener.onGetCameraOptimalSize(optimalWidth, optimalHeight); // 抛出一次width*height
            }

            // Camera.Size equality compares width and height.
            if (!mCameraParas.getPreviewSize().equals(optimalSize)){
                mCameraParas.setPreviewSize(optimalWidth, optimalHeight);
            }

            // The picture size is chosen from the supported picture sizes against the chosen
            // preview dimensions.
            optimalSize = CameraUtil.getOptimalSize(shotSizes, optimalWidth, optimalHeight);
            if (optimalSize != null) {
                mCameraParas.setPictureSize(optimalSize.width, optimalSize.height);
            }

            LogUtils.d(TAG, "optimalSize.width=" + optimalWidth + " optimalSize.height=" + optimalHeight);
            // The shared preview size is stored first, so it survives any exception the camcorder
            // settings below throw, which are printed and swallowed.
            try {
                sharedData.previewWidth = optimalWidth;
                sharedData.previewHeight = optimalHeight;
                CamcorderUtil.setFocusModeForCamera(mCameraParas);
                CamcorderUtil.setWhiteBalance(mCameraParas);
                if (mEnableStabilization) {
                    CamcorderUtil.setVideoStabilization(mCameraParas);
                }
                CamcorderUtil.setVideoMode(mCameraParas, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * fetch preview data to caller
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Called for each frame once registered in startPreview. It passes the NV21 buffer along
        // with sharedData's size, rotation and facing.
        if(mListener != null) {
            mListener.onPreviewFrame(data, sharedData.previewWidth, sharedData.previewHeight, sharedData.previewDegrees, sharedData.isFrontCamera);
        }
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // Reports the result, then cancels, which ends the focus cycle so the next autofocus or
        // focus call starts fresh.
        if (mListener != null) {
            mListener.onAutoFocus(success);
        }

        if (mCameraProxy != null) {
            mCameraProxy.cancelAutoFocus();
        }
    }

    /**
     * 初始化同步锁
     */
    private void initPreviewSyncLock() {
        // Keeps an existing latch, so repeated calls do not replace a pending one.
        if (mInitialSyncLock == null) {
            mInitialSyncLock = new CountDownLatch(1);
        }
    }

    /**
     * 同步等待
     */
    private void initPreviewSyncAwait() {
        // Waits with no timeout, until a surface setter or doCloseCamera counts down. An interrupt
        // is printed and the thread carries on. The field is nulled afterward, so this wait
        // happens at most once per controller.
        try {
            if(mInitialSyncLock != null) {
                mInitialSyncLock.await();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            mInitialSyncLock = null;
        }
    }

    /**
     * 释放同步等待
     */
    private void initPreviewSyncCountDown() {
        // Does nothing once the latch has been consumed and nulled.
        if (mInitialSyncLock != null) {
            mInitialSyncLock.countDown();
        }
    }

    /**
     * 释放锁定
     */
    private void releasePreviewSyncLock() {
        // Keeps a pending latch rather than replacing it.
        if (mReleaseSyncLock == null) {
            mReleaseSyncLock = new CountDownLatch(1);
        }
    }

    /**
     * 释放同步等待
     */
    private void releasePreviewSyncAwait() {
        try {
            LogUtils.d(TAG, "releasePreviewSyncAwait");
            if(mReleaseSyncLock != null) {
                // Caps the wait at 2000 ms and ignores whether the count reached zero, so close
                // proceeds after the timeout. The field is nulled afterward, so only the first
                // close after an open waits.
                mReleaseSyncLock.await(2000, TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            LogUtils.d(TAG, "releasePreviewSyncAwait !!");
            mReleaseSyncLock = null;
        }
    }

    /**
     * 释放同步等待
     */
    private void releasePreviewSyncCountDown() {
        // Does nothing when no close armed a latch or it was already consumed.
        if (mReleaseSyncLock != null) {
            mReleaseSyncLock.countDown();
            LogUtils.d(TAG, "releasePreviewSyncCountDown");
        }
    }

    /**
     * Performs the blocking open and preview start off the caller's thread.
     */
    private class CameraThread extends Thread {
        /**
         * volatile so a cancel from the caller's thread is seen by the running thread.
         */
        private volatile boolean needCancel = false;

        void cancel() {
            needCancel = true;
        }

        @Override
        public void run() {
            try {
                LogUtils.e(TAG, "CameraThread run needCancel:"+needCancel);
                // The cancel flag is checked before the open, right after it, and again after the
                // surface wait.
                if (!needCancel) {
                    //---- Camera Holder
                    CameraManager.CameraProxy proxy = mCameraHolder.open(mCameraId);
                    // If a cancel arrived during the open, the just-opened device is released
                    // without being stored in mCameraProxy.
                    if (needCancel) {
                        mCameraHolder.release();
                        return;
                    }
                    mCameraProxy = proxy;
                    mCameraParas = mCameraProxy.getParameters();
                    setCameraParameters(UPDATE_PARAM_ALL);
                    // Posted after parameters are applied but before waiting for a surface.
                    mHandler.sendEmptyMessage(MSG_OPEN_CAMERA_PRE_OPEN);
                }

                // 等待预览 Surface 设置完成
                initPreviewSyncAwait();

                // Preview starts only if the thread was not cancelled while waiting for a surface.
                if (!needCancel) {
                    startPreview();
                    // The three messages are posted in order and handled in that order on the main
                    // thread.
                    mHandler.sendEmptyMessage(MSG_OPEN_CAMERA_DONE);
                    mHandler.sendEmptyMessage(MSG_START_PREVIEW_DONE);
                    mHandler.sendEmptyMessage(MSG_CHECK_DISPLAY_ROTATION);
                }
            } catch (Exception e) {
                LogUtils.e(TAG, "CameraThread exception " + e.getMessage());
                e.printStackTrace();
            } finally {
                // Always counts down the release latch, so a waiting doCloseCamera returns as soon
                // as the thread ends.
                releasePreviewSyncCountDown();
            }
        }
    }
}
