package com.soldavik.bean;

import java.io.Serializable;
import java.util.List;

public class SimplicityFollowUpBean implements Serializable {
    private List<SimplicityFollowUpBean.DataDTO> data;

    public List<SimplicityFollowUpBean.DataDTO> getData() {
        return data;
    }

    public void setData(List<SimplicityFollowUpBean.DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        private Integer itemType;
        private String timePeriodType;
        private String mboId;
        private String cateFullPath;
        private String timeDesc;
        private String timeNum;
        private String city;
        private String cate;
        private String userName;
        private Integer flag;
        private int status;
        private String userId;
        private String lastFollowTime;
        private String lastFollowDetail;
        private String score;
        private String title;

        public Integer getItemType() {
            return itemType;
        }

        public void setItemType(Integer itemType) {
            this.itemType = itemType;
        }

        public String getTimePeriodType() {
            return timePeriodType;
        }

        public void setTimePeriodType(String timePeriodType) {
            this.timePeriodType = timePeriodType;
        }

        public String getMboId() {
            return mboId;
        }

        public void setMboId(String mboId) {
            this.mboId = mboId;
        }

        public String getCateFullPath() {
            return cateFullPath;
        }

        public void setCateFullPath(String cateFullPath) {
            this.cateFullPath = cateFullPath;
        }

        public String getTimeDesc() {
            return timeDesc;
        }

        public void setTimeDesc(String timeDesc) {
            this.timeDesc = timeDesc;
        }

        public String getTimeNum() {
            return timeNum;
        }

        public void setTimeNum(String timeNum) {
            this.timeNum = timeNum;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCate() {
            return cate;
        }

        public void setCate(String cate) {
            this.cate = cate;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public Integer getFlag() {
            return flag;
        }

        public void setFlag(Integer flag) {
            this.flag = flag;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getLastFollowTime() {
            return lastFollowTime;
        }

        public void setLastFollowTime(String lastFollowTime) {
            this.lastFollowTime = lastFollowTime;
        }

        public String getLastFollowDetail() {
            return lastFollowDetail;
        }

        public void setLastFollowDetail(String lastFollowDetail) {
            this.lastFollowDetail = lastFollowDetail;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
