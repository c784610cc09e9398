/*
 * Carries a conversation and a pin flag as a BaseActionEvent subtype. Both values are set once in
 * the constructor, which takes top as the flag, and are read back through accessors with no
 * setters.
 */
package com.soldavik.hychat.eventbus;

import com.soldavik.hychat.entity.wrapper.TalkWrapper;
import com.utils.eventbus.BaseActionEvent;

/**
 * 文件： StickTopTalkEvent
 * 目的：　置顶与取消置顶会话的事件接收
 */
public class StickTopTalkEvent extends BaseActionEvent {

    private TalkWrapper talk;
    private boolean isTop;

    public StickTopTalkEvent(TalkWrapper talk, boolean top) {
        this.talk = talk;
        this.isTop = top;
    }

    public TalkWrapper getTalk() {
        return talk;
    }

    public boolean isTop() {
        return isTop;
    }

}
