package com.soldavik.bean.service;

import java.io.Serializable;

public class AllServiceTypeBean implements Serializable {
    private CommonBean data;
    private int type;
    private String name;

    public CommonBean getData() {
        return data;
    }

    public void setData(CommonBean data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
