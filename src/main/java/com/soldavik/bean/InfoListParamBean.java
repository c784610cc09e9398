package com.soldavik.bean;

import java.io.Serializable;

/**
 * 帖子列表的一个筛选项（审核或推广状态）的名称
 */
public class InfoListParamBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
