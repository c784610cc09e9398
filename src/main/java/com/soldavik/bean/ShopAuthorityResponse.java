/*
 * Serializable wrapper whose only field, data, holds a ShopAuthorityBean payload that callers get
 * and set directly.
 */
package com.soldavik.bean;

import java.io.Serializable;

public class ShopAuthorityResponse implements Serializable {

    private ShopAuthorityBean data;

    public ShopAuthorityBean getData() {
        return data;
    }

    public void setData(ShopAuthorityBean data) {
        this.data = data;
    }
}
