/*
 * Base of the home card beans; its only state is the uiType string.
 */
package com.soldavik.saas.bean.home;

public class BaseHomeDataBean {
    private String uiType;

    public String getUiType() {
        return uiType;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }
}
