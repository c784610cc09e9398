package com.soldavik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务区域：服务人员的名称和性别（2 女）、店铺位置（地址和经纬度）、服务状态和服务说明
 */
public class ServiceLocationInfoBean implements Serializable {
    private String name;
    private String sex;
    private String shopLocal;
    private String serviceState;
    private String longitude;
    private String latitude;
    private List<String> serveDesc;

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

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public List<String> getServeDesc() {
        return serveDesc;
    }
}
