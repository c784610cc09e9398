/*
 * Holds one BusinessPlatformDataBean in the field jytData behind accessors named getData and
 * setData. A field-based mapper therefore uses the key jytData, while an accessor-based one uses
 * data.
 */
package com.soldavik.bean.shop;

import java.io.Serializable;

public class BusinessPlatformData implements Serializable {


    private BusinessPlatformDataBean jytData;

    public BusinessPlatformDataBean getData() {
        return jytData;
    }

    public void setData(BusinessPlatformDataBean data) {
        this.jytData = data;
    }
}
