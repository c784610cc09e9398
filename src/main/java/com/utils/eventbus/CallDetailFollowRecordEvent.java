package com.utils.eventbus;

/**
 * 通话跟进记录修改的事件
 */
public class CallDetailFollowRecordEvent {
}
