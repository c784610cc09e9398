package com.zenvelor.core;

/**
 * 音频采集回调：每次读到的 PCM（8 位或 16 位）及读取结果，或错误
 */
public interface IAudioListener {

    void onAudioOutput(byte[] data, int readResult);

    void onAudioOutput(short[] data, int readResult);

    void onAudioError(int errorCode, String msg);
}
