/*
 * Gathers the values for a credit and VIP card: page URLs, titles, the user's name and avatar,
 * level and score values, a list of content strings, and a sign-in count and picture. Almost every
 * value is a String, including scores, levels and rank, so any arithmetic or comparison needs
 * parsing first; only insuranceState and isVip are ints. There is no logic: each getter returns
 * what its setter stored. Strings and the list start as null, and the two ints start as 0.
 */
package com.soldavik.bean.my;

import java.io.Serializable;
import java.util.List;

public class MyCreditBean  implements Serializable {
    private String levelUrl;
    private String creditUrl;
    private String vipUrl;
    /**
     * An int, so an instance that was never set reports 0, which cannot be told apart from an
     * explicit 0.
     */
    private int insuranceState;
    private String personAuth;
    private String smallTitle;
    private String bigTitle;
    private String openVipTitle;

    private String name;
    private String avatar;
    private String curLevel;
    /**
     * diffLevel and diffScor are stored separately from curLevel, totalScore and maxScore; nothing
     * here derives one from another, so setting totalScore leaves diffScor unchanged.
     */
    private String diffLevel;
    private String tendency;
    private String rank;
    /**
     * totalScore, maxScore, diffScor and rank are text, and comparing them as strings orders by
     * characters, so "9" sorts after "10"; parse them before comparing as numbers.
     */
    private String totalScore;
    private String curSemgent;
    private String diffScor;
    private String maxScore;
    /**
     * An int flag with no range check, so any int is accepted, and 0 is also what a new instance
     * holds.
     */
    private int isVip;
    /**
     * Stored and returned as the same list reference, not copied, so edits through the getter
     * change this bean's list.
     */
    private List<String> creditContentList;
    private String fenCengUrl;
    private String showLevel;

    public String getFenCengUrl() {
        return fenCengUrl;
    }

    public void setFenCengUrl(String fenCengUrl) {
        this.fenCengUrl = fenCengUrl;
    }

    public List<String> getCreditContentList() {
        return creditContentList;
    }

    public String getShowLevel() { return showLevel; }

    public void setShowLevel(String showLevel) { this.showLevel = showLevel; }

    public void setCreditContentList(List<String> creditContentList) {
        this.creditContentList = creditContentList;
    }

    public String getLevelUrl() {
        return levelUrl;
    }

    public void setLevelUrl(String levelUrl) {
        this.levelUrl = levelUrl;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getBigTitle() {
        return bigTitle;
    }

    public void setBigTitle(String bigTitle) {
        this.bigTitle = bigTitle;
    }

    public String getSmallTitle() {
        return smallTitle;
    }

    public void setSmallTitle(String smallTitle) {
        this.smallTitle = smallTitle;
    }

    public String getOpenVipTitle() {
        return openVipTitle;
    }

    public void setOpenVipTitle(String openVipTitle) {
        this.openVipTitle = openVipTitle;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCurLevel() {
        return curLevel;
    }

    public void setCurLevel(String curLevel) {
        this.curLevel = curLevel;
    }

    public String getDiffLevel() {
        return diffLevel;
    }

    public void setDiffLevel(String diffLevel) {
        this.diffLevel = diffLevel;
    }

    public String getTendency() {
        return tendency;
    }

    public void setTendency(String tendency) {
        this.tendency = tendency;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getCurSemgent() {
        return curSemgent;
    }

    public void setCurSemgent(String curSemgent) {
        this.curSemgent = curSemgent;
    }

    public String getDiffScor() {
        return diffScor;
    }

    public void setDiffScor(String diffScor) {
        this.diffScor = diffScor;
    }

    public int getInsuranceState() {
        return insuranceState;
    }

    public void setInsuranceState(int insuranceState) {
        this.insuranceState = insuranceState;
    }

    public String getCreditUrl() {
        return creditUrl;
    }

    public void setCreditUrl(String creditUrl) {
        this.creditUrl = creditUrl;
    }

    public String getVipUrl() {
        return vipUrl;
    }

    public void setVipUrl(String vipUrl) {
        this.vipUrl = vipUrl;
    }

    public String getPersonAuth() {
        return personAuth;
    }

    public void setPersonAuth(String personAuth) {
        this.personAuth = personAuth;
    }

    public String getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(String maxScore) {
        this.maxScore = maxScore;
    }
    /**
     * todaySignNum is text like the scores, so a count read from it must be parsed; both sign
     * fields are ordinary members despite being declared after the other accessors.
     */
    private String todaySignNum;
    private String signPicUrl;

    public String getTodaySignNum() {
        return todaySignNum;
    }

    public void setTodaySignNum(String todaySignNum) {
        this.todaySignNum = todaySignNum;
    }

    public String getSignPicUrl() {
        return signPicUrl;
    }

    public void setSignPicUrl(String signPicUrl) {
        this.signPicUrl = signPicUrl;
    }
}
