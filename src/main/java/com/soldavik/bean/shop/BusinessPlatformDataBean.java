package com.soldavik.bean.shop;

import java.io.Serializable;
import java.util.List;

public class BusinessPlatformDataBean implements Serializable {
    private List<BusinessPlatformBean> content;

    public List<BusinessPlatformBean> getContent() {
        return content;
    }

    public void setContent(List<BusinessPlatformBean> content) {
        this.content = content;
    }
}
