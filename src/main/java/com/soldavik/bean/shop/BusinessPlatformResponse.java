/*
 * Wraps one BusinessPlatformData under the key data, and its own payload sits one level deeper.
 */
package com.soldavik.bean.shop;

import java.io.Serializable;

public class BusinessPlatformResponse implements Serializable {
    private BusinessPlatformData data;

    public BusinessPlatformData getData() {
        return data;
    }

    public void setData(BusinessPlatformData data) {
        this.data = data;
    }
}
