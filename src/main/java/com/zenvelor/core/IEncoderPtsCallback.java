package com.zenvelor.core;

/**
 * 编码器每输出一帧视频时回调其显示时间（毫秒）
 */
public interface IEncoderPtsCallback {

    void onEncoderPts(long pts);
}
