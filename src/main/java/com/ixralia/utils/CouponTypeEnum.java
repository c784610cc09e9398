/*
 * Coupon kinds keyed by string type codes, each with a display label; getEnumByType maps a code
 * back to its constant.
 */
package com.ixralia.utils;

public enum  CouponTypeEnum {
    FULL_CUT("1","满减劵"),
    DISCOUNT("2","折扣劵");



    private String type;
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    CouponTypeEnum(String type, String content){
        this.type = type;
        this.content = content;
    }

    /**
     * Linear scan over the constants; an unknown or null code returns null instead of throwing,
     * e.g. "3" gives null.
     */
    public static CouponTypeEnum getEnumByType(String type) {
        for (CouponTypeEnum cte : CouponTypeEnum.values()) {

            if (cte.getType().equals(type))
                return cte;

        }
        return null;
    }
}
