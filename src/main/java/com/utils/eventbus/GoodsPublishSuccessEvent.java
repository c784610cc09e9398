package com.utils.eventbus;

/**
 * 商品发布成功的事件
 */
public class GoodsPublishSuccessEvent extends BaseActionEvent {
}
