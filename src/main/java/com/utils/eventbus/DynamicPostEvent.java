package com.utils.eventbus;

/**
 * 发布动态成功的事件
 */
public class DynamicPostEvent extends BaseActionEvent {
}
