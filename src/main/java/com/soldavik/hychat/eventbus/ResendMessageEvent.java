/*
 * Carries the MessageWrapper of a message to resend, with a getter and a setter.
 */
package com.soldavik.hychat.eventbus;

import com.soldavik.hychat.entity.wrapper.MessageWrapper;

/**
 * 文件说明：重发消息的事件
 */
public class ResendMessageEvent {
    private MessageWrapper messageWrapper;

    public ResendMessageEvent(MessageWrapper messageWrapper) {
        this.messageWrapper = messageWrapper;
    }

    public MessageWrapper getMessageWrapper() {
        return messageWrapper;
    }

    public void setMessageWrapper(MessageWrapper messageWrapper) {
        this.messageWrapper = messageWrapper;
    }

    /**
     * Calls toString on the wrapper directly, so it expects messageWrapper to be non-null.
     */
    @Override
    public String toString() {
        return "ResendMessageEvent{" +
                "messageWrapper=" + messageWrapper.toString() +
                '}';
    }
}
