package com.utils.eventbus;

/**
 * 通话备注修改的事件
 */
public class CallDetailRemarkEvent {
}
