/*
 * Wraps the list of idle goods as GoodsListBean entries; the list is null until setData runs.
 */
package com.soldavik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Function:获取闲置物品列表返回
 */
public class GoodsListResponse implements Serializable {

    private List<GoodsListBean> data;

    public List<GoodsListBean> getData() {
        return data;
    }

    public void setData(List<GoodsListBean> data) {
        this.data = data;
    }
}
