/*
 * Plain serializable holder for one announcement entry, a title and a time, both kept as strings.
 */
package com.soldavik.saas.bean.home;

import java.io.Serializable;

public class CarouselAnnouncementListBean implements Serializable {//公告
    private String announcementTitle;//公告标题
    /**
     * Stored as a String, so no date parsing or format check happens here.
     */
    private String announcementTime;//时间

    public String getAnnouncementTitle() {
        return announcementTitle;
    }

    public void setAnnouncementTitle(String announcementTitle) {
        this.announcementTitle = announcementTitle;
    }

    public String getAnnouncementTime() {
        return announcementTime;
    }

    public void setAnnouncementTime(String announcementTime) {
        this.announcementTime = announcementTime;
    }
}
