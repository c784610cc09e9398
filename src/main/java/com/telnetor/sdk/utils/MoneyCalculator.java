package com.telnetor.sdk.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 金额计算, 以BigDecimal计算避免double误差
 */
public class MoneyCalculator {

    public static double subtract(double minuend, double subtrahend) {
        return new BigDecimal(Double.toString(minuend)).subtract(new BigDecimal(Double.toString(subtrahend))).doubleValue();
    }

    /**
     * 两个金额相加, 空串按0计
     */
    public static String calculate(String augend, String addend) {
        return toDecimal(augend).add(toDecimal(addend)).toPlainString();
    }

    /**
     * 分转元
     */
    public static String format(int cents) {
        return BigDecimal.valueOf(cents).movePointLeft(2).toPlainString();
    }

    private static BigDecimal toDecimal(String value) {
        return TextUtils.isEmpty(value) ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }
}
