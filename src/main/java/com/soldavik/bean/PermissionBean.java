package com.soldavik.bean;

import java.io.Serializable;

/**
 * 子账号的一项权限：权限码、是否开启（1 开启）和名称
 */
public class PermissionBean implements Serializable {
    private String actionCode;
    private int isOpen;
    private String msg;

    public String getActionCode() {
        return actionCode;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
