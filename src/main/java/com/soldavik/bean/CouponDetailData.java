package com.soldavik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券详情：id、名称、使用条件和说明
 */
public class CouponDetailData implements Serializable {
    private String id;
    private String name;
    private String describe;
    private List<String> explain;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public List<String> getExplain() {
        return explain;
    }

    public void setExplain(List<String> explain) {
        this.explain = explain;
    }
}
