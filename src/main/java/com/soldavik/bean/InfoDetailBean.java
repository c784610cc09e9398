package com.soldavik.bean;

import java.io.Serializable;

public class InfoDetailBean implements Serializable {
    private String infoId;
    private Integer jzShow;
    private Integer topShow;
    private Integer yxShow;

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public Integer getJzShow() {
        return jzShow;
    }

    public void setJzShow(Integer jzShow) {
        this.jzShow = jzShow;
    }

    public Integer getTopShow() {
        return topShow;
    }

    public void setTopShow(Integer topShow) {
        this.topShow = topShow;
    }

    public Integer getYxShow() {
        return yxShow;
    }

    public void setYxShow(Integer yxShow) {
        this.yxShow = yxShow;
    }
}
