/*
 * Holds the detail of one coupon exchange: id, an int state, the name, score used, use count,
 * validity date, usage text and a list of card description lines. Apart from state, the scalar
 * values are Strings, so numbers such as the score arrive as text.
 */
package com.soldavik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 卡券兑换详情数据
 */
public class ExchangeDetailData implements Serializable{

    /**
     * Package-private fields, so classes in com.soldavik.bean can reach them without accessors.
     */
    String id;
    int state;

    String useScore;
    String useCount;
    String validDate;
    String useDescribe;
    String name;

    /**
     * One entry per description line; null until setCardDescribe runs.
     */
    List<String> cardDescribe;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUseDescribe() {
        return useDescribe;
    }

    public void setUseDescribe(String useDescribe) {
        this.useDescribe = useDescribe;
    }



    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUseScore() {
        return useScore;
    }

    public void setUseScore(String useScore) {
        this.useScore = useScore;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getUseCount() {
        return useCount;
    }

    public void setUseCount(String useCount) {
        this.useCount = useCount;
    }

    public List<String> getCardDescribe() {
        return cardDescribe;
    }

    public void setCardDescribe(List<String> cardDescribe) {
        this.cardDescribe = cardDescribe;
    }

}
