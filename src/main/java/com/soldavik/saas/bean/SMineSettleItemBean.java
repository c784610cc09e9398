package com.soldavik.saas.bean;

import java.io.Serializable;

/**
 * 新版系统入口 of the mine page: its name, a black and a red tag and the page it opens.
 */
public class SMineSettleItemBean implements Serializable {
    private String name;
    private String blackTagDesc;
    private String redTagDesc;
    private String jumpUrl;

    public String getName() {
        return name;
    }

    public String getBlackTagDesc() {
        return blackTagDesc;
    }

    public String getRedTagDesc() {
        return redTagDesc;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
