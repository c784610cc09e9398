package com.soldavik.bean.shop;

import java.io.Serializable;
import java.util.List;

public class BusinessInfoBean implements Serializable {
    private String isOpenShop;
    private String state;
    private String name;
    private String phone;
    private List<BusinessInfoTypeBean> cates;
    private String type;
    private List<BusinessInfoTypeBean> cities;
    private List<String> contents;
    private String logo;

    public String getIsOpenShop() {
        return isOpenShop;
    }

    public void setIsOpenShop(String isOpenShop) {
        this.isOpenShop = isOpenShop;
    }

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<BusinessInfoTypeBean> getCates() {
        return cates;
    }

    public void setCates(List<BusinessInfoTypeBean> cates) {
        this.cates = cates;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<BusinessInfoTypeBean> getCities() {
        return cities;
    }

    public void setCities(List<BusinessInfoTypeBean> cities) {
        this.cities = cities;
    }

    public List<String> getContents() {
        return contents;
    }

    public void setContents(List<String> contents) {
        this.contents = contents;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
