package com.utils.eventbus;

/**
 * 自动回复内容修改的事件
 */
public class AutoReplyModifyEvent {

    public String text;

    public AutoReplyModifyEvent(String text) {
        this.text = text;
    }
}
