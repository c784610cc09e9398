/*
 * Maps the numeric status codes of a shop dynamic item to a display label and a pair of color
 * resources for text and background. getEnumByState resolves a code from data to its constant.
 */
package com.soldavik.utils;

import com.soldavik.R;

/**
 * 功能：动态状态枚举类
 */
public enum ShopDynamicStateEnum {

    CHECKING(1, "审核中", R.color.shop_dynamiclist_state_checking, R.color.shop_dynamiclist_bg_checking),
    SHOWING(2, "展示中", R.color.shop_dynamiclist_state_showing, R.color.shop_dynamiclist_bg_showing),
    FAIL(3, "未通过", R.color.shop_dynamiclist_state_fail, R.color.shop_dynamiclist_bg_fail),
    CLOSED(4, "未展示", R.color.white, R.color.text_grays),
    /**
     * Built with the two-argument constructor, so colorRes and bgColorRes stay 0 for these two
     * states.
     */
    ACTIVING(5, "活动中"),
    PREONLINE(6, "待上线"),
    HOTPUSH(7, "热推", R.color.shop_dynamiclist_state_hotpush, R.color.shop_dynamiclist_bg_hotpush);

    int state;
    String str;
    int colorRes; // 文字颜色资源
    int bgColorRes; // 背景颜色资源

    ShopDynamicStateEnum (int i, String s) {
        this.state = i;
        this.str = s;
    }

    ShopDynamicStateEnum (int i, String s, int col) {
        this.state = i;
        this.str = s;
        this.colorRes = col;
    }

    ShopDynamicStateEnum (int i, String s, int col, int bgCol) {
        this.state = i;
        this.str = s;
        this.colorRes = col;
        this.bgColorRes = bgCol;
    }

    public int getState() {
        return state;
    }

    /**
     * Setters change the single shared constant, so every later caller sees the change for that
     * state.
     */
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

    public int getBgColorRes() {
        return bgColorRes;
    }

    public void setBgColorRes(int bgColorRes) {
        this.bgColorRes = bgColorRes;
    }

    /**
     * Scans values() in order and returns null for a code with no constant, such as 0 or 8, so
     * callers must check the result.
     */
    public static ShopDynamicStateEnum getEnumByState(int state) {
        ShopDynamicStateEnum[]   stateEnums= values();
        for (ShopDynamicStateEnum stateEnum : stateEnums){
            if (stateEnum.getState() == state){
                return stateEnum;
            }
        }
        return null;
    }
}
