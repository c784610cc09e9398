package com.soldavik.saas.bean.home;

import java.io.Serializable;

/**
 * One home pop-up: its id (reported back once shown), title, text and page.
 */
public class HomeDialogItemData implements Serializable {
    private String id;
    private String title;
    private String desc;
    private String jumpUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
