package com.dortefen.lbg.meeting.lib.capture;

/**
 * 一帧采集画面：纹理、格式、旋转角度、时间戳和纹理变换矩阵
 */
public class VideoCaptureFrame {
    public VideoCaptureFormat format;
    public int textureId;
    public float[] textureTransform;
    public int rotation;
    public long timestamp;

    public VideoCaptureFrame(VideoCaptureFormat format, int textureId, float[] textureTransform,
                             int rotation, long timestamp) {
        this.format = format;
        this.textureId = textureId;
        this.textureTransform = textureTransform;
        this.rotation = rotation;
        this.timestamp = timestamp;
    }
}
