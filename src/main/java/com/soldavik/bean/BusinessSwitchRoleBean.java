/*
 * Wraps a list of SaasSwitchRoleBean entries under one accessor pair.
 */
package com.soldavik.bean;

import com.soldavik.saas.bean.home.SaasSwitchRoleBean;

import java.io.Serializable;
import java.util.List;

public class BusinessSwitchRoleBean implements Serializable{

    private List<SaasSwitchRoleBean> BusinessTypeBean;


    public List<SaasSwitchRoleBean> getBusinessTypeBean() {
        return BusinessTypeBean;
    }

    /**
     * The field name starts with a capital letter, so the setter can assign it without this. even
     * though the parameter differs only in case.
     */
    public void setBusinessTypeBean(List<SaasSwitchRoleBean> businessTypeBean) {
        BusinessTypeBean = businessTypeBean;
    }


}
