package com.soldavik.saas.bean.tools;

import java.io.Serializable;

/**
 * One row of the all-services list: its view type, the section name and the section.
 */
public class AllServiceTypeBean implements Serializable {
    private int type;
    private String name;
    private Object data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
