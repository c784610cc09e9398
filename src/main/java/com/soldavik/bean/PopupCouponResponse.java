/*
 * Wraps one PopupCouponBean for the coupon popup; getData returns null until setData runs.
 */
package com.soldavik.bean;

import java.io.Serializable;

/**
 * Function:弹出优惠卷web后台
 */
public class PopupCouponResponse implements Serializable {

    private PopupCouponBean data;

    public PopupCouponBean getData() {
        return data;
    }

    public void setData(PopupCouponBean data) {
        this.data = data;
    }
}
