package com.utils.eventbus;

/**
 * 刷新预约列表的事件
 */
public class ReserveListRefreshEvent extends BaseActionEvent {
}
