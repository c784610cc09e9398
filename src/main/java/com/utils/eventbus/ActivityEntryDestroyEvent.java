package com.utils.eventbus;

/**
 * 入口页面销毁的事件
 */
public class ActivityEntryDestroyEvent {
}
