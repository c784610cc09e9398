package com.soldavik.saas.bean.home;

import java.io.Serializable;

/**
 * 金刚位 entry of the home: its icon, title, unread count (set by the message tab) and page.
 */
public class HomeKinKongListBean implements Serializable {
    private String title;
    private String imageUrl;
    private String jumpUrl;
    private String count;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
