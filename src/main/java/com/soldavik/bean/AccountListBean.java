package com.soldavik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一个子账号：id、用户id、名称、手机号、修改时间和权限
 */
public class AccountListBean implements Serializable {
    private String id;
    private String userId;
    private String name;
    private String phone;
    private String updateTime;
    private List<PermissionBean> actions;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<PermissionBean> getActions() {
        return actions;
    }

    public void setActions(List<PermissionBean> actions) {
        this.actions = actions;
    }
}
