package com.utils.eventbus;

/**
 * 刷新店铺的事件
 */
public class FreshShopEvent {
}
