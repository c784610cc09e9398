package com.soldavik.bean.home;

import java.io.Serializable;
import java.util.List;

public class UserGuideImageData implements Serializable {
    private List<String> urlList;

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }
}
