package com.soldavik.bean;

import java.io.Serializable;

/**
 * 一个店铺：id、名称、类目、电话和地址；type "1" 为总店，其余为分店
 */
public class ShopInfoBean implements Serializable {
    private String id;
    private String name;
    private String cateName;
    private String phone;
    private String address;
    private String type;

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

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getType() {
        return type;
    }
}
