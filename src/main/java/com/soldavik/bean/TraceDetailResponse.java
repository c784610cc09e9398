/*
 * Serializable wrapper whose data field holds one TraceDetail, stored and returned as given.
 */
package com.soldavik.bean;

import java.io.Serializable;

public class TraceDetailResponse implements Serializable{
    private TraceDetail data;

    public TraceDetail getData() {
        return data;
    }

    public void setData(TraceDetail data) {
        this.data = data;
    }
}
