package com.utils.eventbus;

/**
 * 重新加载tab页的事件，tabUrl 为tab的标识
 */
public class SReloadEvent {

    private String tabUrl;

    public String getTabUrl() {
        return tabUrl;
    }

    public void setTabUrl(String tabUrl) {
        this.tabUrl = tabUrl;
    }
}
