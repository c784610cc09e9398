/*
 * Coupon states, each pairing an integer code with a display text.
 */
package com.soldavik.utils;

public enum CouponStateEnum {

    TOTAKE(1, "免费领取"),
    TAKED(2, "使用优惠劵"),
    OUT_OF_DATE(3, "已过期");

    int state;
    String content;

    CouponStateEnum(int state, String content) {
        this.state = state;
        this.content = content;
    }

    /**
     * 通过值获取枚举
     */
    public static CouponStateEnum getEnumByState(int other) {
        // Returns the first constant whose state equals the argument, or null when none does: 3
        // gives OUT_OF_DATE, 4 gives null.
        CouponStateEnum curEnum = null;
        for (CouponStateEnum e : CouponStateEnum.values()) {
            if (other == e.getState()) {
                return e;
            }
        }
        return curEnum;
    }

    public int getState() {
        return state;
    }

    /**
     * Enum constants are shared, so a change here affects every user of that constant and lookups
     * by state.
     */
    public void setState(int state) {
        this.state = state;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
