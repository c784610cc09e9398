package com.zenvelor.recorder.wrapper;

import com.zenvelor.core.mvp.IBaseView;
import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.core.recorder.BaseFrame;
import com.zenvelor.recorder.RecorderParameters;

import org.json.JSONObject;

/**
 * 录制界面契约：RecorderPresenter 把录制器的事件交给界面
 */
public interface IRecorderView extends IBaseView {

    CustomGLSurfaceView getPreview();

    RecorderParameters getRecorderParameters();

    void onJsonLoaded(JSONObject json);

    void onCameraOpened(boolean isFrontCamera);

    void onCameraSwitched(boolean isFrontCamera);

    void onCameraClosed(boolean isFrontCamera);

    void onCameraPreviewed(boolean isFrontCamera);

    void onFlashChanged(boolean isFlashOn);

    void onFocused(boolean success);

    void onRecordingFrame(BaseFrame frame);

    void onRecordStart(int clipIndex);

    void onRecording(int clipIndex, long clipDuration);

    void onRecordStop(int clipIndex);

    void onClipAdded(int index);

    void onClipDeleted(int index);

    void onClipStateChanged(int index, int state);

    void onComposeBegin();

    void onComposing(int percent);

    void onComposeFinish(String path);

    void onError(int errorCode, String message);
}
