package com.dortefen.rn.strategy;

import java.util.List;

/**
 * 业务预请求的扩展参数：来源与参数列表
 */
public class PrefetchFeatureBean {
    private String from;
    private List<String> params;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public List<String> getParams() {
        return params;
    }

    public void setParams(List<String> params) {
        this.params = params;
    }
}
