package com.soldavik.saas.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * One business data block of the home: heading, figures (list), background and page.
 */
public class HomeBusinessTypeBean implements Serializable {
    private String icon;
    private String title;
    private String subTitle;
    private String content;
    private String backgroundIcon;
    private String jumpUrl;
    private List<HomeBusinessDetailBean> list;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getContent() {
        return content;
    }

    public String getBackgroundIcon() {
        return backgroundIcon;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public List<HomeBusinessDetailBean> getList() {
        return list;
    }
}
