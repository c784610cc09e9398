package com.utils.eventbus;

/**
 * 选中消息tab的事件
 */
public class MessageSelectedEvent {
}
