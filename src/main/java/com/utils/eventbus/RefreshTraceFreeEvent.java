package com.utils.eventbus;

/**
 * 刷新访客足迹（免费）的事件
 */
public class RefreshTraceFreeEvent {
}
