package com.utils.eventbus;

/**
 * 我的页面埋点的事件
 */
public class MaidianMyEvent {
}
