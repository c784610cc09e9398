package com.soldavik.saas.bean.home;

import java.io.Serializable;

/**
 * One figure of a business data block, with the colours of its title and value.
 */
public class HomeBusinessDetailBean implements Serializable {
    private String title;
    private String titleColor;
    private String content;
    private String contentColor;

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getContent() {
        return content;
    }

    public String getContentColor() {
        return contentColor;
    }
}
