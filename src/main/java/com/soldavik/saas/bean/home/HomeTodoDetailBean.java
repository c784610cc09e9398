package com.soldavik.saas.bean.home;

import java.io.Serializable;

/**
 * One entry of a to-do group: its title, count and page.
 */
public class HomeTodoDetailBean implements Serializable {
    private String title;
    private String count;
    private String jumpUrl;

    public String getTitle() {
        return title;
    }

    public String getCount() {
        return count;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
