package com.utils.eventbus;

/**
 * 刷新成长页的事件
 */
public class RefreshGrowUpEvent {
}
