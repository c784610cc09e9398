package com.soldavik.activity;

/**
 * 测试页跑马灯的一项：图标与文字
 */
public class TestBean {

    private int icon;
    private String text;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
