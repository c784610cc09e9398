package com.soldavik.bean;

import java.io.Serializable;

/**
 * 商品的一个计价单位：单位的id和名称
 */
public class GoodsUnitBean implements Serializable {
    private String unit;
    private String unitName;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
