/*
 * Card bean holding a list of HomeOrderRemindListBean as data, alongside the uiType inherited from
 * BaseHomeDataBean.
 */
package com.soldavik.saas.bean.home;

import java.util.List;

public class HomeOrderListDataBean extends BaseHomeDataBean {
    private List<HomeOrderRemindListBean> data;

    public List<HomeOrderRemindListBean> getData() {
        return data;
    }

    public void setData(List<HomeOrderRemindListBean> data) {
        this.data = data;
    }
}
