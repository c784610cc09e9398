package com.soldavik.bean.shop;

import java.io.Serializable;

public class ShopMustDoBean implements Serializable {
    private String state;
    private String name;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
