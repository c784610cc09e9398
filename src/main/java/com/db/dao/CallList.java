package com.db.dao;

/**
 * 通话列表表
 */
public class CallList {
    private Long id;
    private String userId;

    public CallList() {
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
