/*
 * Wraps one BusiCollegeListData under data, the type that BusiCollegeListResponse lists.
 */
package com.soldavik.bean;

public class BusiCollegeSingleResponse {
    BusiCollegeListData data;

    public BusiCollegeListData getData() {
        return data;
    }

    public void setData(BusiCollegeListData data) {
        this.data = data;
    }
}
