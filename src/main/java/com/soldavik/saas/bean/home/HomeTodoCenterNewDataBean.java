/*
 * Card wrapper pairing the inherited uiType with a HomeTodoCenterNewData section as its data.
 */
package com.soldavik.saas.bean.home;

public class HomeTodoCenterNewDataBean extends BaseHomeDataBean {
    private HomeTodoCenterNewData data;

    public HomeTodoCenterNewData getData() {
        return data;
    }

    public void setData(HomeTodoCenterNewData data) {
        this.data = data;
    }
}
