/*
 * Card wrapper that stores a LearningCenterDataBean as data on top of the inherited uiType.
 */
package com.soldavik.saas.bean.home;

public class LearningCenterData extends BaseHomeDataBean {
    private LearningCenterDataBean data;

    public LearningCenterDataBean getData() {
        return data;
    }

    public void setData(LearningCenterDataBean data) {
        this.data = data;
    }
}
