/*
 * Drives a Pusher through the host activity's lifecycle for an attached IPusherView and passes the
 * Pusher's callbacks back to that view. onCreate must run after a view is attached. It requests
 * any missing camera or microphone permission, builds and initializes the Pusher, and starts
 * pushing if a URL is known. onResume and onPause reopen or close camera and audio and resume or
 * pause the push, while onDestroy stops, releases and detaches. Pusher events enter through the
 * inner listener and reach the view through overridable protected hooks, which drop them while no
 * view is attached.
 */
package com.zenvelor.pusherwrapper;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.zenvelor.core.mvp.ABasePresenter;
import com.zenvelor.pusher.IPusherListener;
import com.zenvelor.pusher.Pusher;

import java.util.ArrayList;

import org.json.JSONObject;

public class PusherPresenter<VIEW extends IPusherView> extends ABasePresenter<VIEW> {

    protected static final String TAG = "PusherPresenter";

    /**
     * Push target, set by the constructor or startLivePush and read by onCreate. A URL supplied
     * before onCreate therefore starts the push there.
     */
    protected String mUrl;
    /**
     * Chooses which camera onResume opens. It is flipped only after a successful switch, so
     * returning from the background reopens the camera last in use.
     */
    protected boolean isFrontCamera = false;

    /**
     * Null until onCreate builds it. This is why every public action checks it first and, before
     * then, does nothing or returns a neutral value.
     */
    protected Pusher mPusher;

    public PusherPresenter(String url, boolean isFrontCamera) {
        this.mUrl = url;
        this.isFrontCamera = isFrontCamera;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initPusher reads the activity, preview and parameters from the view, so without an
        // attached view onCreate fails here with a clear exception rather than deeper inside.
        if (null == mView) {
            throw new RuntimeException("PusherPresenter未调用attach()方法！");
        }

        // The permission request returns at once and the answer arrives later through the
        // activity. The Pusher below is therefore built whether or not access has been granted
        // yet.
        initPermission();
        initPusher();
        // A null or empty URL leaves the Pusher initialized but idle until startLivePush supplies
        // one.
        if (!TextUtils.isEmpty(mUrl)) {
            mPusher.startPush(mUrl);
        }
    }

    @Override
    public void onResume() {
        if (null != mPusher) {
            // Camera and audio are reopened on every resume, including the first one after
            // onCreate. The push is resumed only if onPause left it paused, so a push that never
            // started stays stopped.
            mPusher.openCamera(isFrontCamera);
            mPusher.startAudio();
            if (Pusher.STATE_PAUSED == mPusher.getPushState()) {
                mPusher.resumePush();
            }
        }
    }

    @Override
    public void onPause() {
        if (null != mPusher) {
            mPusher.closeCamera();
            mPusher.stopAudio();
            // Only a working push is paused. The image is decoded as ARGB_8888 and handed over
            // before pausePush, so it is already set when the pause takes effect.
            if (Pusher.STATE_WORKING == mPusher.getPushState() && null != mView) {
                Resources res = mView.getActivity().getResources();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap pauseImg = BitmapFactory.decodeResource(res, R.mipmap.zenvelor_pusher_pause_pic, options);
                mPusher.setPauseImage(pauseImg);
                mPusher.pausePush();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (null != mPusher) {
            // The state is read again after this branch, so a paused push is resumed and then
            // stopped rather than stopped directly. release runs whatever the state was.
            if (Pusher.STATE_WORKING == mPusher.getPushState()) {
                mPusher.stopPush();
            }
            if (Pusher.STATE_PAUSED == mPusher.getPushState()) {
                mPusher.resumePush();
                mPusher.stopPush();
            }
            mPusher.release();
        }
        // Runs even when no Pusher was ever created.
        detachView();
    }

    public void loadJsonClick(JSONObject jsonObject, String containerId) {
        if (null != mPusher) {
            mPusher.loadJson(jsonObject, containerId);
        }
    }

    public void switchCameraClick() {
        if (null != mPusher) {
            // switchCamera reports success, and the flag flips only then. After a failed switch,
            // onResume keeps opening the same camera as before.
            if (mPusher.switchCamera()) {
                isFrontCamera = !isFrontCamera;
            }
        }
    }

    /**
     * Without a Pusher, focus and zoom report false and getMaxZoom reports 0, so callers before
     * onCreate see a camera that cannot be adjusted.
     */
    public boolean focus(Rect rect) {
        return null == mPusher ? false : mPusher.focus(rect);
    }

    public boolean zoom(int zoom) {
        return null == mPusher ? false : mPusher.zoom(zoom);
    }

    public int getMaxZoom() {
        return null == mPusher ? 0 : mPusher.getMaxZoom();
    }

    /**
     * Chooses open or close from the Pusher's current flash state. The view hears of flash changes
     * only through the onFlashOpened and onFlashClosed hooks, not from this method.
     */
    public void flashClick() {
        if (null != mPusher) {
            if (mPusher.isFlashOpen()) {
                mPusher.closeFlash();
            } else {
                mPusher.openFlash();
            }
        }
    }

    /**
     * Stores the URL even when no Pusher exists yet. A call made before onCreate is therefore not
     * lost: onCreate starts the push with it.
     */
    public void startLivePush(String url) {
        this.mUrl = url;
        if (null != mPusher) {
            mPusher.startPush(mUrl);
        }
    }

    /**
     * Forwards every Pusher callback to the presenter hook of the same name. Subclasses change
     * behavior by overriding those hooks rather than replacing the listener.
     */
    protected class PusherListener implements IPusherListener {

        @Override
        public void onCameraOpened(boolean success) {
            PusherPresenter.this.onCameraOpened(success);
        }

        @Override
        public void onCameraClosed(boolean success) {
            PusherPresenter.this.onCameraClosed(success);
        }

        @Override
        public void onCameraPreviewed(boolean success) {
            PusherPresenter.this.onCameraPreviewed(success);
        }

        @Override
        public void onCameraSwitched(boolean success) {
            PusherPresenter.this.onCameraSwitched(success);
        }

        @Override
        public void onFlashOpened() {
            PusherPresenter.this.onFlashOpened();
        }

        @Override
        public void onFlashClosed() {
            PusherPresenter.this.onFlashClosed();
        }

        @Override
        public void onFocused(boolean success) {
            PusherPresenter.this.onFocused(success);
        }

        @Override
        public void onJsonLoaded(JSONObject jsonObject) {
            PusherPresenter.this.onJsonLoaded(jsonObject);
        }

        @Override
        public void onPushStarted() {
            PusherPresenter.this.onPushStarted();
        }

        @Override
        public void onPushPaused() {
            PusherPresenter.this.onPushPaused();
        }

        @Override
        public void onPushResumed() {
            PusherPresenter.this.onPushResumed();
        }

        @Override
        public void onPushStopped() {
            PusherPresenter.this.onPushStopped();
        }

        @Override
        public void onInitialized() {
            PusherPresenter.this.onInitialized();
        }

        @Override
        public void onReleased() {
            PusherPresenter.this.onReleased();
        }

        @Override
        public void onError(int errorCode, String msg) {
            PusherPresenter.this.onError(errorCode, msg);
        }

        @Override
        public void onDisconnect() {
            PusherPresenter.this.onDisconnect();
        }

        @Override
        public void onReconnect(String sessionId) {
            PusherPresenter.this.onReconnect(sessionId);
        }

        @Override
        public void onRecordError(int errorCode, String msg) {
            PusherPresenter.this.onRecordError(errorCode, msg);
        }

        @Override
        public void onRtmpConnecting(String url) {
            PusherPresenter.this.onRtmpConnecting(url);
        }

        @Override
        public void onRtmpConnected(String msg) {
            PusherPresenter.this.onRtmpConnected(msg);
        }

        @Override
        public void onRtmpStopped(String msg) {
            PusherPresenter.this.onRtmpStopped(msg);
        }

        @Override
        public void onRtmpError(int errorCode) {
            PusherPresenter.this.onRtmpError(errorCode);
        }

        @Override
        public void onRtmpDisconnect(String msg) {
            PusherPresenter.this.onRtmpDisconnect(msg);
        }

        @Override
        public void onBitrateChanged(int bw) {
            PusherPresenter.this.onBitrateChanged(bw);
        }
    }

    /**
     * Checks CAMERA and RECORD_AUDIO separately and requests only the ones not yet granted, using
     * request code 1. For example, with the camera already allowed only RECORD_AUDIO is requested,
     * and with both allowed nothing is requested.
     */
    protected void initPermission() {
        if (null != mView) {
            ArrayList<String> unallowedPermission = new ArrayList<>();
            if (PackageManager.PERMISSION_GRANTED != mView.getActivity().checkCallingOrSelfPermission(Manifest.permission.CAMERA)) {
                unallowedPermission.add(Manifest.permission.CAMERA);
            }
            if (PackageManager.PERMISSION_GRANTED != mView.getActivity().checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO)) {
                unallowedPermission.add(Manifest.permission.RECORD_AUDIO);
            }
            if (unallowedPermission.size() > 0) {
                String[] permissions = new String[unallowedPermission.size()];
                unallowedPermission.toArray(permissions);
                ActivityCompat.requestPermissions(mView.getActivity(), permissions, 1);
            }
        }
    }

    /**
     * Needs an attached view. The listener is an inner instance, so Pusher callbacks land in this
     * presenter's hooks.
     */
    protected void initPusher() {
        mPusher = new Pusher(mView.getActivity(), mView.getPreview(), mView.getPusherParameters(), new PusherListener());
        mPusher.initialize();
    }

    /**
     * Empty hooks for subclasses; initialization and release are not forwarded to the view.
     */
    protected void onInitialized() {

    }

    protected void onReleased() {

    }

    /**
     * This hook and the ones that follow pass each event to the view only while one is attached
     * and drop it otherwise.
     */
    protected void onCameraOpened(boolean success) {
        if (null != mView) {
            mView.onCameraOpened(success);
        }
    }

    protected void onCameraPreviewed(boolean success) {
        if (null != mView) {
            mView.onCameraPreviewed(success);
        }
    }

    protected void onCameraClosed(boolean success) {
        if (null != mView) {
            mView.onCameraClosed(success);
        }
    }

    protected void onCameraSwitched(boolean success) {
        if (null != mView) {
            mView.onCameraSwitched(success);
        }
    }

    /**
     * Flash open and flash close both reach the view as one onFlashChanged call that carries the
     * new state.
     */
    protected void onFlashOpened() {
        if (null != mView) {
            mView.onFlashChanged(true);
        }
    }

    protected void onFlashClosed() {
        if (null != mView) {
            mView.onFlashChanged(false);
        }
    }

    protected void onFocused(boolean success) {
        if (null != mView) {
            mView.onFocused(success);
        }
    }

    protected void onJsonLoaded(JSONObject jsonObject) {
        if (null != mView) {
            mView.onJsonLoaded(jsonObject);
        }
    }

    protected void onPushStarted() {
        if (null != mView) {
            mView.onPushStarted();
        }
    }

    protected void onPushPaused() {
        if (null != mView) {
            mView.onPushPaused();
        }
    }

    protected void onPushResumed() {
        if (null != mView) {
            mView.onPushResumed();
        }
    }

    protected void onPushStopped() {
        if (null != mView) {
            mView.onPushStopped();
        }
    }

    protected void onError(int errorCode, String msg) {
        if (null != mView) {
            mView.onError(errorCode, msg);
        }
    }

    protected void onDisconnect() {
        if (null != mView) {
            mView.onDisconnect();
        }
    }

    protected void onReconnect(String sessionId) {
        if (null != mView) {
            mView.onReconnect(sessionId);
        }
    }

    protected void onRtmpConnecting(String url) {
        if (null != mView) {
            mView.onRtmpConnecting(url);
        }
    }

    protected void onRtmpConnected(String msg) {
        if (null != mView) {
            mView.onRtmpConnected(msg);
        }
    }

    protected void onRtmpStopped(String msg) {
        if (null != mView) {
            mView.onRtmpStopped(msg);
        }
    }

    protected void onRtmpError(int errorCode) {
        if (null != mView) {
            mView.onRtmpError(errorCode);
        }
    }

    protected void onRtmpDisconnect(String msg) {
        if (null != mView) {
            mView.onRtmpDisconnect(msg);
        }
    }

    protected void onRecordError(int errorCode, String msg) {
        if (null != mView) {
            mView.onRecordError(errorCode, msg);
        }
    }

    protected void onBitrateChanged(int bw) {
        if (null != mView) {
            mView.onBitrateChanged(bw);
        }
    }
}
