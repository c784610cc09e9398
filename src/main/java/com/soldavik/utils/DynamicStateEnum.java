/*
 * Maps numeric dynamic states to a label and a color resource. getEnumByState turns a state code
 * into its constant. The two delete states use the two-argument constructor, which leaves colorRes
 * at 0. The setters change the shared enum constant for every caller.
 */
package com.soldavik.utils;

import com.soldavik.R;

public enum DynamicStateEnum {
    CHECKING(10,"审核中", R.color.state_checking_blue),
    SHOWING(20,"展示中",R.color.state_showing_green),
    CLOSED(30,"关闭中",R.color.common_text_gray),
    FAIL(40,"未通过",R.color.common_text_orange),
    SYSTEMDELETE(98,"已删除"),
    PERSONALDELETE(99,"自己删除"),;
    int state;
    String str;
    int colorRes;

    DynamicStateEnum(int state, String str) {
        this.state = state;
        this.str = str;
    }

    DynamicStateEnum(int state, String str, int colorRes) {
        this.state = state;
        this.str = str;
        this.colorRes = colorRes;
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

    /**
     * Scans the constants in declaration order and returns the first match, or null for an unknown
     * code. For example, 40 gives FAIL.
     */
    public static DynamicStateEnum getEnumByState(int state) {
        for (DynamicStateEnum d : DynamicStateEnum.values()) {
            if (d.state == state) {
                return d;
            }
        }
        return null;
    }
}
