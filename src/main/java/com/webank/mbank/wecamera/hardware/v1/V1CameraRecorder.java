/*
 * Records video with Android's MediaRecorder on top of an already opened legacy camera.
 * startRecord first builds a CamcorderProfile, syncs the focus mode, unlocks the camera and
 * configures the recorder's sources, orientation hint, profile and output path, then applies any
 * V1RecordConfigOperator entries last so they override those settings; only after init succeeds
 * does it prepare and start. A failed init or start, and every stop or cancel, resets and releases
 * the recorder and relocks the camera, so the camera is handed back for preview use.
 * mRecordStarted guards stopRecord and cancelRecord, while mRecordConfig and mStorePath keep the
 * last session's values for the returned results.
 */
package com.webank.mbank.wecamera.hardware.v1;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.text.TextUtils;

import com.webank.mbank.wecamera.config.CameraConfigSelectors;
import com.webank.mbank.wecamera.config.ConfigOperate;
import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.config.feature.Size;
import com.webank.mbank.wecamera.error.CameraErrors;
import com.webank.mbank.wecamera.error.CameraException;
import com.webank.mbank.wecamera.hardware.CameraDevice;
import com.webank.mbank.wecamera.log.WeCameraLogger;
import com.webank.mbank.wecamera.utils.CameraUtils;
import com.webank.mbank.wecamera.video.CameraRecorder;
import com.webank.mbank.wecamera.video.RecordResult;
import com.webank.mbank.wecamera.video.Result;
import com.webank.mbank.wecamera.video.WeRecordResult;
import com.webank.mbank.wecamera.video.config.RecordConfig;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class V1CameraRecorder implements CameraRecorder {

    private static final String TAG = "V1CameraRecorder";

    private CameraV1 mCamera;

    /**
     * True only after prepare and start both succeeded; innerStopRecorder clears it. Volatile so
     * isRecordStarted sees the latest value from any thread.
     */
    private volatile boolean mRecordStarted = false;

    private CameraDevice mCameraDevice;

    private RecordConfig mRecordConfig;

    private MediaRecorder mMediaRecorder;

    /**
     * Set during init and kept after stopping, so cancelRecord can delete the file and results can
     * report it; it stays null until the first init reaches getStorePath.
     */
    private String mStorePath;

    /**
     * Screen rotation fed into CameraUtils.getCorrectRotation when the orientation hint is
     * computed.
     */
    private final int mScreenOrientation;

    public V1CameraRecorder(CameraDevice cameraDevice, CameraV1 camera, int screenOrientation) {
        this.mCameraDevice = cameraDevice;
        this.mCamera = camera;
        this.mScreenOrientation = screenOrientation;
    }

    @Override
    public boolean isRecordStarted() {
        return mRecordStarted;
    }

    @Override
    public Result<RecordResult> startRecord(RecordConfig config, String outputPath) {
        mRecordConfig = config;
        // init
        Result<RecordResult> ret;
        //first,init
        if (innerInitRecorder(config, outputPath)) {
            // The start outcome is kept only in mRecordStarted; the result below reflects init
            // succeeding, so callers check isRecordStarted to know if recording really began.
            mRecordStarted = innerStartRecorder();
            ret = WeRecordResult.ok(config, outputPath);
        } else {
            ret = WeRecordResult.fail();
        }

        return ret;
    }

    @Override
    public Result<RecordResult> stopRecord() {
        Result<RecordResult> ret;
        // Without a started session the recorder may be null or already released, so it is not
        // touched here.
        if (!mRecordStarted) {
            WeCameraLogger.w(TAG, "you must start record first,then stop record.");
            ret = WeRecordResult.fail();
        } else {
            boolean success = innerStopRecorder();
            WeCameraLogger.i(TAG, "stop record:" + success);
            // The result is built even when innerStopRecorder returned false; the stop outcome is
            // only logged.
            ret = WeRecordResult.ok(mRecordConfig, mStorePath);
        }
        return ret;
    }

    @Override
    public Result<RecordResult> cancelRecord() {
        WeCameraLogger.d(TAG, "cancel record.");
        // The output file is deleted only for a session in progress; otherwise the last config and
        // path are returned unchanged.
        if (mRecordStarted) {
            stopRecord();
            clearOutput();
        }
        return WeRecordResult.ok(mRecordConfig, mStorePath);
    }

    private void clearOutput() {
        WeCameraLogger.d(TAG, "clear record output");
        // An exception is logged, and a false return from delete is not checked, so cancel still
        // reports success.
        try {
            File file = new File(mStorePath);
            if (file.isFile() && file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            WeCameraLogger.e(TAG, e, "clear record file failed");
        }
    }

    private boolean innerInitRecorder(RecordConfig recordConfig, String outputPath) {

        boolean result = true;
        // Local reference set only once a MediaRecorder exists, so the catch block releases a
        // recorder only if this call created one.
        MediaRecorder recorder = null;
        try {
            //Prepare camera
            CamcorderProfile camcorderProfile = initProfile(recordConfig);

            // These parameters are read before the focus-mode update below, and this same object
            // is later passed to every record operator.
            Camera.Parameters parameters = mCamera.camera().getParameters();
            //sync config
            setFocusMode(recordConfig);

            WeCameraLogger.d(TAG, "init recorder");

            recorder = mMediaRecorder = new MediaRecorder();
            // The camera must be unlocked before setCamera so MediaRecorder can take it over; the
            // catch block and innerReleaseRecorder lock it again.
            mCamera.camera().unlock();
            mMediaRecorder.reset();
            mMediaRecorder.setCamera(mCamera.camera());
            mMediaRecorder.setAudioSource(recordConfig != null ? recordConfig.audioSource() : MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setVideoSource(recordConfig != null ? recordConfig.videoSource() : MediaRecorder.VideoSource.CAMERA);
            mMediaRecorder.setOrientationHint(getOrientationHint());
            mMediaRecorder.setProfile(camcorderProfile);
            // getStorePath can throw IllegalArgumentException for a relative path without outDir;
            // the catch below turns that into a failed init.
            mStorePath = getStorePath(recordConfig, outputPath);
            mMediaRecorder.setOutputFile(mStorePath);
            mMediaRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                @Override
                public void onError(MediaRecorder mr, int what, int extra) {
                    // Device errors go through CameraErrors with code -2 and a message built from
                    // the two codes, so what=1 and extra=100 give "[1,100]".
                    CameraErrors.throwError(CameraException.ofDevice(-2, "[" + what + "," + extra + "]"));
                    WeCameraLogger.e(TAG, "what=" + what + ",extra=" + extra);
                }
            });

            //set config after MediaRecorder config to overwrite previous config
            final List<ConfigOperate> configs = mRecordConfig.configOperates();
            if (null != configs && configs.size() > 0) {
                // Walks the list from last to first, so where operators set the same thing the one
                // earliest in the list runs last and wins.
                for (int i = configs.size() - 1; i >= 0; i--) {
                    final ConfigOperate v1ConfigOperator = configs.get(i);
                    // Only V1RecordConfigOperator entries can act on the recorder; other
                    // ConfigOperate types are skipped here.
                    if (v1ConfigOperator instanceof V1RecordConfigOperator) {
                        ((V1RecordConfigOperator) v1ConfigOperator).operate(mMediaRecorder, mCamera, parameters);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure in this method releases the half-built recorder and relocks the camera,
            // leaving the camera usable for preview.
            WeCameraLogger.e(TAG, e, "init recorder failed");
            result = false;
            if (recorder != null) {
                recorder.release();
            }
            innerLockCamera();
        }

        return result;
    }

    /**
     * Focus changes go through the device's updateConfig rather than these recorder parameters,
     * and only when the config names a focus mode.
     */
    private void setFocusMode(RecordConfig recordConfig) {
        if (recordConfig.focusMode() != null) {
            mCameraDevice.updateConfig(
                    new CameraConfigSelectors()
                            .focusMode(recordConfig.focusMode())
            );
        }
    }

    /**
     * Worked cases: empty outputPath gives outDir plus the generator's name; "/sdcard/a.mp4" is
     * used as is; "a.mp4" with outDir "/data/v" gives "/data/v/a.mp4"; a relative path with empty
     * outDir throws. Missing parent folders are then created.
     */
    private String getStorePath(RecordConfig recordConfig, String outputPath) {
        String target;
        if (TextUtils.isEmpty(outputPath)) {
            target = recordConfig.outDir() + File.separator + recordConfig.videoNameGenerator().getName(recordConfig);
        } else {
            if (new File(outputPath).isAbsolute()) {
                //absolute path
                target = outputPath;
            } else {
                if (TextUtils.isEmpty(recordConfig.outDir())) {
                    throw new IllegalArgumentException("you use relative path ,so you must special RecordConfig.outDir ");
                }

                target = recordConfig.outDir() + File.separator + outputPath;
            }
        }

        File file = new File(target);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        return target;
    }

    /**
     * Front-camera results are mirrored, so a corrected rotation of 90 becomes (360 - 90) % 360 =
     * 270, while 0 stays 0 thanks to the modulo.
     */
    private int getOrientationHint() {
        int ori = CameraUtils.getCorrectRotation(mCamera.cameraFacing(), mScreenOrientation, mCamera.orientation());
        if (mCamera.cameraFacing() == CameraFacing.FRONT) {
            ori = (360 - ori) % 360;
        }
        return ori;
    }

    /**
     * Starts from the selector's profile and overrides a field only when the config value is zero
     * or more, so a bit rate of -1 keeps the profile's own bit rate.
     */
    private CamcorderProfile initProfile(RecordConfig config) {
        CamcorderProfile profile = config.camcorderProfileSelector().select(null, mCamera);

        if (config.videoBitRate() >= 0) {
            profile.videoBitRate = config.videoBitRate();
        }

        if (config.audioSampleRate() >= 0) {
            profile.audioSampleRate = config.audioSampleRate();
        }

        if (config.videoCodec() >= 0) {
            profile.videoCodec = config.videoCodec();
        }

        if (config.fileFormat() >= 0) {
            profile.fileFormat = config.fileFormat();
        }

        boolean set = false;
        if (config.videoFrameSize() != null) {
            // Picks from the camera's supported video sizes; a null pick falls back to the preview
            // size below.
            Size select = config.videoFrameSize().select(mCamera.cameraSupportFeatures().supportVideoSizes(), mCamera);
            if (select != null) {
                profile.videoFrameWidth = select.width;
                profile.videoFrameHeight = select.height;
                set = true;
            }
        }

        if (!set) {
            // Used when no frame-size selector is set or it chose nothing, so the video matches
            // the current preview dimensions.
            Size select = mCameraDevice.getDisplayFeature().previewSize();
            profile.videoFrameWidth = select.width;
            profile.videoFrameHeight = select.height;
        }

        return profile;
    }

    /**
     * Its return value becomes mRecordStarted in startRecord.
     */
    private boolean innerStartRecorder() {
        boolean success;
        try {
            WeCameraLogger.d(TAG, "start recorder");
            // prepare must come before start. Any exception from prepare or start releases the
            // recorder and reports failure.
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            success = true;
        } catch (Exception e) {
            WeCameraLogger.e(TAG, e, "start recorder failed");
            success = false;
            innerReleaseRecorder();
        }
        return success;
    }

    /**
     * MediaRecorder.stop throws a RuntimeException when no valid data was recorded; the catch
     * turns that into false, and the finally block clears the flag and releases the recorder
     * either way.
     */
    private boolean innerStopRecorder() {
        boolean success = false;
        try {
            WeCameraLogger.d(TAG, "stop recorder");
            mMediaRecorder.stop();
            success = true;
        } catch (Exception e) {
            WeCameraLogger.e(TAG, e, "stop recorder failed");
        } finally {
            mRecordStarted = false;
            innerReleaseRecorder();

        }
        return success;
    }

    /**
     * After this the recorder is released and cannot be reused; the next startRecord creates a new
     * one. Relocking returns the camera to this process after the unlock in init.
     */
    private void innerReleaseRecorder() {
        WeCameraLogger.d(TAG, "release recorder");
        mMediaRecorder.reset();
        mMediaRecorder.release();
        innerLockCamera();
    }

    private void innerLockCamera() {
        mCamera.camera().lock();
    }
}
