package com.zenvelor.core;

import com.zenvelor.core.struct.AudioInfo;

/**
 * 音频采集：初始化、开始、停止，采到的 PCM 经 IAudioListener 回调
 */
public interface IAudio {

    AudioInfo getAudioInfo();

    boolean checkAudioPermission();

    boolean checkAudioParams();

    void initialize() throws Exception;

    void start() throws Exception;

    void stop() throws Exception;

    void release() throws Exception;
}
