package com.utils.eventbus;

/**
 * 快捷回复变化的事件
 */
public class QuickReplyChangeEvent {
}
