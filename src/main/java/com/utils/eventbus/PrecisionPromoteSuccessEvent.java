package com.utils.eventbus;

/**
 * 精准推广成功的事件
 */
public class PrecisionPromoteSuccessEvent extends BaseActionEvent {
}
