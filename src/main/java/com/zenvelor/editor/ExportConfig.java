package com.zenvelor.editor;

/**
 * 导出参数：输出尺寸、码率、编码器（0 FFmpeg 软编，1 MediaCodec 硬编）、保存路径（文件或已存在的目录），
 * 以及由 Editor 写入的音量、速度、角度与显示模式
 */
public class ExportConfig {
    private int width = 540;
    private int height = 960;
    private int bitRate = 2000000;
    private int frameRate = 24;
    private int encoderFormat;
    private String videoSavePath;
    private float videoVolume = 0.5f;
    private float musicVolume = 0.5f;
    private float videoSpeed = 1.0f;
    private int videoDegree;
    private int displayMode = 1;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBitRate() {
        return bitRate;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getEncoderFormat() {
        return encoderFormat;
    }

    public String getVideoSavePath() {
        return videoSavePath;
    }

    public float getVideoVolume() {
        return videoVolume;
    }

    public void setVideoVolume(float videoVolume) {
        this.videoVolume = videoVolume;
    }

    public float getMusicVolume() {
        return musicVolume;
    }

    public void setMusicVolume(float musicVolume) {
        this.musicVolume = musicVolume;
    }

    public float getVideoSpeed() {
        return videoSpeed;
    }

    public void setVideoSpeed(float videoSpeed) {
        this.videoSpeed = videoSpeed;
    }

    public int getVideoDegree() {
        return videoDegree;
    }

    public void setVideoDegree(int videoDegree) {
        this.videoDegree = videoDegree;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public static class Builder {
        private final ExportConfig config = new ExportConfig();

        public Builder setWidth(int width) {
            config.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            config.height = height;
            return this;
        }

        public Builder setBitRate(int bitRate) {
            config.bitRate = bitRate;
            return this;
        }

        public Builder setEncoderFormat(int encoderFormat) {
            config.encoderFormat = encoderFormat;
            return this;
        }

        public Builder setVideoSavePath(String videoSavePath) {
            config.videoSavePath = videoSavePath;
            return this;
        }

        public Builder setVideoVolume(float videoVolume) {
            config.videoVolume = videoVolume;
            return this;
        }

        public Builder setMusicVolume(float musicVolume) {
            config.musicVolume = musicVolume;
            return this;
        }

        public Builder setVideoSpeed(float videoSpeed) {
            config.videoSpeed = videoSpeed;
            return this;
        }

        public ExportConfig build() {
            return config;
        }
    }
}
