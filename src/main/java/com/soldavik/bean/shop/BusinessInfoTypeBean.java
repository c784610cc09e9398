package com.soldavik.bean.shop;

import java.io.Serializable;

public class BusinessInfoTypeBean implements Serializable {
    private String name;
    private long id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
