package com.utils.eventbus;

/**
 * IM客服变化的事件
 */
public class IMCustomChangeEvent {
}
