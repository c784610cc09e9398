/*
 * Wraps one ShopPageScoreBean as the data of a shop score page response; data is null until set.
 */
package com.soldavik.bean.shop;

import java.io.Serializable;

public class ShopPageScoreResponse implements Serializable {
    private ShopPageScoreBean data;

    public ShopPageScoreBean getData() {
        return this.data;
    }

    public void setData(ShopPageScoreBean data) {
        this.data = data;
    }
}
