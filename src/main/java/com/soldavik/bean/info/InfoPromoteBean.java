/*
 * Wraps one InfoPromoteDataBean under data, returned exactly as stored and null until setData is
 * called.
 */
package com.soldavik.bean.info;

public class InfoPromoteBean {

    private InfoPromoteDataBean data;

    public InfoPromoteDataBean getData() {
        return data;
    }

    public void setData(InfoPromoteDataBean data) {
        this.data = data;
    }
}
