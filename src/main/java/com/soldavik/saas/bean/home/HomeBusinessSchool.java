/*
 * Card wrapper that adds a HomeBusinessSchoolDataBean as data to the uiType inherited from
 * BaseHomeDataBean.
 */
package com.soldavik.saas.bean.home;

public class HomeBusinessSchool extends BaseHomeDataBean {
    private HomeBusinessSchoolDataBean data;

    public HomeBusinessSchoolDataBean getData() {
        return data;
    }

    public void setData(HomeBusinessSchoolDataBean data) {
        this.data = data;
    }
}
