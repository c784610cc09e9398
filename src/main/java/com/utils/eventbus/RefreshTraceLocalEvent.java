package com.utils.eventbus;

/**
 * 刷新访客足迹（本地）的事件
 */
public class RefreshTraceLocalEvent {
}
