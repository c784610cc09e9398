/*
 * Card wrapper pairing the inherited uiType with a HomeBusinessDataBean as its data.
 */
package com.soldavik.saas.bean.home;

public class HomeBusinessData extends BaseHomeDataBean {
    private HomeBusinessDataBean data;

    public HomeBusinessDataBean getData() {
        return data;
    }

    public void setData(HomeBusinessDataBean data) {
        this.data = data;
    }
}
