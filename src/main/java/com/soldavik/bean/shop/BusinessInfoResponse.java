/*
 * Wraps one BusinessInfoBean payload under the key data, with a plain getter and setter.
 */
package com.soldavik.bean.shop;

import java.io.Serializable;

public class BusinessInfoResponse implements Serializable {


    private BusinessInfoBean data;

    public BusinessInfoBean getData() {
        return data;
    }

    public void setData(BusinessInfoBean data) {
        this.data = data;
    }
}
