package com.zenvelor.core.recorder;

import com.zenvelor.core.IEncoderPtsCallback;
import com.zenvelor.core.IGrabber;

/**
 * 编辑导出用的编码录制器在 BaseRecorder 之外的接口：整帧（音频或视频）写入、空音频帧、
 * 旋转与混音设置
 */
public interface IEditorMuxerApi {

    void setRotate(int rotate);

    void swapWAndH(int angle);

    void setMusicMixVolumeRate(double videoVolume, double audioVolume);

    void setEncoderPtsCallback(IEncoderPtsCallback encoderPtsCallback);

    void setTimeTotal(long timeTotal);

    int mixAudioWithBaseFrame(BaseFrame srcFrame, BaseFrame outFrame);

    void setAudioMixMode(int mixMode);

    void setMusicMixIGrabber(IGrabber musicGrabber);

    void setSourceHasAudioStream(boolean sourceHasAudioStream);

    void recordEmptyFrame(long streamIndex);

    void recordFrameNoException(BaseFrame frame);
}
