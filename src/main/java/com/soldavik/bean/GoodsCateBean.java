/*
 * Pairs a category name with its display category id, both Strings; PublishCityInfoBean holds
 * lists of these per city.
 */
package com.soldavik.bean;

import java.io.Serializable;

public class GoodsCateBean implements Serializable {

    private String cateName;
    private String dispCateId;

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getDispCateId() {
        return dispCateId;
    }

    public void setDispCateId(String dispCateId) {
        this.dispCateId = dispCateId;
    }
}
