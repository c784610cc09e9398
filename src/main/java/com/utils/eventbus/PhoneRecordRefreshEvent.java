package com.utils.eventbus;

/**
 * 刷新通话记录的事件
 */
public class PhoneRecordRefreshEvent {
}
