package com.zenvelor.core;

/**
 * 配音录制回调
 */
public interface IAudioRecordListener {

    void onAudioRecordStart();

    void onAudioRecordStop(String recordPath);

    void onAudioRecordError(int errorCode, String errorMsg);
}
