package com.dortefen.lbg.meeting.api.bean;

/**
 * 一个参会人的音量：uid 是 RTC 频道里的 uid，volume 为 0 表示没有说话。
 */
public class MeetingVolumeListBean {
    private final String uid;
    private final int volume;

    public MeetingVolumeListBean(String uid, int volume) {
        this.uid = uid;
        this.volume = volume;
    }

    public String getUid() {
        return uid;
    }

    public int getVolume() {
        return volume;
    }
}
