package com.soldavik.utils;

/**
 * 子账号的权限项，每项对应服务端的一个权限码（PermissionBean.actionCode）。
 * 服务端的权限码在代码里没有出现，这里只列代码按权限码读的一项（PhonePresenter 的 PHONE），其码取其名。
 */
public enum AccountPermissionEnum {
    PHONE("phone");

    private String code;

    AccountPermissionEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
