package com.utils.eventbus;

/**
 * 商铺页埋点的事件
 */
public class ShopMaidianEvent {
}
