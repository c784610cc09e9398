/*
 * Gathers what is needed to publish goods: a prompt message, the cities with their category lists,
 * and the available units.
 */
package com.soldavik.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsPublishInfoBean implements Serializable {
    private String promptMsg;
    /**
     * Each PublishCityInfoBean carries its own GoodsCateBean list, giving a city-then-category
     * hierarchy.
     */
    private List<PublishCityInfoBean> cityCateList;
    private List<GoodsUnitBean> units;

    public String getPromptMsg() {
        return promptMsg;
    }

    public void setPromptMsg(String promptMsg) {
        this.promptMsg = promptMsg;
    }

    public List<PublishCityInfoBean> getCityCateList() {
        return cityCateList;
    }

    public void setCityCateList(List<PublishCityInfoBean> cityCateList) {
        this.cityCateList = cityCateList;
    }

    public List<GoodsUnitBean> getUnits() {
        return units;
    }

    public void setUnits(List<GoodsUnitBean> units) {
        this.units = units;
    }
}
