/*
 * Carries a list of TalkWrapper conversations. getTalks returns the same list reference that was
 * passed in, so a change made by either side is seen by both.
 */
package com.soldavik.hychat.eventbus;

import com.soldavik.hychat.entity.wrapper.TalkWrapper;

import java.util.List;

/**
 * 文件： RecentTalksEvent
 * 目的：　关于最近会话事件的数据及消息接收
 */
public class RecentTalksEvent {

    private List<TalkWrapper> mTalks;

    public RecentTalksEvent(List<TalkWrapper> talks) {
        this.mTalks = talks;
    }

    public List<TalkWrapper> getTalks() {
        return mTalks;
    }

}
