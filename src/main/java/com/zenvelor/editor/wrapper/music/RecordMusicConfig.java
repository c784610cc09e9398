package com.zenvelor.editor.wrapper.music;

/**
 * 一段配音：以 id 区分（即录音文件路径），放在时间线的 timelineStartTime 到 timelineEndTime（毫秒）之间，
 * 从录音开头放起。
 */
public class RecordMusicConfig extends MusicCutConfig {
    private final long timelineStartTime;
    private final long timelineEndTime;

    public RecordMusicConfig(String id, String path, long timelineStartTime, long timelineEndTime) {
        super(id, id, path, 0);
        this.timelineStartTime = timelineStartTime;
        this.timelineEndTime = timelineEndTime;
    }

    @Override
    public long getTimelineStartTime() {
        return timelineStartTime;
    }

    @Override
    public long getTimelineEndTime() {
        return timelineEndTime;
    }
}
