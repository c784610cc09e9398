package com.utils.eventbus;

/**
 * 自动发起聊天的事件，message 为要发送的消息
 */
public class AutoChatMessageEvent {

    public String message;

    public AutoChatMessageEvent(String message) {
        this.message = message;
    }
}
