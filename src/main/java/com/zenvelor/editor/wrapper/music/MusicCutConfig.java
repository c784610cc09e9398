package com.zenvelor.editor.wrapper.music;

/**
 * 背景音乐：名称、本地路径和从音乐的哪一毫秒开始用；铺满整条时间线，id 为 "music"（循环播放）。
 */
public class MusicCutConfig {
    protected final String id;
    protected final String name;
    protected final String path;
    protected final long cutStartAt;

    public MusicCutConfig(String name, String path, long cutStartAt) {
        this("music", name, path, cutStartAt);
    }

    protected MusicCutConfig(String id, String name, String path, long cutStartAt) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.cutStartAt = cutStartAt;
    }

    public String getId() {
        return id;
    }

    /** 在时间线上开始的毫秒。 */
    public long getTimelineStartTime() {
        return 0;
    }

    /** 在时间线上结束的毫秒；0 为到时间线末尾。 */
    public long getTimelineEndTime() {
        return 0;
    }
}
