/*
 * Carries one TalkWrapper in a public field that receivers can read or replace directly.
 */
package com.soldavik.hychat.eventbus;

import com.soldavik.hychat.entity.wrapper.TalkWrapper;

/**
 * 文件： RefreshTalkEvent
 * 目的：　刷新某条会话的数据及消息接收
 */
public class RefreshTalkEvent {

    public TalkWrapper talk;

    public RefreshTalkEvent(TalkWrapper talk) {
        super();
        this.talk = talk;
    }
}
