/*
 * Wraps one BusinessSaveBean payload under the key data, with a plain getter and setter.
 */
package com.soldavik.bean.shop;

import java.io.Serializable;

public class BusinessSaveResponse implements Serializable {

    private BusinessSaveBean data;

    public BusinessSaveBean getData() {
        return data;
    }

    public void setData(BusinessSaveBean data) {
        this.data = data;
    }
}
