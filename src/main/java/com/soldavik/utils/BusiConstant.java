/*
 * Integer codes for paid state, payment method (cash or points) and content type (article or
 * course).
 */
package com.soldavik.utils;

public class BusiConstant {
    public static final int ISPAY_NO = 0;// 未付费
    public static final int ISPAY_DONE = 1;// 已付费

    public static final int PAY_PRICE = 0; //  0 代表现金
    public static final int PAY_SCORE = 1; // 1 代表积分

    public static final int TYPE_ARTICLE = 1; // 1 图文
    public static final int TYPE_COURSE = 2; // 2 课程
}
