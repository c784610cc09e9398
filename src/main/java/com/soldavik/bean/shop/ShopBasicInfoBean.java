/*
 * Holds a shop's basic profile, share, membership and credit-related values as a plain
 * Serializable bean. Each field has one getter and one setter, and there is no other logic. Almost
 * every value is text, flags and scores included, so readers compare or parse the strings
 * themselves. Many field names match ones in ShopCreditMapBean, but the two classes are separate,
 * and this code never copies or shares values between them.
 */
package com.soldavik.bean.shop;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and older serialized copies then fail to read back.
 */
public class ShopBasicInfoBean implements Serializable {
    private String name;
    /**
     * Flags such as this one, isSubUser, openVip and isWltUser are Strings, not booleans, so an
     * unset flag reads back as null rather than false.
     */
    private String isOpenShop;
    private String shopName;
    private String logo;
    private String isSubUser;// 是否子账号
    private String companyAuth;// 企业认证状态
    private String personAuth;// 个人实名认证
    private String phone;
    private String shareUrl;
    /**
     * This is the only primitive field, so an instance that never had setCanShare called reports
     * 0, not null.
     */
    private int canShare;
    private String openVip;
    private String vipImage;
    private String wltImage;
    private String companyName;//公司名称
    private String wltTitle;
    private String isWltUser;
    /**
     * maxScore holds a score as text; nothing here parses it, so any arithmetic needs a parse by
     * the caller.
     */
    private String maxScore;
    private String fenCengUrl;
    private String avatar;
    private String recommend;
    private String infoManage;
    private String creditFileUrl;

    /**
     * Returns the stored value unchanged, null or empty included. ShopCreditMapBean.getInfoManage,
     * by contrast, substitutes a fixed route when its value is empty.
     */
    public String getInfoManage() {
        return infoManage;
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

    public String getOpenVip() {
        return openVip;
    }

    public void setOpenVip(String openVip) {
        this.openVip = openVip;
    }

    public int getCanShare() {
        return canShare;
    }

    public void setCanShare(int canShare) {
        this.canShare = canShare;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompanyAuth() {
        return companyAuth;
    }

    public void setCompanyAuth(String companyAuth) {
        this.companyAuth = companyAuth;
    }

    public String getIsSubUser() {
        return isSubUser;
    }

    public void setIsSubUser(String isSubUser) {
        this.isSubUser = isSubUser;
    }

    public String getIsOpenShop() {
        return isOpenShop;
    }

    public void setIsOpenShop(String isOpenShop) {
        this.isOpenShop = isOpenShop;
    }

    public String getPersonAuth() {
        return personAuth;
    }

    public void setPersonAuth(String personAuth) {
        this.personAuth = personAuth;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Like every getter here, this returns the stored reference as is; nothing is trimmed or
     * validated.
     */
    public String getCreditFileUrl() {
        return creditFileUrl;
    }

    public void setCreditFileUrl(String creditFileUrl) {
        this.creditFileUrl = creditFileUrl;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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
}
