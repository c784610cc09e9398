/*
 * Wraps a single TalkWrapper in a BaseActionEvent subtype for deleting a conversation. The talk is
 * fixed at construction and has no setter.
 */
package com.soldavik.hychat.eventbus;

import com.soldavik.hychat.entity.wrapper.TalkWrapper;
import com.utils.eventbus.BaseActionEvent;

/**
 * 文件： DeleteTalkEvent
 * 目的：　删除会话的事件接收
 */
public class DeleteTalkEvent extends BaseActionEvent {

    private TalkWrapper talk;

    public DeleteTalkEvent(TalkWrapper talk) {
        this.talk = talk;
    }

    public TalkWrapper getTalk() {
        return talk;
    }

}
