/*
 * Top-level wrapper whose data field holds the ShopDataResponse with all the shop page sections.
 */
package com.soldavik.bean.shop;

import java.io.Serializable;

public class ShopResponse implements Serializable {

    private ShopDataResponse data;

    public ShopDataResponse getData() {
        return data;
    }

    public void setData(ShopDataResponse data) {
        this.data = data;
    }
}
