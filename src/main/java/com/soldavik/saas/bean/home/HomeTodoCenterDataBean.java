/*
 * Card wrapper whose data is a HomeTodoCenterData, with uiType inherited from BaseHomeDataBean.
 */
package com.soldavik.saas.bean.home;

public class HomeTodoCenterDataBean extends BaseHomeDataBean {
    private HomeTodoCenterData data;

    public HomeTodoCenterData getData() {
        return data;
    }

    public void setData(HomeTodoCenterData data) {
        this.data = data;
    }
}
