/*
 * Carries the data of a shop score page: title, description, sign-in status and weekly sign-in
 * count, an image, sign-in and VIP titles, a VIP flag and link, and a merchant score link with its
 * maximum score. Every member is a plain getter/setter pair except the weekly sign-in count, whose
 * getter clamps the value.
 */
package com.soldavik.bean.shop;

import java.io.Serializable;

public class ShopPageScoreBean implements Serializable {

    private String title;
    private String desc;
    private String signStatus;
    private int signNumOneWeek;
    private String image;
    private String signTitle;
    private String vipTitle;
    private String vipUrl;
    /**
     * Kept as an int flag, so it reads 0 when never set.
     */
    private int isVip;
    private String merchantScoreUrl;
    /**
     * Stored as a String, so no parsing or range check happens here.
     */
    private String maxScore;

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getVipUrl() {
        return vipUrl;
    }

    public void setVipUrl(String vipUrl) {
        this.vipUrl = vipUrl;
    }

    public String getMerchantScoreUrl() {
        return merchantScoreUrl;
    }

    public void setMerchantScoreUrl(String merchantScoreUrl) {
        this.merchantScoreUrl = merchantScoreUrl;
    }

    public String getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(String maxScore) {
        this.maxScore = maxScore;
    }

    /**
     * Clamps the stored count into 0..5 and writes the clamped value back to the field, so reading
     * changes state. After setSignNumOneWeek(7) it returns 5 and the field becomes 5; after
     * setSignNumOneWeek(-2) it returns 0. The setter stores any value unchecked, so the raw value
     * only lasts until the first read.
     */
    public int getSignNumOneWeek() {
        if (this.signNumOneWeek < 0) {
            this.signNumOneWeek = 0;
        }
        if (this.signNumOneWeek > 5) {
            this.signNumOneWeek = 5;
        }
        return signNumOneWeek;
    }

    public void setSignNumOneWeek(int signNumOneWeek) {
        this.signNumOneWeek = signNumOneWeek;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVipTitle() {
        return vipTitle;
    }

    public void setVipTitle(String vipTitle) {
        this.vipTitle = vipTitle;
    }


    public String getSignTitle() {
        return signTitle;
    }

    public void setSignTitle(String signTitle) {
        this.signTitle = signTitle;
    }
}
