/*
 * Wraps one GoodsPublishInfoBean, whose cities, categories and units are reached through getData.
 */
package com.soldavik.bean;

import java.io.Serializable;

public class GoodsPublishInfoResponse implements Serializable {

    private GoodsPublishInfoBean data;

    public GoodsPublishInfoBean getData() {
        return data;
    }

    public void setData(GoodsPublishInfoBean data) {
        this.data = data;
    }
}
