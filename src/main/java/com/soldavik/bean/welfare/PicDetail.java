package com.soldavik.bean.welfare;

import java.io.Serializable;

public class PicDetail implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
