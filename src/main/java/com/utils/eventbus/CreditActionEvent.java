package com.utils.eventbus;

/**
 * 信用任务操作的事件
 */
public class CreditActionEvent {
}
