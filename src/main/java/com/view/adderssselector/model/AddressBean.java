package com.view.adderssselector.model;

/**
 * 地址选择器的一级地址：id 用于查询下一级
 */
public class AddressBean {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
