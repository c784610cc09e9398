/*
 * Wraps one DingDanData in the field data; the accessors add no checks, so data stays null until
 * set.
 */
package com.soldavik.bean.shop.jiedan;

import java.io.Serializable;

public class DingDanResponse implements Serializable {
    private DingDanData data;

    public DingDanData getData() {
        return data;
    }

    public void setData(DingDanData data) {
        this.data = data;
    }
}
