package com.utils.eventbus;

/**
 * IM详情页销毁的事件
 */
public class IMDetailDestroyEvent {
}
