package com.zenvelor.recorder;

import android.app.Activity;
import android.graphics.Rect;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.zenvelor.capture.Audio;
import com.zenvelor.capture.CameraController;
import com.zenvelor.capture.CameraRenderer;
import com.zenvelor.capture.CaptureErrorConstant;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.IAudioListener;
import com.zenvelor.core.ICameraListener;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.other.ReadOnlyList;
import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.core.recorder.BaseFrame;
import com.zenvelor.core.recorder.BaseRecorder;
import com.zenvelor.core.struct.RecorderConfig;
import com.zenvelor.core.struct.TextureBundle;
import com.zenvelor.core.util.LogUtils;
import com.zenvelor.recorder.video.Clip;
import com.zenvelor.recorder.video.ClipWriter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 分段录制器：相机预览经 CameraRenderer 渲染，录制时每帧交给按名称生成的编码录制器（BaseRecorder），
 * 每次开始到停止录成一个片段（Clip），compose 把所有片段按顺序合成一个视频。
 * 录制状态：0 空闲，1 录制中，2 合成中。
 */
public class Recorder {
    private static final String TAG = "Recorder";
    private static final int STATE_IDLE = 0;
    private static final int STATE_RECORDING = 1;
    private static final int STATE_COMPOSING = 2;

    private final Activity mActivity;
    private final CustomGLSurfaceView mPreview;
    private RecorderParameters mParams;
    private final long mMaxTime;
    private final IRecorderListener mListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<Clip> mClips = new ArrayList<>();

    private CameraController mCamera;
    private CameraRenderer mRenderer;
    private Audio mAudio;
    private volatile int mRecordState = STATE_IDLE;
    private float mSpeed = 1.0f;

    private BaseRecorder mEncoder;
    private Clip mRecordingClip;
    private int mRecordingPosition;
    private long mRecordStartAt;

    public Recorder(Activity activity, CustomGLSurfaceView preview, RecorderParameters params,
                    long maxTime, IRecorderListener listener) {
        mActivity = activity;
        mPreview = preview;
        mParams = params;
        mMaxTime = maxTime;
        mListener = listener;
    }

    /**
     * 初始化相机、音频与渲染。编码录制器或帧的生成器未注册时报错并返回false
     */
    public boolean initialize() {
        EntityGeneratorProtocol.EntityGenerator encoderGenerator =
                EntityGeneratorProtocol.getGenerator(mParams.getRecorder());
        if (encoderGenerator == null || EntityGeneratorProtocol.getGenerator(mParams.getFrame()) == null) {
            mListener.onError(RecorderErrorConstant.ERROR_CODE_GENERATOR_NOT_FOUND,
                    "未注册录制器：" + mParams.getRecorder() + "/" + mParams.getFrame());
            return false;
        }
        try {
            Integer audioType = encoderGenerator.invokeStaticMethod("getSupportAudioType", null);
            mCamera = new CameraController(mActivity, new CameraListener(),
                    mParams.getWidth(), mParams.getHeight(), false);
            mAudio = new Audio(mActivity, RecorderConfig.createH264Config(), new AudioListener(),
                    audioType == null ? 16 : audioType, MediaRecorder.AudioSource.MIC, false);
            mAudio.initialize();
            if (mPreview != null) {
                mRenderer = new CameraRenderer(mCamera, mPreview, new RendererListener(),
                        mParams.getWidth(), mParams.getHeight());
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "initialize failed: " + e.getMessage());
            mListener.onError(codeOf(e, RecorderErrorConstant.ERROR_CODE_INIT_ERROR), e.getMessage());
            return false;
        }
        mListener.onInitialized();
        return true;
    }

    public void updateRecorderParams(RecorderParameters params, boolean isFrontCamera) {
        mParams = params;
        if (mRenderer != null) {
            mRenderer.updateWidthAndHeight(params.getWidth(), params.getHeight());
        }
        if (mCamera != null) {
            mCamera.updateRefWidthAndHeight(params.getWidth(), params.getHeight());
            if (mCamera.isCameraFront() != isFrontCamera) {
                mCamera.switchCamera();
            }
        }
    }

    public void openCamera(boolean isFrontCamera) {
        if (mCamera != null && !mCamera.openCamera(isFrontCamera)) {
            mListener.onError(CaptureErrorConstant.ERROR_CODE_CAMERA_HARDWARE_ERROR, "相机不可用");
        }
    }

    public void closeCamera() {
        if (mCamera != null) {
            mCamera.closeCamera();
        }
    }

    public void switchCamera() {
        if (mCamera != null) {
            mCamera.switchCamera();
        }
    }

    public boolean isCameraFront() {
        return mCamera != null && mCamera.isCameraFront();
    }

    public boolean isFlashOpen() {
        return mCamera != null && mCamera.isFlashOpen();
    }

    public void openFlash() {
        if (mCamera != null) {
            mCamera.openFlash();
        }
    }

    public void closeFlash() {
        if (mCamera != null) {
            mCamera.closeFlash();
        }
    }

    public boolean zoom(int value) {
        return mCamera != null && mCamera.zoom(value);
    }

    public int getMaxZoom() {
        return mCamera != null ? mCamera.getMaxZoom() : 0;
    }

    public void focus(Rect rect) {
        if (mCamera != null) {
            mCamera.focus(rect);
        }
    }

    public void startAudio() {
        try {
            if (mAudio != null) {
                mAudio.start();
            }
        } catch (Exception e) {
            mListener.onError(CaptureErrorConstant.ERROR_CODE_AUDIO_ERROR, e.getMessage());
        }
    }

    public void stopAudio() {
        try {
            if (mAudio != null) {
                mAudio.stop();
            }
        } catch (Exception e) {
            mListener.onError(CaptureErrorConstant.ERROR_CODE_AUDIO_ERROR, e.getMessage());
        }
    }

    public void loadJson(JSONObject json, String folderName) {
        if (mRenderer == null) {
            return;
        }
        try {
            mRenderer.parse(json, folderName);
        } catch (Exception e) {
            mListener.onError(codeOf(e, CaptureErrorConstant.ERROR_CODE_LOAD_JSON_ERROR), e.getMessage());
        }
    }

    public void setRecordSpeed(float speed) {
        if (speed > 0) {
            mSpeed = speed;
        }
    }

    public int getRecordState() {
        return mRecordState;
    }

    public ReadOnlyList<Clip> getClips() {
        return new ReadOnlyList<>(mClips);
    }

    /**
     * 所有片段的总时长（毫秒），录制中的片段按当前时长计入
     */
    public long getRecordLength() {
        long length = 0;
        for (Clip clip : mClips) {
            length += clip.getDuration();
        }
        return length;
    }

    /**
     * 在position处插入一个新片段并开始录制，只在空闲时生效
     */
    public synchronized void startRecordAt(int position) {
        if (mRecordState != STATE_IDLE || position < 0 || position > mClips.size()) {
            return;
        }
        String id = UUID.randomUUID().toString();
        File dir = new File(mActivity.getCacheDir(), "zenvelor_clips");
        dir.mkdirs();
        Clip clip = ClipWriter.create(id, new File(dir, id + ".mp4").getAbsolutePath(),
                mParams.getWidth(), mParams.getHeight(), mCamera != null ? mCamera.getPreviewDegree() : 0);
        try {
            mEncoder = EntityGeneratorProtocol.generateEntity(mParams.getRecorder(), new Object[]{
                    mActivity, RecorderConfig.createH264Config(), clip.getPath(),
                    mParams.getWidth(), mParams.getHeight(), mParams.getWidth(), mParams.getHeight(),
                    mParams.getBitRate(), RecorderConfig.DEFAULT_AUDIO_CHANNELS, 64000,
                    RecorderConfig.DEFAULT_AUDIO_SAMPLE_RATE, mParams.getFrameRate()});
            if (mEncoder == null) {
                throw new CodeMessageException(RecorderErrorConstant.ERROR_CODE_GENERATOR_NOT_FOUND,
                        "未注册录制器：" + mParams.getRecorder());
            }
            mEncoder.setPreviewSize(mParams.getWidth(), mParams.getHeight());
            mEncoder.initialize();
            mEncoder.startRecording();
        } catch (Exception e) {
            if (mEncoder != null) {
                try {
                    mEncoder.release();
                } catch (Exception releaseError) {
                    LogUtils.e(TAG, "encoder release failed: " + releaseError.getMessage());
                }
            }
            mEncoder = null;
            mListener.onError(codeOf(e, RecorderErrorConstant.ERROR_CODE_RECORD_ERROR), e.getMessage());
            return;
        }
        ClipWriter.setState(clip, Clip.STATE_RECORDING);
        mClips.add(position, clip);
        mRecordingClip = clip;
        mRecordingPosition = position;
        mRecordStartAt = SystemClock.elapsedRealtime();
        mRecordState = STATE_RECORDING;
        mListener.onClipAdded(position);
        mListener.onRecordStarted(position);
    }

    /**
     * 停止录制：关闭编码录制器，片段定下时长与文件后交给监听者
     */
    public synchronized void stopRecord() {
        if (mRecordState != STATE_RECORDING) {
            return;
        }
        Clip clip = mRecordingClip;
        int position = mRecordingPosition;
        ClipWriter.setDuration(clip, currentClipDuration());
        mRecordState = STATE_IDLE;
        ClipWriter.setState(clip, Clip.STATE_COMPOSING);
        mListener.onClipStateChanged(position);
        try {
            mEncoder.stopRecording();
        } catch (Exception e) {
            mListener.onError(codeOf(e, RecorderErrorConstant.ERROR_CODE_RECORD_ERROR), e.getMessage());
        }
        try {
            mEncoder.release();
        } catch (Exception e) {
            mListener.onError(codeOf(e, RecorderErrorConstant.ERROR_CODE_RECORD_ERROR), e.getMessage());
        }
        mEncoder = null;
        mRecordingClip = null;
        mListener.onRecordStopped(position);
        ClipWriter.setState(clip, Clip.STATE_COMPOSED);
        mListener.onClipStateChanged(position);
        mListener.onClipDataChanged(position, clip.getPath());
    }

    public void deleteClip() {
        deleteClip(mClips.size() - 1);
    }

    public synchronized void deleteClip(int position) {
        if (mRecordState != STATE_IDLE || position < 0 || position >= mClips.size()) {
            return;
        }
        Clip clip = mClips.remove(position);
        new File(clip.getPath()).delete();
        mListener.onClipDeleted(position);
    }

    /**
     * 把片段按顺序合成到saveDir下的一个新文件，合成由编码录制器的生成器完成
     */
    public void compose(final String saveDir) {
        if (mRecordState != STATE_IDLE || mClips.isEmpty()) {
            return;
        }
        mRecordState = STATE_COMPOSING;
        final String[] paths = new String[mClips.size()];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = mClips.get(i).getPath();
        }
        final String output = new File(saveDir, new SimpleDateFormat("'VID'_yyyyMMdd_HHmmssSSS",
                Locale.US).format(new Date()) + ".mp4").getAbsolutePath();
        mListener.onComposeBegin();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Exception error = null;
                try {
                    EntityGeneratorProtocol.getGenerator(mParams.getRecorder())
                            .invokeStaticMethod("compose", new Object[]{paths, output});
                } catch (Exception e) {
                    error = e;
                }
                final Exception failure = error;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mRecordState = STATE_IDLE;
                        if (failure != null) {
                            mListener.onError(codeOf(failure, RecorderErrorConstant.ERROR_CODE_COMPOSE_ERROR),
                                    failure.getMessage());
                        } else {
                            mListener.onComposing(100);
                            mListener.onComposeFinished(output);
                        }
                    }
                });
            }
        }, "recorder_compose").start();
    }

    public void release() {
        stopRecord();
        if (mRenderer != null) {
            mRenderer.release();
        }
        if (mCamera != null) {
            mCamera.release();
        }
        try {
            if (mAudio != null) {
                mAudio.release();
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "audio release failed: " + e.getMessage());
        }
        mListener.onReleased();
    }

    private long currentClipDuration() {
        return (long) ((SystemClock.elapsedRealtime() - mRecordStartAt) / mSpeed);
    }

    private static int codeOf(Exception e, int fallback) {
        return e instanceof CodeMessageException ? ((CodeMessageException) e).getCode() : fallback;
    }

    /**
     * 渲染线程：录制中把每一帧交给编码录制器，总时长到达上限时停止录制
     */
    private class RendererListener implements CameraRenderer.ICameraRendererListener {
        @Override
        public void onRendering(int fbo, TextureBundle texture) {
            synchronized (Recorder.this) {
                if (mRecordState != STATE_RECORDING || mEncoder == null) {
                    return;
                }
                long duration = currentClipDuration();
                ClipWriter.setDuration(mRecordingClip, duration);
                BaseFrame frame = null;
                try {
                    frame = EntityGeneratorProtocol.generateEntity(mParams.getFrame(), new Object[0]);
                    frame.gatherFromGL(3553, texture.textureId, mParams.getWidth(), mParams.getHeight());
                    frame.setTimeStamp(duration * 1000);
                    mEncoder.setTimeStamp(duration * 1000);
                    mEncoder.recordVideoFrame(frame);
                    mListener.onRecordingFrame(frame);
                } catch (Exception e) {
                    mListener.onError(codeOf(e, RecorderErrorConstant.ERROR_CODE_RECORD_ERROR), e.getMessage());
                } finally {
                    if (frame != null) {
                        try {
                            frame.release();
                        } catch (Exception e) {
                            LogUtils.e(TAG, "frame release failed: " + e.getMessage());
                        }
                    }
                }
                final int position = mRecordingPosition;
                final long clipDuration = duration;
                // the screen shows the progress: on the main thread
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onRecording(position, clipDuration);
                    }
                });
                if (getRecordLength() >= mMaxTime) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            stopRecord();
                        }
                    });
                }
            }
        }

        @Override
        public void onJsonLoaded(JSONObject json) {
            mListener.onJsonLoaded(json);
        }

        @Override
        public void onError(int errCode, String errMessage) {
            mListener.onError(errCode, errMessage);
        }
    }

    private class AudioListener implements IAudioListener {
        @Override
        public void onAudioOutput(byte[] data, int readResult) {
            synchronized (Recorder.this) {
                BaseRecorder encoder = mEncoder;
                if (mRecordState == STATE_RECORDING && encoder != null && readResult > 0) {
                    encoder.recordAudioSample(data, data.length, readResult);
                }
            }
        }

        @Override
        public void onAudioOutput(short[] data, int readResult) {
            synchronized (Recorder.this) {
                BaseRecorder encoder = mEncoder;
                if (mRecordState == STATE_RECORDING && encoder != null && readResult > 0) {
                    encoder.recordAndMixAudioSample(data, 0, readResult);
                }
            }
        }

        @Override
        public void onAudioError(int errorCode, String msg) {
            mListener.onError(errorCode, msg);
        }
    }

    private class CameraListener implements ICameraListener {
        @Override
        public void onCameraPreOpen() {
        }

        @Override
        public void onCameraOpened(boolean isFrontCamera) {
            mListener.onCameraOpened(isFrontCamera);
        }

        @Override
        public void onCameraPreviewed(boolean isFrontCamera) {
            mListener.onCameraPreviewed(isFrontCamera);
        }

        @Override
        public void onCameraClosed(boolean isFrontCamera) {
            mListener.onCameraClosed(isFrontCamera);
        }

        @Override
        public void onCameraSwitched(boolean isFrontCamera) {
            mListener.onCameraSwitched(isFrontCamera);
        }

        @Override
        public void onFlashOpened() {
            mListener.onFlashOpened();
        }

        @Override
        public void onFlashClosed() {
            mListener.onFlashClosed();
        }

        @Override
        public void onAutoFocus(boolean success) {
            mListener.onFocused(success);
        }

        @Override
        public void onPreviewSizeConfirmed(int previewWidth, int previewHeight, int previewDegrees) {
            if (mRenderer != null) {
                mRenderer.setImageSize(previewWidth, previewHeight, previewDegrees, true);
            }
        }

        @Override
        public void onGetCameraOptimalSize(int optimalWidth, int optimalHeight) {
        }

        @Override
        public void onPreviewFrame(byte[] data, int previewWidth, int previewHeight, int previewDegrees, boolean isFrontCamera) {
        }

        @Override
        public void onTakenPhoto(byte[] data, int previewDegrees) {
            mListener.onTakenPhoto(data, mParams.getWidth(), mParams.getHeight());
        }

        @Override
        public void onError(int errorCode, String msg) {
            mListener.onError(errorCode, msg);
        }
    }
}
