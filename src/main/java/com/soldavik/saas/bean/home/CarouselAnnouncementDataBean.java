/*
 * Holds the icons, route URL and item list of an announcement carousel, each item being a
 * CarouselAnnouncementListBean.
 */
package com.soldavik.saas.bean.home;

import java.util.List;

/**
 * It extends BaseHomeDataBean, so it carries its own uiType apart from the one on the
 * CarouselAnnouncementData that wraps it.
 */
public class CarouselAnnouncementDataBean extends BaseHomeDataBean {
    private String announcementIcon;
    private String arrowIcon;

    private String routeUrl;
    private List<CarouselAnnouncementListBean> list;

    public String getAnnouncementIcon() {
        return announcementIcon;
    }

    public void setAnnouncementIcon(String announcementIcon) {
        this.announcementIcon = announcementIcon;
    }

    public String getArrowIcon() {
        return arrowIcon;
    }

    public void setArrowIcon(String arrowIcon) {
        this.arrowIcon = arrowIcon;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public List<CarouselAnnouncementListBean> getList() {
        return list;
    }

    /**
     * The list reference is stored as given, so later changes to the caller's list show through
     * getList.
     */
    public void setList(List<CarouselAnnouncementListBean> list) {
        this.list = list;
    }
}
