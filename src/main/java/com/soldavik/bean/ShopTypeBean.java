package com.soldavik.bean;

import java.io.Serializable;

/**
 * 店铺的一个类型：id、名称和是否选中
 */
public class ShopTypeBean implements Serializable {
    private String id;
    private String name;
    private int check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
