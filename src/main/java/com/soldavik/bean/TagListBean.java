package com.soldavik.bean;

import java.io.Serializable;

/**
 * 商机的一个标签
 */
public class TagListBean implements Serializable {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
