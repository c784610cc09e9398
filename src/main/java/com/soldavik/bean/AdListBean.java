package com.soldavik.bean;

import java.io.Serializable;

/**
 * 一条广告：图片、跳转方式和地址、页面标识、类型和有效时间（毫秒的字符串）
 */
public class AdListBean implements Serializable {
    private String pic;
    private String url;
    private String symbol;
    private String jumpType;
    private String bannerType;
    private String startTimeStamp;
    private String uselessTimeStamp;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getBannerType() {
        return bannerType;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public String getStartTimeStamp() {
        return startTimeStamp;
    }

    public void setStartTimeStamp(String startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    public String getUselessTimeStamp() {
        return uselessTimeStamp;
    }

    public void setUselessTimeStamp(String uselessTimeStamp) {
        this.uselessTimeStamp = uselessTimeStamp;
    }
}
