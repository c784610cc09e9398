/*
 * Collects every section one shop page response carries: basic shop info, credit map, sign-in
 * state, task lists, banners, router entries and several feature beans, each behind a getter and
 * setter. ShopResponse wraps an instance as its data field, so callers reach these sections
 * through ShopResponse.getData(). No field has a default, so any section never set reads back as
 * null. The list getters return the stored list itself.
 */
package com.soldavik.bean.shop;

import com.peltavan.RouterCommonBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of this object also writes every non-null nested bean and list element, so
 * each field type must implement Serializable for writeObject to succeed. ShopBasicInfoBean,
 * ShopCreditMapBean, ShopSignInInfo, ShopTaskStateBean and UserStateBean do.
 */
public class ShopDataResponse implements Serializable {
    /**
     * basic and creditMap hold separate beans even where their field names overlap, such as
     * maxScore or infoManage. Only the creditMap copy applies a default in getInfoManage.
     */
    private ShopBasicInfoBean basic;
    private FootmarkBean trace;
    private ShopFangxinBean fangxin;
    private InsuranceBean baoxian;
    private ShopAnXuanBean anxuan;
    private ShopInvitedBean invited;
    private ShopMarketingBean marketAd;
    private BusinessDecorationOrderBean bidOrder;
    /* 信用地图、 星级对象 */
    private ShopCreditMapBean creditMap;
    /* 生意精选 */
    private ArrayList<ShopGoodBean> goodList;

    /**
     * banners and hotBanners share the ShopBannerListBean element type but are separate lists;
     * filling one leaves the other untouched.
     */
    private ArrayList<ShopBannerListBean> banners;
    /**
     * shopManage, kongkim and cipian all hold RouterCommonBean entries, kept in three distinct
     * lists.
     */
    private ArrayList<RouterCommonBean> shopManage;
    private ArrayList<RouterCommonBean> kongkim;
    private ArrayList<RouterCommonBean> cipian;
    // 签到信息
    private ShopSignInInfo homeSignInInfo;
    private NearByBidBean nearbyBid;
    //日常任务状态列表
    private ArrayList<ShopTaskStateBean> dailyJobs;
    //开店必做任务列表
    private ArrayList<ShopMustDoBean> openShopJobs;
    private UserGuideBean userGuide;
    /**
     * userState has the same insuranceState and easeServiceState names found in ShopCreditMapBean;
     * the two sources are not reconciled here.
     */
    private UserStateBean userState;
    private ArrayList<ShopBannerListBean> hotBanners;

    public ArrayList<RouterCommonBean> getCipian() {
        return cipian;
    }

    public void setCipian(ArrayList<RouterCommonBean> cipian) {
        this.cipian = cipian;
    }

    public ArrayList<RouterCommonBean> getKongkim() {
        return kongkim;
    }

    public void setKongkim(ArrayList<RouterCommonBean> kongkim) {
        this.kongkim = kongkim;
    }

    public UserStateBean getUserState() {
        return userState;
    }

    public void setUserState(UserStateBean userState) {
        this.userState = userState;
    }

    public ArrayList<ShopBannerListBean> getHotBanners() {
        return hotBanners;
    }

    public void setHotBanners(ArrayList<ShopBannerListBean> hotBanners) {
        this.hotBanners = hotBanners;
    }

    public ShopMarketingBean getMarketAd() {
        return marketAd;
    }

    public void setMarketAd(ShopMarketingBean marketAd) {
        this.marketAd = marketAd;
    }

    public ShopInvitedBean getInvited() {
        return invited;
    }

    public void setInvited(ShopInvitedBean invited) {
        this.invited = invited;
    }

    public ShopAnXuanBean getAnxuan() {
        return anxuan;
    }

    public void setAnxuan(ShopAnXuanBean anxuan) {
        this.anxuan = anxuan;
    }

    public InsuranceBean getBaoxian() {
        return baoxian;
    }

    public void setBaoxian(InsuranceBean baoxian) {
        this.baoxian = baoxian;
    }

    public ArrayList<ShopBannerListBean> getBanners() {
        return banners;
    }

    public void setBanners(ArrayList<ShopBannerListBean> banners) {
        this.banners = banners;
    }

    public ArrayList<RouterCommonBean> getShopManage() {
        return shopManage;
    }

    public void setShopManage(ArrayList<RouterCommonBean> shopManage) {
        this.shopManage = shopManage;
    }

    public BusinessDecorationOrderBean getBidOrder() {
        return bidOrder;
    }

    public void setBidOrder(BusinessDecorationOrderBean bidOrder) {
        this.bidOrder = bidOrder;
    }

    public ShopBasicInfoBean getBasic() {
        return basic;
    }

    public void setBasic(ShopBasicInfoBean basic) {
        this.basic = basic;
    }

    public ArrayList<ShopMustDoBean> getOpenShopJobs() {
        return openShopJobs;
    }

    public void setOpenShopJobs(ArrayList<ShopMustDoBean> openShopJobs) {
        this.openShopJobs = openShopJobs;
    }

    public ShopFangxinBean getFangxin() {
        return fangxin;
    }

    public void setFangxin(ShopFangxinBean fangxin) {
        this.fangxin = fangxin;
    }

    public ArrayList<ShopTaskStateBean> getDailyJobs() {
        return dailyJobs;
    }

    public void setDailyJobs(ArrayList<ShopTaskStateBean> dailyJobs) {
        this.dailyJobs = dailyJobs;
    }

    public FootmarkBean getTrace() {
        return trace;
    }

    public void setTrace(FootmarkBean trace) {
        this.trace = trace;
    }

    public ShopCreditMapBean getCreditMap() {
        return creditMap;
    }

    public void setCreditMap(ShopCreditMapBean creditMap) {
        this.creditMap = creditMap;
    }

    public ArrayList<ShopGoodBean> getGoodList() {
        return goodList;
    }

    public void setGoodList(ArrayList<ShopGoodBean> goodList) {
        this.goodList = goodList;
    }

    /**
     * getSignIn/setSignIn and getHomeSignInInfo/setHomeSignInInfo read and write the same
     * homeSignInInfo field, so whichever setter runs last wins. For example, setSignIn(a) followed
     * by setHomeSignInInfo(b) makes both getters return b.
     */
    public ShopSignInInfo getSignIn() {
        return homeSignInInfo;
    }

    public void setSignIn(ShopSignInInfo signIn) {
        this.homeSignInInfo = signIn;
    }

    public NearByBidBean getNearbyBid() {
        return nearbyBid;
    }

    public void setNearbyBid(NearByBidBean nearbyBid) {
        this.nearbyBid = nearbyBid;
    }

    public ShopSignInInfo getHomeSignInInfo() {
        return homeSignInInfo;
    }

    public void setHomeSignInInfo(ShopSignInInfo homeSignInInfo) {
        this.homeSignInInfo = homeSignInInfo;
    }

    public UserGuideBean getUserGuide() {
        return userGuide;
    }

    public void setUserGuide(UserGuideBean userGuide) {
        this.userGuide = userGuide;
    }

}
