/*
 * Card bean whose data field is itself a list of HomeNotificationListBean, with uiType from
 * BaseHomeDataBean.
 */
package com.soldavik.saas.bean.home;

import java.util.List;

public class HomeNotificationDataBean extends BaseHomeDataBean {
    private List<HomeNotificationListBean> data;

    public List<HomeNotificationListBean> getData() {
        return data;
    }

    public void setData(List<HomeNotificationListBean> data) {
        this.data = data;
    }
}
