package com.soldavik.saas.bean.home;

import java.io.Serializable;

/**
 * One notification line of the home: icon, message, arrow and the page it opens.
 */
public class HomeNotificationListBean implements Serializable {
    private String icon;
    private String message;
    private String arrowIcon;
    private String jumpUrl;

    public String getIcon() {
        return icon;
    }

    public String getMessage() {
        return message;
    }

    public String getArrowIcon() {
        return arrowIcon;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
