package com.peltavan;

import java.io.Serializable;
import java.util.Map;

/**
 * 跳转协议
 */
public class JumpDataBean implements Serializable {

    private String type;
    private Map<String, Object> params;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }
}
