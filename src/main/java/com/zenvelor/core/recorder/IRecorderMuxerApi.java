package com.zenvelor.core.recorder;

import com.zenvelor.core.IEncoderPtsCallback;

/**
 * 拍摄录制用的编码录制器（相机帧与麦克风PCM）在 BaseRecorder 之外的接口
 */
public interface IRecorderMuxerApi {

    void setEncoderPtsCallback(IEncoderPtsCallback callback);
}
