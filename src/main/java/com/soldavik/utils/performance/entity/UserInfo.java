package com.soldavik.utils.performance.entity;

/**
 * 性能上报：用户信息
 */
public class UserInfo {

    /** 运营商 */
    private String netWork;
    private String phone;
    private String uid;

    public String getNetWork() {
        return netWork;
    }

    public void setNetWork(String netWork) {
        this.netWork = netWork;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
