package com.utils.eventbus;

/**
 * 刷新开店背景的事件
 */
public class RefreshOpenShopBgEvent {

    public boolean shopStatus;

    public RefreshOpenShopBgEvent(boolean shopStatus) {
        this.shopStatus = shopStatus;
    }
}
