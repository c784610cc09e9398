package com.soldavik.bean;

import java.io.Serializable;

public class InfoListBean implements Serializable {
    private String pic;
    private String title;
    private Integer auditState;
    private String auditFailMsg;
    private String addDate;
    private String pv;
    private String infoId;
    private String cpcPv;
    private String cpcClickRate;
    private String clickPrice;
    private Integer jzShow;
    private Integer maxVideoNum;
    private String shareContent;
    private String shareUrl;
    private String sortId;
    private String couponConsume;
    private String consume;
    private Integer canShowVideo;
    private Integer showVideoNum;
    private Integer showJZResult;
    private Integer youxian;
    private Integer topShow;
    private String cpcClick;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getAuditState() {
        return auditState;
    }

    public void setAuditState(Integer auditState) {
        this.auditState = auditState;
    }

    public String getAuditFailMsg() {
        return auditFailMsg;
    }

    public void setAuditFailMsg(String auditFailMsg) {
        this.auditFailMsg = auditFailMsg;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getCpcPv() {
        return cpcPv;
    }

    public void setCpcPv(String cpcPv) {
        this.cpcPv = cpcPv;
    }

    public String getCpcClickRate() {
        return cpcClickRate;
    }

    public void setCpcClickRate(String cpcClickRate) {
        this.cpcClickRate = cpcClickRate;
    }

    public String getClickPrice() {
        return clickPrice;
    }

    public void setClickPrice(String clickPrice) {
        this.clickPrice = clickPrice;
    }

    public Integer getJzShow() {
        return jzShow;
    }

    public void setJzShow(Integer jzShow) {
        this.jzShow = jzShow;
    }

    public Integer getMaxVideoNum() {
        return maxVideoNum;
    }

    public void setMaxVideoNum(Integer maxVideoNum) {
        this.maxVideoNum = maxVideoNum;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public String getCouponConsume() {
        return couponConsume;
    }

    public void setCouponConsume(String couponConsume) {
        this.couponConsume = couponConsume;
    }

    public String getConsume() {
        return consume;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public Integer getCanShowVideo() {
        return canShowVideo;
    }

    public void setCanShowVideo(Integer canShowVideo) {
        this.canShowVideo = canShowVideo;
    }

    public Integer getShowVideoNum() {
        return showVideoNum;
    }

    public void setShowVideoNum(Integer showVideoNum) {
        this.showVideoNum = showVideoNum;
    }

    public Integer getShowJZResult() {
        return showJZResult;
    }

    public void setShowJZResult(Integer showJZResult) {
        this.showJZResult = showJZResult;
    }

    public Integer getYouxian() {
        return youxian;
    }

    public void setYouxian(Integer youxian) {
        this.youxian = youxian;
    }

    public Integer getTopShow() {
        return topShow;
    }

    public void setTopShow(Integer topShow) {
        this.topShow = topShow;
    }

    public String getCpcClick() {
        return cpcClick;
    }

    public void setCpcClick(String cpcClick) {
        this.cpcClick = cpcClick;
    }
}
