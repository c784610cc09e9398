package com.utils.eventbus;

/**
 * 刷新订单的事件
 */
public class RefreshDingDanEvent {
}
