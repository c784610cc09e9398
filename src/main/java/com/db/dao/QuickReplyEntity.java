package com.db.dao;

/**
 * 快捷回复表
 */
public class QuickReplyEntity {
    private Long id;
    private String msg;

    public QuickReplyEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
