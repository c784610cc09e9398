package com.zenvelor.core.codec;

import com.zenvelor.core.IEncoderPtsCallback;

/**
 * 音视频编码器：接收处理后的YUV帧与PCM音频，编码后交给 IEncoderCallBack
 */
public interface IBaseCodec {

    void initialize();

    void start();

    void stop();

    void setOutWidth(int outWidth);

    void setOutHeight(int outHeight);

    int getOutWidth();

    int getOutHeight();

    void setPreviewSize(int width, int height);

    int getVideoColorFormat();

    void setEncoderPtsCallback(IEncoderPtsCallback callback);

    void onProcessedYuvFrame(byte[] yuvFrame, int degree, boolean isFront, int pixType, int width, int height, long ts);

    void onGetPcmFrame(byte[] data, int size);
}
