/*
 * Wraps an ArrayList of BusinessStoryBean items under the key data, and the getter and setter
 * expose the concrete ArrayList type.
 */
package com.soldavik.bean.shop;

import java.io.Serializable;
import java.util.ArrayList;

public class BusinessStoryResponse implements Serializable {

    private ArrayList<BusinessStoryBean> data;

    public ArrayList<BusinessStoryBean> getData() {
        return data;
    }

    public void setData(ArrayList<BusinessStoryBean> data) {
        this.data = data;
    }
}
