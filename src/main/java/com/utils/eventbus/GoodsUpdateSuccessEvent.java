package com.utils.eventbus;

/**
 * 商品更新成功的事件
 */
public class GoodsUpdateSuccessEvent extends BaseActionEvent {
}
