package com.utils.eventbus;

/**
 * 已售出成功事件
 */

public class SoldOutSuccessEvent extends BaseActionEvent{
}
