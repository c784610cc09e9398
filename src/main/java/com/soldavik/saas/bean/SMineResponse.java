/*
 * Wraps a single SMineBean under data, which stays null until setData is called.
 */
package com.soldavik.saas.bean;

import java.io.Serializable;

public class SMineResponse implements Serializable {

    private SMineBean data;

    public SMineBean getData() {
        return data;
    }

    public void setData(SMineBean data) {
        this.data = data;
    }
}
