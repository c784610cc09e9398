/*
 * Holds whether to show an online status and the status code itself; both are primitives, so an
 * unset instance reads false and 0.
 */
package com.soldavik.saas.bean;

import java.io.Serializable;

public class SMineOnlineStatusBean implements Serializable {
    /**
     * showOnlineStatus : false
     * onlineStatus : 0
     */

    private boolean showOnlineStatus;
    private int onlineStatus;

    public boolean isShowOnlineStatus() {
        return showOnlineStatus;
    }

    public void setShowOnlineStatus(boolean showOnlineStatus) {
        this.showOnlineStatus = showOnlineStatus;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }
}
