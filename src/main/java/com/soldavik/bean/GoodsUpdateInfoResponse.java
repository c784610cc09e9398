/*
 * Wraps one GoodsUpdateInfoBean; getData returns null until setData has been called.
 */
package com.soldavik.bean;

import java.io.Serializable;

public class GoodsUpdateInfoResponse implements Serializable {

    private GoodsUpdateInfoBean data;

    public GoodsUpdateInfoBean getData() {
        return data;
    }

    public void setData(GoodsUpdateInfoBean data) {
        this.data = data;
    }
}
