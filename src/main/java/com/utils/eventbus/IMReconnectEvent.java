package com.utils.eventbus;

/**
 * IM重连的事件
 */
public class IMReconnectEvent {
}
