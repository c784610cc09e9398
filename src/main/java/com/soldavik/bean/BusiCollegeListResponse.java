/*
 * Wraps a list of BusiCollegeListData under data; unlike several beans here, it is not
 * Serializable.
 */
package com.soldavik.bean;

import java.util.List;

public class BusiCollegeListResponse {

    List<BusiCollegeListData> data;

    public List<BusiCollegeListData> getData() {
        return data;
    }

    public void setData(List<BusiCollegeListData> data) {
        this.data = data;
    }


}
