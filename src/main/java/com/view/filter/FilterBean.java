/*
 * Holds one filter option: its display text, its click type and an int id. clickType defaults to
 * 0, which equals FILTER_CLICK_TYPE_NOMAL, so an option counts as clickable unless it is set to
 * FILTER_CLICK_TYPE_UNCLICKABLE.
 */
package com.view.filter;

public class FilterBean {
    String content;
    int clickType;
    public static final int FILTER_CLICK_TYPE_NOMAL = 0;
    public static final int FILTER_CLICK_TYPE_UNCLICKABLE = 1;
    int id;

    public FilterBean() {

    }

    public FilterBean(String string) {
        this.content = string;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getClickType() {
        return clickType;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
