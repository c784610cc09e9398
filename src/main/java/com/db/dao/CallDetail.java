package com.db.dao;

/**
 * 通话详情表
 */
public class CallDetail {
    private Long id;
    private String userId;

    public CallDetail() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
