/*
 * Holds the texts, rate, count, state and two links of a complaint block as private strings with
 * plain accessors.
 */
package com.soldavik.bean.shop;

import java.io.Serializable;

public class HomeComplaintManagementData implements Serializable {

    /**
     * title : 投诉处理
     * desc : 减少投诉罚金
     * voteRate : 13%
     * near30DayVoteNum : 8
     * currentState : 可操作
     */

    private String title;
    private String desc;
    /**
     * processUrl and ruleUrl are absent from the sample and stay null when not sent.
     */
    private String processUrl;
    /**
     * Includes the percent sign, as in 13%, so strip it before parsing a number.
     */
    private String voteRate;
    /**
     * A count kept as text, 8 in the sample, so parse it before any arithmetic.
     */
    private String near30DayVoteNum;
    private String currentState;
    private String ruleUrl;

    public String getRuleUrl() {
        return ruleUrl;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    public String getCurrentState() {
        return currentState;
    }

    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    public String getNear30DayVoteNum() {
        return near30DayVoteNum;
    }

    public void setNear30DayVoteNum(String near30DayVoteNum) {
        this.near30DayVoteNum = near30DayVoteNum;
    }

    public String getVoteRate() {
        return voteRate;
    }

    public void setVoteRate(String voteRate) {
        this.voteRate = voteRate;
    }

    public String getProcessUrl() {
        return processUrl;
    }

    public void setProcessUrl(String processUrl) {
        this.processUrl = processUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
