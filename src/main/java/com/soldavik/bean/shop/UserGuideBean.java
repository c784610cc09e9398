package com.soldavik.bean.shop;

import java.io.Serializable;

public class UserGuideBean implements Serializable {
    private int skipConf;
    private String cityName;
    private String tradeName;
    private String cityId;
    private String tradeId;

    public int getSkipConf() {
        return skipConf;
    }

    public void setSkipConf(int skipConf) {
        this.skipConf = skipConf;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getTradeName() {
        return tradeName;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }
}
