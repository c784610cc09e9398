package com.soldavik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 要修改的店铺：名称、类型、电话、区域、地址和坐标
 */
public class ShopInfoUpdateBean implements Serializable {
    private String name;
    private String oriType;
    private List<ShopTypeBean> cateList;
    private String phone;
    private String areaName;
    private String cityId;
    private String areaId;
    private String districtId;
    private String detailAddress;
    private String shopAddress;
    private String longitude;
    private String latitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOriType() {
        return oriType;
    }

    public void setOriType(String oriType) {
        this.oriType = oriType;
    }

    public List<ShopTypeBean> getCateList() {
        return cateList;
    }

    public void setCateList(List<ShopTypeBean> cateList) {
        this.cateList = cateList;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
