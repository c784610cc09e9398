package com.soldavik.saas.bean.home;

import java.io.Serializable;

/**
 * One course of the business school card.
 */
public class HomeBusinessSchoolItemBean implements Serializable {
    private String icon;
    private String subIcon;
    private String title;
    private String createTime;
    private String clickTime;
    private String jumpUrl;

    public String getIcon() {
        return icon;
    }

    public String getSubIcon() {
        return subIcon;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getClickTime() {
        return clickTime;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
