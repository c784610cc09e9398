package com.soldavik.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsUpdateInfoBean implements Serializable {
    private List<String> pics;
    private String title;
    private List<String> titleList;
    private String orderDesc;
    private String useTime;
    private String goodsDesc;
    private List<String> goodsDescList;
    private List<String> descPics;
    private List<PublishCityInfoBean> cityCateList;
    private String dispCityId;
    private String dispCateId;
    private List<GoodsUnitBean> units;
    private String unit;
    private String price;
    private String origPrice;

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getTitleList() {
        return titleList;
    }

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public List<String> getGoodsDescList() {
        return goodsDescList;
    }

    public void setGoodsDescList(List<String> goodsDescList) {
        this.goodsDescList = goodsDescList;
    }

    public List<String> getDescPics() {
        return descPics;
    }

    public void setDescPics(List<String> descPics) {
        this.descPics = descPics;
    }

    public List<PublishCityInfoBean> getCityCateList() {
        return cityCateList;
    }

    public void setCityCateList(List<PublishCityInfoBean> cityCateList) {
        this.cityCateList = cityCateList;
    }

    public String getDispCityId() {
        return dispCityId;
    }

    public void setDispCityId(String dispCityId) {
        this.dispCityId = dispCityId;
    }

    public String getDispCateId() {
        return dispCateId;
    }

    public void setDispCateId(String dispCateId) {
        this.dispCateId = dispCateId;
    }

    public List<GoodsUnitBean> getUnits() {
        return units;
    }

    public void setUnits(List<GoodsUnitBean> units) {
        this.units = units;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrigPrice() {
        return origPrice;
    }

    public void setOrigPrice(String origPrice) {
        this.origPrice = origPrice;
    }
}
