/*
 * Wraps an AuthCheckParamBean under data for the customer-service permission check.
 */
package com.soldavik.bean.customer;

import com.peltavan.AuthCheckParamBean;

/**
 * 客服权限验证
 */

public class CustomAuthBean {


    private AuthCheckParamBean data;

    public AuthCheckParamBean getData() {
        return data;
    }

    public void setData(AuthCheckParamBean data) {
        this.data = data;
    }
}
