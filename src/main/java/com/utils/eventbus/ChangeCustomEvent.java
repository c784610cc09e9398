package com.utils.eventbus;

/**
 * 切换客服的事件
 */
public class ChangeCustomEvent {
}
