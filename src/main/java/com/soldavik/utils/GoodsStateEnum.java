package com.soldavik.utils;

import com.soldavik.R;

/**
 * Maps goods state codes 0–4 to a status label, a color resource and two action button labels.
 * firstText is either delete or more, and secondText is modify, list or delist, depending on the
 * state. The setters mutate the shared constant, so a change shows everywhere the enum is read.
 */
public enum GoodsStateEnum {
//    0：待审核
//    1：已下架
//    2：已上架
//    3：已强制下架
//    4：审核不通过
    AUDITING(0,"审核中...", R.color.state_checking_blue,"删除","修改"),
    CLOSED(1,"已下架",R.color.common_text_gray,"更多","上架"),
    SHOWING(2,"已上架",R.color.state_showing_green,"更多","下架"),
    FORCE(3,"已强制下架",R.color.common_text_orange,"删除","修改"),
    FAIL(4,"审核不通过",R.color.common_text_orange,"删除","修改"),;
    int state;
    String str;
    int colorRes;
    String firstText;
    String secondText;

    GoodsStateEnum(int state, String str, int colorRes, String firstText, String secondText) {
        this.state = state;
        this.str = str;
        this.colorRes = colorRes;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public int getColorRes() {
        return colorRes;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public String getFirstText() {
        return firstText;
    }

    public void setFirstText(String firstText) {
        this.firstText = firstText;
    }

    public String getSecondText() {
        return secondText;
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
    }

    /**
     * Returns the constant whose code equals state, or null. For example, 3 gives FORCE and 5
     * gives null, so callers must handle null before reading the labels or color.
     */
    public static GoodsStateEnum getEnumByState(int state) {
        for (GoodsStateEnum g : GoodsStateEnum.values()) {
            if (g.state == state) {
                return g;
            }
        }
        return null;
    }
}
