package com.soldavik.bean;

import java.io.Serializable;

/**
 * 一张可兑换的优惠券，content 不为空时是列表中的标题行
 */
public class ExchangeListData implements Serializable {
    private String id;
    private String name;
    private String content;
    private int state;
    private String useScore;
    private String useCount;
    private String validDate;
    private String useDescribe;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUseScore() {
        return useScore;
    }

    public void setUseScore(String useScore) {
        this.useScore = useScore;
    }

    public String getUseCount() {
        return useCount;
    }

    public void setUseCount(String useCount) {
        this.useCount = useCount;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getUseDescribe() {
        return useDescribe;
    }

    public void setUseDescribe(String useDescribe) {
        this.useDescribe = useDescribe;
    }
}
