package com.utils.eventbus;

/**
 * 信息发布事件
 */

public class ShopUpdateSuccessEvent extends BaseActionEvent {
}
