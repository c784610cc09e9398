/*
 * Wraps a single WelfareActive in the field data; the accessors only store and return the
 * reference.
 */
package com.soldavik.bean.welfare;

import java.io.Serializable;

public class WelfareActiveResponse implements Serializable {

    private WelfareActive data;

    public WelfareActive getData() {
        return data;
    }

    public void setData(WelfareActive data) {
        this.data = data;
    }
}
