/*
 * Response wrapper whose package-private data field is reached through getData and setData.
 */
package com.soldavik.bean.goods;

public class GoodsDetailPlusResponse {

    GoodsDetailPlusBean data;

    public GoodsDetailPlusBean getData() {
        return data;
    }

    public void setData(GoodsDetailPlusBean data) {
        this.data = data;
    }

}
