package com.utils.eventbus;

/**
 * 抢单推送开关状态，data为"0"时打开的事件
 */
public class GrabPushStateEvent extends BaseActionEvent {
}
