/*
 * Holds a shop's profile flags, several route or URL strings, service states, a nested
 * CreditDataMap of level and score values, and a list of credit text lines. The accessors store
 * and return values unchanged, except getInfoManage, which falls back to a fixed route when its
 * field is null or empty. ShopDataResponse carries one of these as creditMap, and ShopPageHeadBean
 * pairs one with a RedDotBean.
 */
package com.soldavik.bean.shop;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 信用地图、星级对象
 */
public class ShopCreditMapBean implements Serializable {

    /**
     * This value is fixed so that serialized instances stay readable across field changes.
     * CreditDataMap declares none, so its own shape still affects compatibility.
     */
    private static final long serialVersionUID = -2769293508046127900L;
    private String infoManage;
    private String fenCengUrl;
    private String maxScore;
    private String isWltUser;
    private String wltTitle;
    private String companyName;
    private String wltImage;
    /**
     * easeServiceState and insuranceState share their names with the two fields of UserStateBean,
     * but this class keeps its own copies.
     */
    private String easeServiceState;
    private String insuranceState;
    private String personAuth;
    private String openVipUrl;
    private String busiCenterUrl;
    private String levelReachedUrl;
    private String creditFileUrl;
    private CreditDataMap creditDataMap;
    /**
     * getCreditContentList returns this same list object, not a copy, so changes made through it
     * are seen by the bean. It is null until set.
     */
    private List<String> creditContentList;
    private String vipImage;
    private String recommend;

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so both give the fixed
     * route. For example, a stored "" returns the route, while any non-empty value, even " ", is
     * returned as stored. The setter keeps the raw value, so the substitution happens on every
     * read.
     */
    public String getInfoManage() {
        return TextUtils.isEmpty(infoManage) ? "hysjt://flutter/page/core/fluttercardpage" : infoManage;
    }

    public void setInfoManage(String infoManage) {
        this.infoManage = infoManage;
    }

    public String getFenCengUrl() {
        return fenCengUrl;
    }

    public void setFenCengUrl(String fenCengUrl) {
        this.fenCengUrl = fenCengUrl;
    }

    public String getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(String maxScore) {
        this.maxScore = maxScore;
    }

    public String getIsWltUser() {
        return isWltUser;
    }

    public void setIsWltUser(String isWltUser) {
        this.isWltUser = isWltUser;
    }

    public String getWltTitle() {
        return wltTitle;
    }

    public void setWltTitle(String wltTitle) {
        this.wltTitle = wltTitle;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getWltImage() {
        return wltImage;
    }

    public void setWltImage(String wltImage) {
        this.wltImage = wltImage;
    }

    public String getEaseServiceState() {
        return easeServiceState;
    }

    public void setEaseServiceState(String easeServiceState) {
        this.easeServiceState = easeServiceState;
    }

    public String getInsuranceState() {
        return insuranceState;
    }

    public void setInsuranceState(String insuranceState) {
        this.insuranceState = insuranceState;
    }

    public String getPersonAuth() {
        return personAuth;
    }

    public void setPersonAuth(String personAuth) {
        this.personAuth = personAuth;
    }

    public String getOpenVipUrl() {
        return openVipUrl;
    }

    public void setOpenVipUrl(String openVipUrl) {
        this.openVipUrl = openVipUrl;
    }

    public String getBusiCenterUrl() {
        return busiCenterUrl;
    }

    public void setBusiCenterUrl(String busiCenterUrl) {
        this.busiCenterUrl = busiCenterUrl;
    }

    public String getLevelReachedUrl() {
        return levelReachedUrl;
    }

    public void setLevelReachedUrl(String levelReachedUrl) {
        this.levelReachedUrl = levelReachedUrl;
    }

    public String getCreditFileUrl() {
        return creditFileUrl;
    }

    public void setCreditFileUrl(String creditFileUrl) {
        this.creditFileUrl = creditFileUrl;
    }

    public CreditDataMap getCreditDataMap() {
        return creditDataMap;
    }

    public void setCreditDataMap(CreditDataMap creditDataMap) {
        this.creditDataMap = creditDataMap;
    }

    public List<String> getCreditContentList() {
        return creditContentList;
    }

    public void setCreditContentList(List<String> creditContentList) {
        this.creditContentList = creditContentList;
    }

    public String getVipImage() {
        return vipImage;
    }

    public void setVipImage(String vipImage) {
        this.vipImage = vipImage;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    /**
     * This is a non-static inner class, so each instance holds a hidden reference to the
     * ShopCreditMapBean that created it. Java serialization writes that outer object along with
     * it.
     */
    public class CreditDataMap implements Serializable {
        /**
         * All level, rank and score values are kept as Strings; the class does no parsing,
         * ordering or comparison of them.
         */
        private String curLevel;
        private String tendency;
        private String rank;
        private String totalScore;
        private String levelUrl;
        private String curSemgent;
        /**
         * diffScore and diffLevel are stored independently of totalScore and curLevel; nothing
         * here computes one from the others.
         */
        private String diffScore;
        private String diffLevel;

        public String getLevelUrl() {
            return levelUrl;
        }

        public void setLevelUrl(String levelUrl) {
            this.levelUrl = levelUrl;
        }

        public String getDiffLevel() {
            return diffLevel;
        }

        public void setDiffLevel(String diffLevel) {
            this.diffLevel = diffLevel;
        }

        public String getCurLevel() {
            return curLevel;
        }

        public void setCurLevel(String curLevel) {
            this.curLevel = curLevel;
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

        public String getDiffScore() {
            return diffScore;
        }

        public void setDiffScore(String diffScore) {
            this.diffScore = diffScore;
        }

    }
}
