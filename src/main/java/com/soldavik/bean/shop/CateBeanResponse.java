package com.soldavik.bean.shop;

import java.io.Serializable;
import java.util.List;

public class CateBeanResponse implements Serializable {
    private List<CateBean> data;

    public List<CateBean> getData() {
        return data;
    }

    public void setData(List<CateBean> data) {
        this.data = data;
    }
}
