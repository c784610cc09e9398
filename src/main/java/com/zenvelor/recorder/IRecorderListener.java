package com.zenvelor.recorder;

import com.zenvelor.core.recorder.BaseFrame;

import org.json.JSONObject;

/**
 * 录制器回调：相机、录制、片段、合成与错误事件
 */
public interface IRecorderListener {

    void onCameraOpened(boolean result);

    void onCameraClosed(boolean result);

    void onCameraPreviewed(boolean result);

    void onCameraSwitched(boolean result);

    void onFlashOpened();

    void onFlashClosed();

    void onFocused(boolean result);

    void onJsonLoaded(JSONObject json);

    void onRecordStarted(int position);

    void onTakenPhoto(byte[] data, int width, int height);

    void onRecordingFrame(BaseFrame frame);

    void onRecording(int position, long duration);

    void onRecordStopped(int position);

    void onClipAdded(int position);

    void onClipMoved(int from, int to);

    void onClipDeleted(int position);

    void onClipStateChanged(int position);

    void onClipDataChanged(int position, String path);

    void onComposeBegin();

    void onComposing(int percent);

    void onComposeFinished(String savePath);

    void onInitialized();

    void onReleased();

    void onError(int errorCode, String msg);
}
