package com.utils.eventbus;

/**
 *只刷新提示信息卡片的列表
 */
public class ShopPageRefreshHintCardListEvent {
}
