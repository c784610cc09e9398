package com.soldavik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券详情：id、名称、使用条件、说明和券码
 */
public class CouponDetailData implements Serializable {
    private String id;
    private String name;
    private String describe;
    private List<String> explain;
    private String cardCode;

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

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }
}
