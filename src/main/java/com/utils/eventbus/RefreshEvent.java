package com.utils.eventbus;

/**
 * 刷新消息tab的事件，tabName 为要刷新的tab
 */
public class RefreshEvent {

    private String tabName;

    public RefreshEvent(String tabName) {
        this.tabName = tabName;
    }

    public String getTabName() {
        return tabName;
    }
}
