package com.zenvelor.core;

import com.zenvelor.core.recorder.BaseFrame;

/**
 * 素材抓帧器：打开一个音视频文件，给出其流信息，并按时间抓取音频帧和视频帧
 */
public interface IGrabber {

    void setGrabEnable(boolean grabVideo, boolean grabAudio);

    long getDuration();

    void useTextureMode(boolean enable);

    void setImageWidth(int width);

    void setImageHeight(int height);

    void setOrientation(int rotation);

    void setAudioChannels(int audioChannels);

    void setFrameRate(double frameRate);

    void setImageMode(int imageMode);

    void setSampleFormat(int sampleFormat);

    void setSampleRate(int sampleRate);

    void updateSeekToTime(long targetMs);

    void setTimestamp(long timestamp) throws Exception;

    void setAudioTimestamp(long timestamp) throws Exception;

    long getTimestamp();

    String getFilePath();

    int getImageMode();

    int getPixelFormat();

    boolean hasAudioStream();

    boolean hasVideoStream();

    int getImageWidth();

    int getImageHeight();

    int getOrientation();

    int getAudioChannels();

    double getFrameRate();

    int getSampleFormat();

    int getSelfSampleRate();

    int getSampleRate();

    int getVideoBitrate();

    int getAudioBitrate();

    String getVideoMime();

    String getAudioMime();

    long getKeyInterval();

    long getLastKeyFrameAt();

    long getMaxFrameInterval();

    long getLastNormFrameAt();

    boolean isAlreadyAtEnd();

    void init() throws Exception;

    void start() throws Exception;

    void restart(long timestamp, String storyId) throws Exception;

    void stop();

    void release(String storyId);

    boolean isReleased();

    void exitGrabFrame(String storyId);

    boolean grabFrame(BaseFrame frame, boolean doVideo, boolean waitResponse);

    boolean grabFrame(BaseFrame frame, String storyId);
}
