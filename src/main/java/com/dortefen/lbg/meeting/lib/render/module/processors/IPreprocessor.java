package com.dortefen.lbg.meeting.lib.render.module.processors;

import com.dortefen.lbg.meeting.lib.capture.VideoCaptureFrame;
import com.dortefen.lbg.meeting.lib.render.module.channels.VideoChannel;

/**
 * 采集帧的预处理（美颜）
 */
public interface IPreprocessor {
    VideoCaptureFrame onPreProcessFrame(VideoCaptureFrame orignFrame, VideoChannel.ChannelContext context);

    void initPreprocessor();

    void releasePreprocessor(VideoChannel.ChannelContext context);

    void enablePreProcess(boolean enabled);

    void setWhitenValue(float value);

    void setEyeValue(float value);

    void setCheekValue(float value);

    void setBlurValue(float value);
}
