package com.utils.eventbus;

/**
 * 抢单操作的事件
 */
public class GrabActionEvent {
}
