/*
 * Wraps a list of DynamicBean items; the list is null until setData is called.
 */
package com.soldavik.bean;

import java.util.List;

public class DynamicListResponse {

    private List<DynamicBean> data;

    public List<DynamicBean> getData() {
        return data;
    }

    public void setData(List<DynamicBean> data) {
        this.data = data;
    }
}
