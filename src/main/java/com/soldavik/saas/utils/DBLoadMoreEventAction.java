package com.soldavik.saas.utils;

/**
 * 待办列表切换tab: the tab now shown and the filter code its list is loaded with.
 */
public class DBLoadMoreEventAction {
    private int tabIndex;
    private String code;

    public DBLoadMoreEventAction(int tabIndex, String code) {
        this.tabIndex = tabIndex;
        this.code = code;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public String getCode() {
        return code;
    }
}
