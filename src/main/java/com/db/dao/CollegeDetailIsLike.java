package com.db.dao;

/**
 * 商学院点赞表
 */
public class CollegeDetailIsLike {
    private String userId;
    private String businessId;
    private boolean isLike;

    public CollegeDetailIsLike() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public boolean getIsLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }
}
