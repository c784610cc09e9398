/*
 * Outermost home info wrapper; its only field, data, holds a SaasHomeInfoDataBean.
 */
package com.soldavik.saas.bean.home;

public class SaasHomeInfoBean {
    private SaasHomeInfoDataBean data;

    public SaasHomeInfoDataBean getData() {
        return data;
    }

    public void setData(SaasHomeInfoDataBean data) {
        this.data = data;
    }
}
