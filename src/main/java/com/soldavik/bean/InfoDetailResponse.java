package com.soldavik.bean;

import java.io.Serializable;

public class InfoDetailResponse implements Serializable {
    private InfoDetailBean data;

    public InfoDetailBean getData() {
        return data;
    }

    public void setData(InfoDetailBean data) {
        this.data = data;
    }
}
