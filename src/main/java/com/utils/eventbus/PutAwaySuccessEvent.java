package com.utils.eventbus;

/**
 * 商品上架成功的事件
 */
public class PutAwaySuccessEvent extends BaseActionEvent {
}
