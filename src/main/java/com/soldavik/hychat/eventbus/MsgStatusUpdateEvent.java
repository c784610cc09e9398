package com.soldavik.hychat.eventbus;

/**
 * 说明：消息状态更新事件
 */

public class MsgStatusUpdateEvent {
}
