package com.utils.eventbus;

/**
 * IM被踢下线的事件
 */
public class IMKickoffEvent {
}
