/*
 * Top-level wrapper whose single data field holds a HomeDialogDataBean.
 */
package com.soldavik.saas.bean.home;

public class HomeDialogResult {
    private HomeDialogDataBean data;

    public HomeDialogDataBean getData() {
        return data;
    }

    public void setData(HomeDialogDataBean data) {
        this.data = data;
    }
}
