package com.utils.eventbus;

/**
 * 刷新视频的事件
 */
public class FreshVideoEvent {
}
