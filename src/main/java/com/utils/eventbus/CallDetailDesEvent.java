package com.utils.eventbus;

/**
 * 通话详情描述修改的事件
 */
public class CallDetailDesEvent {
}
