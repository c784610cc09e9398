/*
 * Describes one city available for publishing, with its name, display city id and the
 * GoodsCateBean categories offered there.
 */
package com.soldavik.bean;

import java.io.Serializable;
import java.util.List;

public class PublishCityInfoBean implements Serializable {

    private String cityName;
    private String dispCityId;
    /**
     * Null until setCateList runs; GoodsPublishInfoBean keeps one of these beans per city.
     */
    private List<GoodsCateBean> cateList;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDispCityId() {
        return dispCityId;
    }

    public void setDispCityId(String dispCityId) {
        this.dispCityId = dispCityId;
    }

    public List<GoodsCateBean> getCateList() {
        return cateList;
    }

    public void setCateList(List<GoodsCateBean> cateList) {
        this.cateList = cateList;
    }
}
