package com.peltavan;

import java.util.Map;

/**
 * JS 协议：function 为方法名，params 为参数
 */
public class BusinessDataBean extends ResultDataBean {

    private Map<String, String> params;

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
