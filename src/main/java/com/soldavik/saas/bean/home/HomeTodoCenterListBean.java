package com.soldavik.saas.bean.home;

import java.io.Serializable;

/**
 * One to-do of the to-do center: icon, title, time, content, status time and page.
 */
public class HomeTodoCenterListBean implements Serializable {
    private String icon;
    private String title;
    private String time;
    private String content;
    private String statusTime;
    private String routerUrl;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getStatusTime() {
        return statusTime;
    }

    public String getRouterUrl() {
        return routerUrl;
    }
}
