package com.utils.eventbus;

/**
 * 唤起关注微信的事件
 */
public class CallWxFocusEvent {
}
