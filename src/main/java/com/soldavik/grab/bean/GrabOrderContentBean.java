package com.soldavik.grab.bean;

/**
 *     desc   : 抢单消息体中的一行内容（标题、内容及其颜色、行数、是否加粗），也用作抢单按钮
 *
 */
public class GrabOrderContentBean {
    private String title;
    private String titleColor;
    private String desc;
    private String descColor;
    private int descNumberOfLine;
    private boolean isBold;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDescColor() {
        return descColor;
    }

    public void setDescColor(String descColor) {
        this.descColor = descColor;
    }

    public int getDescNumberOfLine() {
        return descNumberOfLine;
    }

    public void setDescNumberOfLine(int descNumberOfLine) {
        this.descNumberOfLine = descNumberOfLine;
    }

    public boolean isBold() {
        return isBold;
    }

    public void setBold(boolean bold) {
        isBold = bold;
    }
}
