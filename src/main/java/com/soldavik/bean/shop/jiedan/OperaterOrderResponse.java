/*
 * Wraps one OperaterOrderData payload in the field data; getData returns null until setData has
 * been called.
 */
package com.soldavik.bean.shop.jiedan;

import java.io.Serializable;

public class OperaterOrderResponse implements Serializable {

    private OperaterOrderData data;

    public OperaterOrderData getData() {
        return data;
    }

    public void setData(OperaterOrderData data) {
        this.data = data;
    }
}
