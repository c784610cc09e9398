/*
 * Wraps one DynamicPublishBean; getData returns null until setData has stored one.
 */
package com.soldavik.bean;

import java.io.Serializable;

public class DynamicPublishResponse implements Serializable{

    private DynamicPublishBean data;

    public DynamicPublishBean getData() {
        return data;
    }

    public void setData(DynamicPublishBean data) {
        this.data = data;
    }
}
