/*
 * Card bean whose data is a list of HomeKinKongListBean directly, not a nested data bean.
 */
package com.soldavik.saas.bean.home;

import java.util.List;

public class HomeKinKongDataBean extends BaseHomeDataBean {
    private List<HomeKinKongListBean> data;

    public List<HomeKinKongListBean> getData() {
        return data;
    }

    public void setData(List<HomeKinKongListBean> data) {
        this.data = data;
    }
}
