/*
 * Wraps one CouponDetailData as the coupon detail result; data is null until setData runs.
 */
package com.soldavik.bean;

/**
 * Function:卡券详情bean
 */
public class CouponDetailResponse {
    private CouponDetailData data;

    public CouponDetailData getData() {
        return this.data;
    }

    public void setData(CouponDetailData data) {
        this.data = data;
    }

}
