package com.soldavik.saas.bean.home;

import java.io.Serializable;

/**
 * One to-do group of the new to-do center: its title, description, count and page.
 */
public class HomeTodoCenterNewListBean implements Serializable {
    private String title;
    private String subTitle;
    private int totalCount;
    private String routerUrl;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getRouterUrl() {
        return routerUrl;
    }
}
