/*
 * Wraps one GrabOrderData as the data field of a grab response.
 */
package com.soldavik.grab.bean;

public class GrabOrderResult {

    private GrabOrderData data;

    public GrabOrderData getData() {
        return data;
    }

    public void setData(GrabOrderData data) {
        this.data = data;
    }
}
