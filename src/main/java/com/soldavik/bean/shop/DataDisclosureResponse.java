/*
 * Wraps one DataDisclosureBean under the key data, with a plain getter and setter.
 */
package com.soldavik.bean.shop;

import java.io.Serializable;

public class DataDisclosureResponse implements Serializable {

    private DataDisclosureBean data;

    public DataDisclosureBean getData() {
        return data;
    }

    public void setData(DataDisclosureBean data) {
        this.data = data;
    }
}
