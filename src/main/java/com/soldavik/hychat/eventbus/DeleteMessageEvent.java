/*
 * Holds one MessageWrapper for a deleted message. The setter lets a receiver replace the carried
 * wrapper after construction.
 */
package com.soldavik.hychat.eventbus;

import com.soldavik.hychat.entity.wrapper.MessageWrapper;

/**
 * 文件： DeleteMessageEvent
 * 目的：　删除消息后发送的事件
 */
public class DeleteMessageEvent {

    private MessageWrapper message;

    public DeleteMessageEvent(MessageWrapper message) {
        this.message = message;
    }

    public MessageWrapper getMessage() {
        return message;
    }

    public void setMessage(MessageWrapper message) {
        this.message = message;
    }
    
}
