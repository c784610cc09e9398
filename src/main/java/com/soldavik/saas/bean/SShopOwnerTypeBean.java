package com.soldavik.saas.bean;

import java.io.Serializable;

/**
 * One row of a page list: its view type, a name and the data that the row shows.
 */
public class SShopOwnerTypeBean<T> implements Serializable {
    private String name;
    private int type;
    private T data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
