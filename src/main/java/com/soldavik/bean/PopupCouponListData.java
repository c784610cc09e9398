package com.soldavik.bean;

import java.io.Serializable;

public class PopupCouponListData implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
