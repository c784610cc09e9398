/*
 * Wraps a single CouponObtainData result; getData returns null until setData has been called.
 */
package com.soldavik.bean;

import java.io.Serializable;

public class CouponObtainResponse implements Serializable {

    private CouponObtainData data;

    public CouponObtainData getData() {
        return data;
    }

    public void setData(CouponObtainData data) {
        this.data = data;
    }
}
