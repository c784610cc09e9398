package com.zenvelor.pusher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.core.util.LogUtils;
import com.zenvelor.pusher.report.OpportunityReportManager;
import com.zenvelor.pusher.rtmp.SrsFlvMuxer;

import java.io.IOException;

import org.json.JSONObject;

/**
 * 推流引擎：管理相机、音频和 RTMP 推流的状态，事件经 IPusherListener 回调给调用方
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
        mMuxer = new SrsFlvMuxer();
        mPushState = STATE_STOPPED;
        mListener.onInitialized();
    }

    public int getPushState() {
        return mPushState;
    }

    /**
     * Starts only from STATE_STOPPED. A muxer that cannot start with the URL leaves the push stopped
     * and is reported through onError.
     */
    public void startPush(String url) {
        if (mPushState != STATE_STOPPED) {
            return;
        }
        mListener.onRtmpConnecting(url);
        try {
            mMuxer.start(url);
        } catch (IOException e) {
            OpportunityReportManager.getInstance().report(ERROR_CODE_START_MUXER, "start FLV muxer failed. Exception:" + e.toString());
            LogUtils.e(TAG, "start FLV muxer failed.");
            mListener.onError(ERROR_CODE_START_MUXER, e.getMessage());
            return;
        }
        mUrl = url;
        mPushState = STATE_WORKING;
        mListener.onRtmpConnected(url);
        mListener.onPushStarted();
    }

    public void pausePush() {
        if (mPushState == STATE_WORKING) {
            mPushState = STATE_PAUSED;
            mListener.onPushPaused();
        }
    }

    public void resumePush() {
        if (mPushState == STATE_PAUSED) {
            mPushState = STATE_WORKING;
            mListener.onPushResumed();
        }
    }

    public void stopPush() {
        if (mPushState == STATE_WORKING || mPushState == STATE_PAUSED) {
            mMuxer.stop();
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
        if (mMuxer != null) {
            mMuxer.release();
            mMuxer = null;
        }
        mPushState = STATE_UNKNOWN;
        mListener.onReleased();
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
