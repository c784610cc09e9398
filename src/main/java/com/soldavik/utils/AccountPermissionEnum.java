package com.soldavik.utils;

/**
 * 子账号的权限项，每项对应服务端的一个权限码（PermissionBean.actionCode）。
 * 服务端的权限码在代码里没有出现，所以这里一项也不列：AccountPermissionUtil 的比较不比任何一项，
 * 按权限码读权限的页面（PhonePresenter 的 PHONE）不在构建里。
 */
public enum AccountPermissionEnum {
    ;

    private String code;

    public String getCode() {
        return code;
    }
}
