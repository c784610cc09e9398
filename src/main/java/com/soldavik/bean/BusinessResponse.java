/*
 * Models a list response: a total count plus a list of DataDTO entries. Each entry has an optional
 * nested LastReturnVisitRecordDTO and lists of countdown and tag beans. All three classes
 * implement Serializable, so instances can be placed in an Intent or Bundle. All accessors read or
 * write fields directly without checks. Apart from hasPlayedSweep, every field is a reference type
 * that stays null until set.
 */
package com.soldavik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes it, and data serialized before the change then fails to read back
 * with InvalidClassException. The same applies to DataDTO and LastReturnVisitRecordDTO.
 */
public class BusinessResponse implements Serializable{

    /**
     * Held apart from data; nothing here ties it to data.size(), and it is null when no count was
     * set.
     */
    private Integer total;
    private List<DataDTO> data;


    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through it
     * changes this response.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, so it can be created and serialized without an enclosing
     * BusinessResponse.
     */
    public static class DataDTO implements Serializable {

        /**
         * The boxed numeric fields (flag, linkedBoCount, channelId, touchCount and status) throw
         * NullPointerException when unboxed while null. For example, getStatus() == 2 throws if no
         * status was set.
         */
        private Integer flag;
        private String followStatus;
        private Integer linkedBoCount;
        private String mboId;
        private String userId;
        private String userName;
        private String city;
        private String wechat;
        /**
         * Boolean, not boolean, so null, true and false are three distinct states, and if
         * (getCollectFlag()) throws on null; share2SjtWxMiniPrograms works the same way.
         */
        private Boolean collectFlag;
        private String userPhoto;
        private String cate;
        private String channelName;
        private Integer channelId;
        private String detailUrl;
        private Integer touchCount;
        private String buttonImg;
        private String activityId;
        private String buttonUrl;
        private String consultationContent;
        private String qdImg;
        /**
         * Serialized together with its entry, and null when no record was set.
         */
        private LastReturnVisitRecordDTO lastReturnVisitRecord;
        private String statusDesc;
        /**
         * inBlackTimeStr and showtime are plain strings; nothing in this class parses or formats
         * them.
         */
        private String inBlackTimeStr;
        private String bocNewestFollowDetail;
        private String showtime;
        /**
         * Serializing a DataDTO reaches these list elements, so it throws NotSerializableException
         * if any non-null CountdownsListBean or TagListBean is not Serializable. The List
         * implementation that holds them must be serializable too.
         */
        private List<CountdownsListBean> countdowns;
        private List<TagListBean> tags;
        private String dataType;
        private String bannerPic;
        private String userNamePreIcon;
        private String clueTipsPic;
        private String chargebackReason;
        private String dataId;
        private String faceIcon;
        /**
         * The numeric status and the statusDesc text are separate fields, and nothing here keeps
         * them consistent.
         */
        private Integer status;

        public String getButtonImg() {
            return buttonImg;
        }

        public void setButtonImg(String buttonImg) {
            this.buttonImg = buttonImg;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getButtonUrl() {
            return buttonUrl;
        }

        public void setButtonUrl(String buttonUrl) {
            this.buttonUrl = buttonUrl;
        }

        public String getConsultationContent() {
            return consultationContent;
        }

        public void setConsultationContent(String consultationContent) {
            this.consultationContent = consultationContent;
        }

        public String getQdImg() {
            return qdImg;
        }

        public void setQdImg(String qdImg) {
            this.qdImg = qdImg;
        }

        public String getBannerPic() {
            return bannerPic;
        }

        public void setBannerPic(String bannerPic) {
            this.bannerPic = bannerPic;
        }

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public String getUserNamePreIcon() {
            return userNamePreIcon;
        }

        public void setUserNamePreIcon(String userNamePreIcon) {
            this.userNamePreIcon = userNamePreIcon;
        }

        public String getClueTipsPic() {
            return clueTipsPic;
        }

        public void setClueTipsPic(String clueTipsPic) {
            this.clueTipsPic = clueTipsPic;
        }

        public String getChargebackReason() {
            return chargebackReason;
        }

        public void setChargebackReason(String chargebackReason) {
            this.chargebackReason = chargebackReason;
        }

        public List<CountdownsListBean> getCountdowns() {
            return countdowns;
        }

        public void setCountdowns(List<CountdownsListBean> countdowns) {
            this.countdowns = countdowns;
        }

        public String getDataId() {
            return dataId;
        }

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }

        public String getFaceIcon() {
            return faceIcon;
        }

        public void setFaceIcon(String faceIcon) {
            this.faceIcon = faceIcon;
        }

        public String getInBlackTimeStr() {
            return inBlackTimeStr;
        }

        public void setInBlackTimeStr(String inBlackTimeStr) {
            this.inBlackTimeStr = inBlackTimeStr;
        }

        public String getBocNewestFollowDetail() {
            return bocNewestFollowDetail;
        }

        public void setBocNewestFollowDetail(String bocNewestFollowDetail) {
            this.bocNewestFollowDetail = bocNewestFollowDetail;
        }

        /**
         * The only primitive field, so every new instance starts at false rather than null, and
         * each entry tracks it separately. It is not transient, so its value travels with Java
         * serialization of the entry.
         */
        private boolean hasPlayedSweep = false;

        public boolean isHasPlayedSweep() {
            return hasPlayedSweep;
        }

        public void setHasPlayedSweep(boolean hasPlayedSweep) {
            this.hasPlayedSweep = hasPlayedSweep;
        }

        public String getCate() {
            return cate;
        }

        public void setCate(String cate) {
            this.cate = cate;
        }

        public Integer getChannelId() {
            return channelId;
        }

        public void setChannelId(Integer channelId) {
            this.channelId = channelId;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public Boolean getCollectFlag() {
            return collectFlag;
        }

        public void setCollectFlag(Boolean collectFlag) {
            this.collectFlag = collectFlag;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public Integer getFlag() {
            return flag;
        }

        public void setFlag(Integer flag) {
            this.flag = flag;
        }

        public String getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(String followStatus) {
            this.followStatus = followStatus;
        }

        /**
         * Returns the stored object itself, so edits made through it change this entry.
         */
        public LastReturnVisitRecordDTO getLastReturnVisitRecord() {
            return lastReturnVisitRecord;
        }

        public void setLastReturnVisitRecord(LastReturnVisitRecordDTO lastReturnVisitRecord) {
            this.lastReturnVisitRecord = lastReturnVisitRecord;
        }

        public Integer getLinkedBoCount() {
            return linkedBoCount;
        }

        public void setLinkedBoCount(Integer linkedBoCount) {
            this.linkedBoCount = linkedBoCount;
        }

        public String getMboId() {
            return mboId;
        }

        public void setMboId(String mboId) {
            this.mboId = mboId;
        }

        /**
         * Declared among the methods like hasPlayedSweep; it is an ordinary Boolean field that
         * stays null until set.
         */
        private Boolean share2SjtWxMiniPrograms;

        public Boolean getShare2SjtWxMiniPrograms() {
            return share2SjtWxMiniPrograms;
        }

        public void setShare2SjtWxMiniPrograms(Boolean share2SjtWxMiniPrograms) {
            this.share2SjtWxMiniPrograms = share2SjtWxMiniPrograms;
        }

        public String getShowtime() {
            return showtime;
        }

        public void setShowtime(String showtime) {
            this.showtime = showtime;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        /**
         * Returns the stored list itself rather than a copy, and it is null when no tags were set.
         */
        public List<TagListBean> getTags() {
            return tags;
        }

        public void setTags(List<TagListBean> tags) {
            this.tags = tags;
        }

        public Integer getTouchCount() {
            return touchCount;
        }

        public void setTouchCount(Integer touchCount) {
            this.touchCount = touchCount;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        /**
         * Static nested and Serializable; all six fields are reference types left null until set.
         */
        public static class LastReturnVisitRecordDTO implements Serializable {

            /**
             * createTime and noticeTime are stored as text; no parsing or ordering happens here.
             */
            private String createTime;
            private String desc;
            /**
             * A boxed Boolean, so null differs from false, and unboxing it in an if throws when it
             * is null.
             */
            private Boolean done;
            /**
             * Separate from DataDTO's own mboId; nothing here checks that the two match.
             */
            private String mboId;
            private String noticeTime;
            private String returnVisitId;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public Boolean getDone() {
                return done;
            }

            public void setDone(Boolean done) {
                this.done = done;
            }

            public String getMboId() {
                return mboId;
            }

            public void setMboId(String mboId) {
                this.mboId = mboId;
            }

            public String getNoticeTime() {
                return noticeTime;
            }

            public void setNoticeTime(String noticeTime) {
                this.noticeTime = noticeTime;
            }

            public String getReturnVisitId() {
                return returnVisitId;
            }

            public void setReturnVisitId(String returnVisitId) {
                this.returnVisitId = returnVisitId;
            }
        }
    }
}
