package com.zenvelor.core.recorder;

import android.hardware.Camera;

/**
 * 编码录制器的基类：由 EntityGeneratorProtocol 按名称生成（FFmpeg、MediaCodec、硬编码），
 * 接收视频帧和 PCM 音频，写出一个视频文件
 */
public abstract class BaseRecorder {

    public abstract void initialize();

    public abstract void startRecording();

    public abstract void stopRecording();

    public abstract void recordVideoFrame(BaseFrame frame);

    public abstract void setTimeStamp(long timeStamp);

    public long getTimeStamp() {
        return 0;
    }

    public void setPreviewSize(int srcWidth, int srcHeight) {
    }

    public void setCamera(Camera camera, int frontIndex, boolean enablePkMirror) {
    }

    public void recordAudioSample(byte[] audioBuffer, int audioBufferLength, int audioBufferSize) {
    }

    public void recordAndMixAudioSample(short[] samples, int offset, int length) {
    }

    public void release() {
    }
}
