/*
 * Wraps one WelfareData in data; getData returns null until setData is called.
 */
package com.soldavik.bean.welfare;

import java.io.Serializable;

public class WelfareResponse implements Serializable {

    private WelfareData data;

    public WelfareData getData() {
        return data;
    }

    public void setData(WelfareData data) {
        this.data = data;
    }
}
