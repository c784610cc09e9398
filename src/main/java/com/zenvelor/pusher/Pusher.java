package com.zenvelor.pusher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.core.struct.AudioInfo;
import com.zenvelor.core.struct.RecorderConfig;
import com.zenvelor.core.util.LogUtils;
import com.zenvelor.pusher.report.OpportunityReportManager;
import com.zenvelor.pusher.report.QualityReportManager;
import com.zenvelor.pusher.report.RealTimeReporter;
import com.zenvelor.pusher.rtmp.ISrsListener;
import com.zenvelor.pusher.rtmp.SrsEncoderWrapper;
import com.zenvelor.pusher.rtmp.SrsFlvMuxer;

import org.json.JSONObject;

/**
 * 推流引擎：管理相机、音频和 RTMP 推流的状态，事件经 IPusherListener 回调给调用方。
 * 每次推流由一个编码封装（SrsEncoderWrapper）编码并交给 RTMP 混流器；推流报告（择机、质量、实时）
 * 随之开始和结束。报告所需的业务标识（biz、appid、source、用户、token、频道、类目）没有调用方传入，为空。
 */
public class Pusher {

    private static final String TAG = "Pusher";

    public static final int STATE_UNKNOWN = -1;
    public static final int STATE_STOPPED = 0;
    public static final int STATE_WORKING = 1;
    public static final int STATE_PAUSED = 2;

    /**
     * Report type of a muxer that fails to start, as OpportunityReportManager files it.
     */
    public static final int ERROR_CODE_START_MUXER = 11;

    private final Context mContext;
    private final CustomGLSurfaceView mPreview;
    private final PusherParameters mParameters;
    private final IPusherListener mListener;

    private SrsFlvMuxer mMuxer;
    private SrsEncoderWrapper mEncoder;
    private boolean mQualityReportStarted;
    private volatile int mPushState = STATE_UNKNOWN;
    private String mUrl;

    private boolean mCameraOpened;
    private boolean mFrontCamera;
    private boolean mFlashOpen;
    private boolean mAudioStarted;
    private Bitmap mPauseImage;

    public Pusher(Context context, CustomGLSurfaceView preview, PusherParameters parameters, IPusherListener listener) {
        this.mContext = context;
        this.mPreview = preview;
        this.mParameters = parameters;
        this.mListener = listener;
    }

    public void initialize() {
        // The encoder wrapper tells the opportunity report its encode type; the report starts
        // with this session's video settings and sends its session report (type 6).
        mEncoder = createEncoder();
        OpportunityReportManager.getInstance().setOpportunityParam(mParameters.getFrameRate(),
                mParameters.getBitRate() / 1000, mParameters.getWidth(), mParameters.getHeight(),
                null, null, null, null, null, null, null);
        OpportunityReportManager.getInstance().start(mContext, null);
        mPushState = STATE_STOPPED;
        mListener.onInitialized();
    }

    public int getPushState() {
        return mPushState;
    }

    /**
     * Each push has its own muxer and encoder wrapper: the wrapper releases its muxer, and a
     * stopped encoder can't start again.
     */
    private SrsEncoderWrapper createEncoder() {
        mMuxer = new SrsFlvMuxer();
        AudioInfo audioInfo = new AudioInfo();
        audioInfo.sampleRate = RecorderConfig.DEFAULT_AUDIO_SAMPLE_RATE;
        audioInfo.audioChannels = RecorderConfig.DEFAULT_AUDIO_CHANNELS;
        audioInfo.audioSampleBytes = 2;
        SrsEncoderWrapper encoder = new SrsEncoderWrapper(mMuxer, new ISrsListener() {
            @Override
            public void onBitrateChanged(int bitrate) {
                mListener.onBitrateChanged(bitrate);
            }

            @Override
            public void onReconnect(String msg) {
                QualityReportManager.getInstance().collectReConnect();
                mListener.onReconnect(msg);
            }
        }, audioInfo, mParameters, false);
        encoder.setPreviewSize(mParameters.getWidth(), mParameters.getHeight());
        encoder.setRetryCount(mParameters.getRetryCount());
        encoder.setRetryInterval(mParameters.getRetryInterval());
        return encoder;
    }

    /**
     * Starts only from STATE_STOPPED. A muxer that cannot start with the URL (the wrapper reports
     * it, type 11) leaves the push stopped and is told through onError. A started push starts the
     * quality and real-time reports.
     */
    public void startPush(String url) {
        if (mPushState != STATE_STOPPED) {
            return;
        }
        mListener.onRtmpConnecting(url);
        if (mEncoder == null) {
            mEncoder = createEncoder();
        }
        mEncoder.start(url);
        if (!mMuxer.isConnected()) {
            mEncoder.stop(true);
            mEncoder.release();
            mEncoder = null;
            LogUtils.e(TAG, "start FLV muxer failed.");
            mListener.onError(ERROR_CODE_START_MUXER, "start FLV muxer failed: " + url);
            return;
        }
        mUrl = url;
        QualityReportManager quality = QualityReportManager.getInstance();
        quality.setParam(null, null, null, null, null, null, mParameters.getFrameRate(),
                mParameters.getBitRate() / 1024, null);
        quality.start(mContext, url, mListener);
        mQualityReportStarted = true;
        RealTimeReporter.getInstance().setParam(mContext, null, null, null, null, null, null, null);
        RealTimeReporter.getInstance().start();
        mPushState = STATE_WORKING;
        mListener.onRtmpConnected(url);
        mListener.onPushStarted();
    }

    public void pausePush() {
        if (mPushState == STATE_WORKING) {
            mEncoder.pause();
            mPushState = STATE_PAUSED;
            mListener.onPushPaused();
        }
    }

    public void resumePush() {
        if (mPushState == STATE_PAUSED) {
            mEncoder.resume();
            mPushState = STATE_WORKING;
            mListener.onPushResumed();
        }
    }

    /**
     * Sends the quality report of the push and stops the real-time report.
     */
    public void stopPush() {
        if (mPushState == STATE_WORKING || mPushState == STATE_PAUSED) {
            mEncoder.stop(true);
            mEncoder.release();
            mEncoder = null;
            QualityReportManager.getInstance().report();
            RealTimeReporter.getInstance().stop();
            mPushState = STATE_STOPPED;
            mListener.onRtmpStopped(mUrl);
            mListener.onPushStopped();
        }
    }

    /**
     * The image stands in for the camera picture while the push is paused.
     */
    public void setPauseImage(Bitmap pauseImage) {
        this.mPauseImage = pauseImage;
    }

    public void release() {
        stopPush();
        closeCamera();
        stopAudio();
        if (mEncoder != null) {
            mEncoder.release();
            mEncoder = null;
        }
        mMuxer = null;
        OpportunityReportManager.getInstance().release();
        mPushState = STATE_UNKNOWN;
        if (mQualityReportStarted) {
            // The quality report tells the listener onReleased.
            QualityReportManager.getInstance().release();
        } else {
            mListener.onReleased();
        }
    }

    public void openCamera(boolean isFront) {
        if (!mCameraOpened) {
            mFrontCamera = isFront;
            mCameraOpened = true;
            mListener.onCameraOpened(true);
            mListener.onCameraPreviewed(true);
        }
    }

    public void closeCamera() {
        if (mCameraOpened) {
            mCameraOpened = false;
            mFlashOpen = false;
            mListener.onCameraClosed(true);
        }
    }

    public boolean switchCamera() {
        if (!mCameraOpened) {
            mListener.onCameraSwitched(false);
            return false;
        }
        mFrontCamera = !mFrontCamera;
        mFlashOpen = false;
        mListener.onCameraSwitched(true);
        return true;
    }

    public void startAudio() {
        mAudioStarted = true;
    }

    public void stopAudio() {
        mAudioStarted = false;
    }

    public boolean isFlashOpen() {
        return mFlashOpen;
    }

    /**
     * Only the back camera has a flash.
     */
    public void openFlash() {
        if (mCameraOpened && !mFrontCamera && !mFlashOpen) {
            mFlashOpen = true;
            mListener.onFlashOpened();
        }
    }

    public void closeFlash() {
        if (mFlashOpen) {
            mFlashOpen = false;
            mListener.onFlashClosed();
        }
    }

    public boolean focus(Rect rect) {
        boolean success = mCameraOpened && rect != null;
        mListener.onFocused(success);
        return success;
    }

    /**
     * No camera here reports a zoom range, so there is none.
     */
    public int getMaxZoom() {
        return 0;
    }

    public boolean zoom(int zoom) {
        return mCameraOpened && zoom >= 0 && zoom <= getMaxZoom();
    }

    /**
     * Effects of the JSON are drawn by the renderer; the pusher hands the loaded JSON back.
     */
    public void loadJson(JSONObject jsonObject, String containerId) {
        mListener.onJsonLoaded(jsonObject);
    }
}
