package com.soldavik.video.bean;

/**
 * 本地视频：文件路径与时长（毫秒）
 */
public class EntityVideo {
    private final String path;
    private final int duration;

    public EntityVideo(String path, int duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }
}
