package com.soldavik.bean.my;

import java.io.Serializable;

public class MyPageTypeBean implements Serializable {
    private int type;
    private String name;
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
