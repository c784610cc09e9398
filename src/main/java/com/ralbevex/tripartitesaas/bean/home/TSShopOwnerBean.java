/*
 * Base for home card beans, holding only the uiType string that subclasses such as
 * TSSMConvenientServiceCardBean inherit.
 */
package com.ralbevex.tripartitesaas.bean.home;

import java.io.Serializable;

/**
 * 主页基础实体, 主要是uiType,通过各个item中的uiType来进行数据展示
 */
public class TSShopOwnerBean implements Serializable {
    /**
     * 首页卡片数据类型
     */
    private String uiType;

    public String getUiType() {
        return uiType;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }
}
