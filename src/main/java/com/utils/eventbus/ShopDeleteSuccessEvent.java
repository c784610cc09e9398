package com.utils.eventbus;

/**
 * 删除商铺成功的事件
 */
public class ShopDeleteSuccessEvent {
}
