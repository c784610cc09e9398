/*
 * Wraps the coupon list as an ArrayList of CouponListData.
 */
package com.soldavik.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Function:卡券Bean
 */
public class CouponListResponse implements Serializable {
    private ArrayList<CouponListData> data;

    public ArrayList<CouponListData> getData() {
        return data;
    }
    public void setData(ArrayList<CouponListData> data) {
        this.data = data;
    }

    /**
     * Builds its text from ArrayList.toString, which joins each element's toString; a null list
     * prints as data=null.
     */
    @Override
    public String toString() {
        return "CouponListResponse{" +
                "data=" + data +
                '}';
    }
}
