/*
 * Card wrapper that adds a CarouselAnnouncementDataBean as data to the uiType inherited from
 * BaseHomeDataBean.
 */
package com.soldavik.saas.bean.home;

public class CarouselAnnouncementData extends BaseHomeDataBean {
    private CarouselAnnouncementDataBean data;

    public CarouselAnnouncementDataBean getData() {
        return data;
    }

    public void setData(CarouselAnnouncementDataBean data) {
        this.data = data;
    }
}
