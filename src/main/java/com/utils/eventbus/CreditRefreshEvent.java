package com.utils.eventbus;

/**
 * 刷新信用分的事件
 */
public class CreditRefreshEvent extends BaseActionEvent {
}
