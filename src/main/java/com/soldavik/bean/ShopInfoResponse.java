/*
 * Serializable wrapper whose data field holds a ShopInfoListBean payload, stored and returned
 * exactly as given.
 */
package com.soldavik.bean;

import java.io.Serializable;

public class ShopInfoResponse  implements Serializable {
    private ShopInfoListBean data;

    public ShopInfoListBean getData() {
        return data;
    }

    public void setData(ShopInfoListBean data) {
        this.data = data;
    }
}
