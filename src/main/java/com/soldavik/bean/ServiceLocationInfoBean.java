package com.soldavik.bean;

import java.io.Serializable;

/**
 * 服务区域：服务人员的名称和性别（2 女）、店铺位置和服务状态
 */
public class ServiceLocationInfoBean implements Serializable {
    private String name;
    private String sex;
    private String shopLocal;
    private String serviceState;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getShopLocal() {
        return shopLocal;
    }

    public void setShopLocal(String shopLocal) {
        this.shopLocal = shopLocal;
    }

    public String getServiceState() {
        return serviceState;
    }

    public void setServiceState(String serviceState) {
        this.serviceState = serviceState;
    }
}
