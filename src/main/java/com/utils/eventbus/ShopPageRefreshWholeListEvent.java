package com.utils.eventbus;

/**
 *刷新整个页面列表
 */
public class ShopPageRefreshWholeListEvent {
}
