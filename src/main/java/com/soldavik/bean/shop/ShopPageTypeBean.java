package com.soldavik.bean.shop;

import java.io.Serializable;

public class ShopPageTypeBean<T> implements Serializable {
    private int type;
    private T data;
    private String name;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
