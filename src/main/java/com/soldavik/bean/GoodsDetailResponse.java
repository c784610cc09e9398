/*
 * Wraps one GoodsDetailBean; getData returns null until setData stores a value.
 */
package com.soldavik.bean;

import java.io.Serializable;

public class GoodsDetailResponse implements Serializable {

    private GoodsDetailBean data;

    public GoodsDetailBean getData() {
        return data;
    }

    public void setData(GoodsDetailBean data) {
        this.data = data;
    }
}
