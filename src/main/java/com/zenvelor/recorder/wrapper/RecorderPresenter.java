/*
 * Connects a screen implementing IRecorderView to a Recorder that drives the camera, audio, clip
 * recording and composing. onCreate requires an attached view, asks for camera and microphone
 * permission, then builds the Recorder with an inner listener. The resume and pause hooks open or
 * close the camera and audio around the screen's visible time, and onDestroy releases the Recorder
 * before detaching the view. Click methods forward user actions to the Recorder, checking for a
 * missing Recorder and its record state first: recording starts only at state 0, and stopping is
 * called only at state 1. Recorder events flow back through RecorderListener to protected hooks,
 * which pass them to the view only while it is still attached.
 */
package com.zenvelor.recorder.wrapper;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.zenvelor.core.mvp.ABasePresenter;
import com.zenvelor.core.other.ReadOnlyList;
import com.zenvelor.core.recorder.BaseFrame;
import com.zenvelor.recorder.IRecorderListener;
import com.zenvelor.recorder.Recorder;
import com.zenvelor.recorder.video.Clip;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * VIEW lets subclasses use a richer view type, and every protected hook below can be overridden to
 * change how an event reaches the view.
 */
public class RecorderPresenter<VIEW extends IRecorderView> extends ABasePresenter<VIEW> {
    protected static final String TAG = "RecorderPresenter";

    /**
     * Forwards each Recorder callback to the presenter hook of the same meaning, so subclasses
     * customise behaviour by overriding those hooks rather than replacing this listener.
     */
    protected class RecorderListener implements IRecorderListener {
        @Override
        public void onCameraOpened(boolean result) {
            RecorderPresenter.this.onCameraOpened(result);
        }

        @Override
        public void onCameraClosed(boolean result) {
            RecorderPresenter.this.onCameraClosed(result);
        }


        @Override
        public void onCameraPreviewed(boolean result) {
            RecorderPresenter.this.onCameraPreviewed(result);
        }

        @Override
        public void onCameraSwitched(boolean result) {
            RecorderPresenter.this.onCameraSwitched(result);
        }

        @Override
        public void onFlashOpened() {
            RecorderPresenter.this.onFlashOpened();
        }

        @Override
        public void onFlashClosed() {
            RecorderPresenter.this.onFlashClosed();
        }

        @Override
        public void onFocused(boolean result) {
            RecorderPresenter.this.onFocused(result);
        }

        @Override
        public void onJsonLoaded(JSONObject json) {
            RecorderPresenter.this.onJsonLoaded(json);
        }

        @Override
        public void onRecordStarted(int position) {
            RecorderPresenter.this.onRecordStarted(position);
        }

        @Override
        public void onTakenPhoto(byte[] mData, int mWidth, int mHeight) {

        }
        @Override
        public void onRecordingFrame(BaseFrame frame) {
            RecorderPresenter.this.onRecordingFrame(frame);
        }
        @Override
        public void onRecording(int position, long duration) {
            RecorderPresenter.this.onRecording(position, duration);
        }
        @Override
        public void onRecordStopped(int position) {
            RecorderPresenter.this.onRecordStopped(position);
        }

        @Override
        public void onClipAdded(int position) {
            RecorderPresenter.this.onClipAdded(position);
        }

        @Override
        public void onClipMoved(int from, int to) {
            RecorderPresenter.this.onClipMoved(from, to);
        }

        @Override
        public void onClipDeleted(int position) {
            RecorderPresenter.this.onClipDeleted(position);
        }

        @Override
        public void onClipStateChanged(int position) {
            RecorderPresenter.this.onClipStateChanged(position);
        }

        @Override
        public void onClipDataChanged(int position, String path) {
            RecorderPresenter.this.onClipDataChanged(position, path);
        }

        @Override
        public void onComposeBegin() {
            RecorderPresenter.this.onComposeBegin();
        }

        @Override
        public void onComposing(int percent) {
            RecorderPresenter.this.onComposing(percent);
        }

        @Override
        public void onComposeFinished(String savePath) {
            RecorderPresenter.this.onComposeFinished(savePath);
        }

        @Override
        public void onInitialized() {
            RecorderPresenter.this.onInitialized();
        }

        @Override
        public void onReleased() {
            RecorderPresenter.this.onReleased();
        }

        @Override
        public void onError(int errorCode, String msg) {
            RecorderPresenter.this.onError(errorCode, msg);
        }
    }
    /**
     * Safety margin in milliseconds kept below mMaxTime; with mMaxTime 20000 a new recording is
     * refused once the recorded length reaches 19900.
     */
    private static final int RECORDER_MAX_TIME_VARIATION = 100;
    protected Recorder mRecorder;
    /**
     * Times are in milliseconds; the constructor overwrites both defaults.
     */
    protected long mMinTime = 3 * 1000l;
    protected long mMaxTime = 20 * 1000l;
    /**
     * Output path handed to Recorder.compose by composeClick.
     */
    protected String mSavePath = "";
    //默认使用后置摄像头
    protected boolean isFrontCamera = false;

    /**
     * The view must be attached before onCreate runs, because initRecorder reads the activity,
     * preview and parameters from it.
     */
    public RecorderPresenter(long minTime, long maxTime, String savePath,boolean isFrontCamera){
        mMinTime = minTime;
        mMaxTime = maxTime;
        mSavePath = savePath;
        this.isFrontCamera = isFrontCamera;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Failing here gives a clear message instead of a NullPointerException later inside
        // initRecorder, which uses mView without checking.
        if (mView == null) {
            throw new RuntimeException("RecorderPresenter未调用attach()方法！");
        }
        // requestPermissions returns at once and the answer arrives later in the activity's
        // permission callback, so the Recorder is built before any grant is known.
        initPermission();
        initRecorder();
    }

    @Override
    public void onResume() {
        // isFrontCamera is only set in the constructor in this class, so each resume opens the
        // camera chosen there.
        if (mRecorder != null) {
            mRecorder.openCamera(isFrontCamera);
            mRecorder.startAudio();
        }
    }

    @Override
    public void onPause() {
        // An active recording (state 1) is stopped so that no clip is left recording while the
        // screen is in the background.
        if (mRecorder != null) {
            mRecorder.closeCamera();
            mRecorder.stopAudio();
            if (mRecorder.getRecordState() == 1) {
                mRecorder.stopRecord();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The Recorder is released while the view is still attached, so release-time callbacks can
        // still reach it.
        if (mRecorder != null) {
            mRecorder.release();
        }
        detachView();
    }

    public void loadJsonClick(JSONObject object, String folderName) {
        if (mRecorder != null) {
            mRecorder.loadJson(object, folderName);
        }
    }

    public void switchCameraClick() {
        if (mRecorder != null) {
            mRecorder.switchCamera();
        }
    }

    /**
     * Toggles based on the Recorder's current flash state; the view learns the result from
     * onFlashOpened or onFlashClosed, not from this call.
     */
    public void flashClick() {
        if (mRecorder != null) {
            if (mRecorder.isFlashOpen()) {
                mRecorder.closeFlash();
            } else {
                mRecorder.openFlash();
            }
        }
    }

    public void deleteClick(int position) {
        if (mRecorder != null) {
            mRecorder.deleteClip(position);
        }
    }

    public void deleteClick() {
        if (mRecorder != null) {
            mRecorder.deleteClip();
        }
    }

    /**
     * Reads the count once and then deletes at index 0 that many times, so the loop bound does not
     * change while clips are removed; mRecorder is not null-checked here.
     */
    public void deleteAllClipsClick(){
        int count = mRecorder.getClips().size();
        for(int i=0; i< count; i++){
            mRecorder.deleteClip(0);
        }
    }

    /**
     * Starts only when the state is 0 and there is room left: with mMaxTime 20000 and 19950 ms
     * recorded, 19950 + 100 is not below 20000, so the click is ignored.
     */
    public void recordClick(int position) {
        if (mRecorder != null
                && mRecorder.getRecordState() == 0
                && mRecorder.getRecordLength() + RECORDER_MAX_TIME_VARIATION < mMaxTime) {
            mRecorder.startRecordAt(position);
        }
    }

    /**
     * Using the current clip count as the position places the new clip after all existing ones.
     */
    public void recordClick() {
        if (mRecorder != null) {
            recordClick(mRecorder.getClips().size());
        }
    }

    public void stopClick() {
        if (mRecorder != null && mRecorder.getRecordState() == 1) {
            mRecorder.stopRecord();
        }
    }

    /**
     * Composing needs state 0 and at least mMinTime recorded; with mMinTime 3000 and 2500 ms
     * recorded, a "not enough recording time" toast is shown instead.
     */
    public void composeClick() {
        if (mRecorder != null && mView != null && mRecorder.getRecordState() == 0) {
            if (mRecorder.getRecordLength() >= mMinTime) {
                mRecorder.compose(mSavePath);
            } else {
                Toast.makeText(mView.getActivity(), "录制时间不足", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Unlike most methods here, this has no null check, so it must only be called after onCreate
     * has created the Recorder.
     */
    public ReadOnlyList<Clip> getClips() {
        return mRecorder.getClips();
    }

    public int getRecordState() {
        if (mRecorder != null) {
            return mRecorder.getRecordState();
        } else {
            // -1 signals that no Recorder exists, which is distinct from the states 0 and 1
            // checked elsewhere.
            return -1;
        }
    }
    public boolean zoom(int value) {
        if (mRecorder != null) {
            return mRecorder.zoom(value);
        }
        return false;
    }
    public int getMaxZoom() {
        if (mRecorder != null) {
            return mRecorder.getMaxZoom();
        }
        // Without a Recorder, zoom is reported as unsupported (max 0), and zoom() above returns
        // false.
        return 0;
    }
    public void focus(Rect rect) {
        if (mRecorder != null) {
            mRecorder.focus(rect);
        }
    }

    public void setRecorderSpeed(float speed) {
        if (mRecorder != null) {
            mRecorder.setRecordSpeed(speed);
        }
    }

    protected void initPermission(){
        if(mView != null) {
            // Only permissions not yet granted are requested, so nothing is asked when both are
            // already granted; the request code is 1.
            List<String> neededPermissions = new ArrayList<>();
            if (mView.getActivity().checkCallingOrSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                neededPermissions.add(Manifest.permission.CAMERA);
            }
            if (mView.getActivity().checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                neededPermissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (neededPermissions.size() > 0) {
                ActivityCompat.requestPermissions(mView.getActivity(), neededPermissions.toArray(new String[neededPermissions.size()]), 1);
            }
        }
    }

    protected void initRecorder() {
        // mMaxTime is also handed to the Recorder, which tracks the limit itself in addition to
        // the check in recordClick.
        mRecorder = new Recorder(mView.getActivity(), mView.getPreview(), mView.getRecorderParameters(), mMaxTime, new RecorderListener());
        // If initialization fails the activity is closed, so no later click runs against a
        // Recorder that failed to start.
        if (!mRecorder.initialize()) {
            if (mView != null) {
                Toast.makeText(mView.getActivity(), "Recorder初始化失败，页面关闭。", Toast.LENGTH_SHORT).show();
                mView.getActivity().finish();
            }
        }
    }
    /**
     * 在调节摄像头参数后，需要调用此方法来更新Recorder以应用调整
     */
    public void updateRecorderParams(){
        // Rereads the parameters from the view and reapplies them with the camera facing stored in
        // isFrontCamera.
        if(mRecorder != null && mView != null) {
            mRecorder.updateRecorderParams(mView.getRecorderParameters(), isFrontCamera);
        }
    }

    /**
     * Every hook below checks mView because Recorder events can arrive after onDestroy has
     * detached the view.
     */
    protected void onCameraOpened(boolean result) {
        if (mView != null) {
            mView.onCameraOpened(result);
        }
    }

    protected void onCameraPreviewed(boolean result) {
        if(mView != null) {
            mView.onCameraPreviewed(result);
        }
    }

    protected void onCameraClosed(boolean result) {
        if (mView != null) {
            mView.onCameraClosed(result);
        }
    }

    protected void onCameraSwitched(boolean result) {
        if (mView != null) {
            mView.onCameraSwitched(result);
        }
    }

    /**
     * Both flash events map onto the single onFlashChanged view call, with true for on and false
     * for off.
     */
    protected void onFlashOpened() {
        if (mView != null) {
            mView.onFlashChanged(true);
        }
    }

    protected void onFlashClosed() {
        if (mView != null) {
            mView.onFlashChanged(false);
        }
    }

    protected void onFocused(boolean result) {
        if (mView != null) {
            mView.onFocused(result);
        }
    }

    protected void onJsonLoaded(JSONObject json) {
        if (mView != null) {
            mView.onJsonLoaded(json);
        }
    }

    protected void onRecordStarted(int position) {
        if(mView != null) {
            mView.onRecordStart(position);
        }
    }
    protected void onRecordingFrame(BaseFrame frame) {
        if(mView != null) {
            mView.onRecordingFrame(frame);
        }
    }

    /**
     * 录制过程回调
     * @param position 录制位置
     * @param time 录制时长
     */
    protected void onRecording(int position, long time) {
        if(mView != null) {
            mView.onRecording(position, time);
        }
    }

    protected void onRecordStopped(int position) {
        if(mView != null) {
            mView.onRecordStop(position);
        }
    }

    protected void onClipAdded(int position) {
        if (mView != null) {
            mView.onClipAdded(position);
        }
    }

    /**
     * Path and move changes are not passed to the view by default; subclasses can override these
     * to react.
     */
    protected void onClipDataChanged(int position, String data) {
    }

    protected void onClipMoved(int from, int to) {
    }

    protected void onClipDeleted(int position) {
        if (mView != null) {
            mView.onClipDeleted(position);
        }
    }

    protected void onClipStateChanged(int position) {
        // Looks up the clip so the view gets its current state, one of Clip's STATE_ constants,
        // not just the position.
        if(mView != null && mRecorder != null && mRecorder.getClips().get(position) != null) {
            int state = mRecorder.getClips().get(position).getState();
            mView.onClipStateChanged(position, state);
        }
    }

    protected void onComposeBegin() {
        if (mView != null) {
            mView.onComposeBegin();
        }
    }

    protected void onComposing(int percent) {
        if (mView != null) {
            mView.onComposing(percent);
        }
    }

    protected void onComposeFinished(String savePath) {
        if(mView != null) {
            mView.onComposeFinish(savePath);
        }
    }

    /**
     * Lifecycle events from the Recorder are ignored by default and left for subclasses to handle.
     */
    protected void onInitialized() {
    }

    protected void onReleased() {
    }

    protected void onError(int code, String msg) {
        if(mView != null) {
            mView.onError(code, msg);
        }
    }

}
