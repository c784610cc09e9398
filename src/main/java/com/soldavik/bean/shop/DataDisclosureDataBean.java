/*
 * Holds one period's figures for a disclosure block, each paired with a title and an increase
 * value where the sample shows one. Every member is a String, numeric ones included, so any
 * arithmetic needs parsing first. The class has only plain accessors.
 */
package com.soldavik.bean.shop;

import java.io.Serializable;

public class DataDisclosureDataBean implements Serializable {
    /**
     * totalCallCostTitle : 消耗额度
     * totalCallCost : 32
     * totalCallCostIncrease : 16
     * typeFlag : day
     * date : 1月8日-1月14日
     * wlBusiness :  9
     * actualConsume : ￥0.85
     * wlBusinessIncrease : 21
     * consumeIncrease : 23
     * totalCallTitle : &nbsp;&nbsp;总通话<br/>&nbsp;&nbsp;&nbsp;&nbsp;时长
     * totalCall : 8768
     * actualConsumeTitle : 实耗<br/>&nbsp;费用
     * callIncrease : 33
     * wlBusinessTitle : 网联<br/>线索
     */

    private String totalCallCostTitle;
    /**
     * Numbers arrive as text, such as 32 here and 8768 for totalCall, so they compare numerically
     * only after parsing.
     */
    private String totalCallCost;
    private String totalCallCostIncrease;
    /**
     * The sample values are day and week, matching the yesterday and week slots of
     * DataDisclosureBean.
     */
    private String typeFlag;
    /**
     * Holds a preformatted range string, as in the sample, and nothing here parses it.
     */
    private String date;
    /**
     * The sample value has a leading space, " 9". Integer.parseInt(" 9") throws
     * NumberFormatException, so trim before parsing.
     */
    private String wlBusiness;
    /**
     * Carries a currency sign, as in ￥0.85, so strip the sign before Double.parseDouble. The raw
     * text can be shown as it is.
     */
    private String actualConsume;
    /**
     * Increase values such as 21 arrive as bare digits without a sign or unit, as do
     * consumeIncrease and callIncrease.
     */
    private String wlBusinessIncrease;
    private String consumeIncrease;
    /**
     * Title fields carry HTML entities and line breaks such as &nbsp; and <br/>, so they need HTML
     * rendering to show as laid out.
     */
    private String totalCallTitle;
    private String totalCall;
    private String actualConsumeTitle;
    private String callIncrease;
    private String wlBusinessTitle;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWlBusiness() {
        return wlBusiness;
    }

    public void setWlBusiness(String wlBusiness) {
        this.wlBusiness = wlBusiness;
    }

    public String getActualConsume() {
        return actualConsume;
    }

    public void setActualConsume(String actualConsume) {
        this.actualConsume = actualConsume;
    }

    public String getWlBusinessIncrease() {
        return wlBusinessIncrease;
    }

    public void setWlBusinessIncrease(String wlBusinessIncrease) {
        this.wlBusinessIncrease = wlBusinessIncrease;
    }

    public String getConsumeIncrease() {
        return consumeIncrease;
    }

    public void setConsumeIncrease(String consumeIncrease) {
        this.consumeIncrease = consumeIncrease;
    }

    public String getTotalCallTitle() {
        return totalCallTitle;
    }

    public void setTotalCallTitle(String totalCallTitle) {
        this.totalCallTitle = totalCallTitle;
    }

    public String getTotalCall() {
        return totalCall;
    }

    public void setTotalCall(String totalCall) {
        this.totalCall = totalCall;
    }

    public String getActualConsumeTitle() {
        return actualConsumeTitle;
    }

    public void setActualConsumeTitle(String actualConsumeTitle) {
        this.actualConsumeTitle = actualConsumeTitle;
    }

    public String getCallIncrease() {
        return callIncrease;
    }

    public void setCallIncrease(String callIncrease) {
        this.callIncrease = callIncrease;
    }

    public String getWlBusinessTitle() {
        return wlBusinessTitle;
    }

    public void setWlBusinessTitle(String wlBusinessTitle) {
        this.wlBusinessTitle = wlBusinessTitle;
    }

    public String getTypeFlag() {
        return typeFlag;
    }

    public void setTypeFlag(String typeFlag) {
        this.typeFlag = typeFlag;
    }

    public String getTotalCallCostTitle() {
        return totalCallCostTitle;
    }

    public void setTotalCallCostTitle(String totalCallCostTitle) {
        this.totalCallCostTitle = totalCallCostTitle;
    }

    public String getTotalCallCost() {
        return totalCallCost;
    }

    public void setTotalCallCost(String totalCallCost) {
        this.totalCallCost = totalCallCost;
    }

    public String getTotalCallCostIncrease() {
        return totalCallCostIncrease;
    }

    public void setTotalCallCostIncrease(String totalCallCostIncrease) {
        this.totalCallCostIncrease = totalCallCostIncrease;
    }
}
